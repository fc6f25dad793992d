/*
 * Maps each subscription tier to its lowercase string value.
 */
package com.evdenor.loginregistration.user.model.enums

enum class SubscriptionLevels(val level: String) {
    PRO("pro"),
    MVP("mvp"),
    HOF("hof"),
    GOAT("goat")
}
