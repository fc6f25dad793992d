/*
 * Lists the host apps a config can target; invoke turns a raw string into its constant, or null if
 * none matches.
 */
package com.evdenor.fp_import.classes

enum class FPImportConfigApp(val rawValue: String) {
    mpb("mpb"),
    dw("dw"),
    news("news");
    companion object {
        operator fun invoke(rawValue: String) = values().find { it.rawValue == rawValue }
    }
}
