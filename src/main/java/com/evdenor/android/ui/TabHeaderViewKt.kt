@file:JvmName("TabHeaderViewKt")

package com.evdenor.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TabHeaderViewCompose(headerTitle: String, modifier: Modifier = Modifier) {
    // The factory runs once and update is empty, so a later headerTitle change never reaches the
    // view.
    AndroidView(
        factory = { context ->
            TabHeaderView(context, headerTitle)
        }, modifier = modifier, update = {

        }
    )
}
