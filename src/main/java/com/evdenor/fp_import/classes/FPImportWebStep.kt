package com.evdenor.fp_import.classes

/**
 * One step of a site's scripted import, read with Gson from the site's "steps_android" object and
 * kept under its step number. stepType is "loadUrl", "loadEmptyPage" or "javascript"; a step with
 * a waitTime only waits, then moves on to goToStep.
 */
class FPImportWebStep {
    var stepNumber: Long? = null
    var stepType: String? = null
    var url: String? = null
    var javascript: String? = null
    var loadJavascriptRemoteUrl: String? = null
    var requiresJquery: Boolean? = null
    var javascriptRequiresLeagueData: Boolean? = null
    var waitFor: FPImportWebStepWaitFor? = null
    var waitTime: String? = null
    var goToStep: Long? = null
    var handleData: String? = null
    var userInput: Boolean? = null
    var success: FPImportWebStepsSuccess? = null
    var failure: FPImportWebStepsFailure? = null
    var showLoading: Boolean? = null
    var loadingText: String? = null
    var webviewVisible: Boolean? = null
    var noReloadUrlRegex: String? = null

    override fun toString(): String {
        return "FPImportWebStep(stepNumber=$stepNumber, stepType=$stepType, url=$url, goToStep=$goToStep)"
    }
}

/**
 * What a user-input step waits for: the script that reports back, how its message is read, the
 * messages that close or restart the import, and the URL that means the user is through.
 */
class FPImportWebStepWaitFor {
    var javascript: String? = null
    var handleData: String? = null
    var closeReturnValue: String? = null
    var restartReturnValue: String? = null
    var successUrlRegex: String? = null
    var success: FPImportWebStepsSuccess? = null
}
