/*
 * Builds a text-click handler that looks for a LearnMore annotation covering the clicked character
 * offset. It passes that annotation's item to the fragment's openLearnMoreUrl, and clicks outside
 * any such annotation do nothing.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.ui.text.AnnotatedString

internal fun LearnMoreClickAction(
    annotatedString: AnnotatedString,
    view: LeagueDetailView,
): (Int) -> Unit {
    return { offset ->
        annotatedString.getStringAnnotations(
            tag = "LearnMore",
            start = offset,
            end = offset,
        ).firstOrNull()?.let { annotation ->
            val url = annotation.item
            view.fragment.openLearnMoreUrl(url)
        }
    }
}
