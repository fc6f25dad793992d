/*
 * Shared string constants: two save endpoint paths, one ending in a forceKey query prefix, three
 * player tag labels and two custom-mock key names.
 */
package com.evdenor.models

class StringConstants {
    companion object {
        /**
         * Ends with "=" so the key value is appended directly.
         */
        val SAVE_USER_CHEATSHEETS_URL ="json/saveUserCheatSheets?forceKey="
        val SAVE_CHEAT_SHEET_URL = "saveCheatSheet"
        val tag_target = "Target"
        val tag_sleeper = "Sleeper"
        val tag_avoid = "Avoid"

        val CUSTOM_MOCK_SELECTED_LEAGUE = "customMockSelectedLeague"
        val CUSTOM_MOCK_PASSED_LEAGUE = "customMockPassedLeague"
    }
}
