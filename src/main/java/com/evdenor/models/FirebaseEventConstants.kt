/*
 * Event name strings in one object; const val makes each a compile-time constant inlined at use
 * sites.
 */
package com.evdenor.models

object FirebaseEventConstants {
    const val MOCK_DRAFT_ROUND_SEVEN = "mock_draft_round_7"
    const val CHEAT_SHEET_CREATE_SUCCESS = "cheat_sheet_create_success"
    const val CHEAT_SHEET_EDIT_MODE = "cheat_sheet_edit_mode"
    const val CHEAT_SHEET_DELETE_PLAYER = "cheat_sheet_delete_player"
    const val CHEAT_SHEET_PLAYER_TAG_SAVED = "cheat_sheet_player_tag_saved"
    const val CHEAT_SHEET_EXPERT_SYNC_TOGGLED = "cheat_sheet_expert_sync_toggled"
}
