package com.evdenor.fp_import.classes

/**
 * When a step's message counts as success (every key in keysExist set, or every array named in
 * arraysNamedHaveItems non-empty) and what follows: a call to callURL with the listed parameters,
 * or the data handed back as handleData says; goToStep names the step a user-input step moves to
 * once its success URL loads.
 */
class FPImportWebStepsSuccess {
    var keysExist: List<String>? = null
    var arraysNamedHaveItems: List<String>? = null
    var callURL: String? = null
    var parameters: List<FPImportWebStepsParameter>? = null
    var handleData: String? = null
    var goToStep: Long? = null
}

/**
 * Copies the message's jsonKey value into the call's urlKey parameter.
 */
class FPImportWebStepsParameter {
    var urlKey: String? = null
    var jsonKey: String? = null
}
