package com.evdenor.fp_import.classes

/**
 * Where a step goes when its message does not count as success, and the message shown when there
 * is no such step.
 */
class FPImportWebStepsFailure {
    var goToStep: Long? = null
    var failureMessage: String? = null
}
