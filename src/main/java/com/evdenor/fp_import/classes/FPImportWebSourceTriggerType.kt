/*
 * Tells whether a web source was opened at launch or by a user refresh; invoke turns a raw string
 * into its constant, or null.
 */
package com.evdenor.fp_import.classes

enum class FPImportWebSourceTriggerType(val rawValue: String) {
    Launch("launch"),
    UserRefresh("user_refresh");
    companion object {
        operator fun invoke(rawValue: String) = FPImportWebSourceTriggerType.values().find { it.rawValue == rawValue }
    }
}
