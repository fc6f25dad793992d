package com.evdenor.fp_import.classes

/**
 * Site-wide URL rules: links the app must not hand to other apps, and pages the web view hides.
 */
class FPImportWebGlobalSettings(
    var universalLinkOverrideRegex: List<String>,
    var alwaysHideUrlRegex: List<String>
)
