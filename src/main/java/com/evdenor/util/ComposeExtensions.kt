/*
 * Extension helpers for Compose UI code: turning a color resource id into a Compose Color through
 * the application context, a click modifier that draws no indication, and a cast of a Context to
 * MainActivity.
 */
package com.evdenor.util

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.evdenor.android.DraftWizardApplication
import com.evdenor.android.MainActivity

/**
 * The receiver must be a color resource id; ContextCompat throws if the id cannot be found.
 */
val Int.composableColor: Color
    get() {
        val color = ContextCompat.getColor(DraftWizardApplication.applicationContext(), this)
        return Color(color)
    }

@Composable
fun Modifier.handleClick(onClick: () -> Unit): Modifier {
    // remember keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Clickable without a ripple/indication
    return this.clickable(interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}

fun Context.getAsMainActivity():MainActivity? {
    // Any other Context, including a wrapper around the activity, yields null.
    return this as? MainActivity
}
