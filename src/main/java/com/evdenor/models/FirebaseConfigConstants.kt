/*
 * Key names for config flags, held as companion values of an otherwise empty class.
 */
package com.evdenor.models

class FirebaseConfigConstants {
    companion object {
        val PERFECT_DRAFT: String = "perfect_draft_enabled"
        val ARTICLE_PINNED: String = "article_pinned"
        val GOAT_ENABLED: String = "goat_enabled"
    }
}
