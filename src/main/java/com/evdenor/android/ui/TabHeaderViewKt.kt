@file:JvmName("TabHeaderViewKt")

package com.evdenor.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TabHeaderViewCompose(headerTitle: String, modifier: Modifier = Modifier) {
    // The factory runs once per headerTitle key and update is empty, so a later headerTitle change
    // recreates the view.
    key(headerTitle) {
    AndroidView(
        factory = { context ->
            TabHeaderView(context, headerTitle)
        }, modifier = modifier, update = {

        }
    )
    }
}
