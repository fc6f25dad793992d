package com.evdenor.fp_help

/**
 * Who asks for help: the signed-in user's details, all empty for a signed-out user (init()).
 */
class FPHelpConfig {
    var userEmail: String? = null
    var name: String? = null
    var userName: String? = null
    var userId: String? = null
    var userSubscriptionLevel: String? = null
    var subscriptionEnd: String? = null

    companion object {
        fun init(): FPHelpConfig = FPHelpConfig()
    }
}
