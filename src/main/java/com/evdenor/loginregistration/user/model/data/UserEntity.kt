/*
 * Holds one user's account, subscription and preference data as a data class, so equals, hashCode,
 * copy and toString come from its constructor properties, and every property has a default, so it
 * can be built with no arguments.
 */
package com.evdenor.loginregistration.user.model.data

/**
 * All properties except isSimulated are nullable but default to empty strings, zero, false or
 * empty lists; only affiliate_code and affiliate_code_discount_perc default to null. The var
 * properties, such as apikey, email and bpToken, can be changed in place; the rest need copy.
 */
data class UserEntity(
    val id: Int? = 0,
    var apikey: String? = "",
    val ask_expert: Boolean? = false,
    var betting_state: String? = "",
    val bp_show_sync: Boolean? = false,
    val cookies: Cookies? = null,
    val current_credits: Int? = 0,
    val date_joined: String? = "",
    val deposit_sites: String? = "",
    var email: String? = "",
    val email_preferences: EmailPreferences? = null,
    val feature_groups: List<String>? = listOf(),
    val has_fd_deposit: Boolean? = false,
    val has_past_intro_offer: Boolean? = false,
    val has_past_sub: Boolean? = false,
    val has_past_trial: Boolean? = false,
    val istemp: Boolean? = false,
    val name: String? = "",
    val over_21: Boolean? = false,
    val products: List<String>? = listOf(),
    val sprig: String? = "",
    val status: String? = "",
    val subscription_expire_dt: String? = "",
    val subscription_expire_ts: Int? = 0,
    val subscription_includes_bp: Boolean? = false,
    var subscription_level: String? = "",
    val subscription_source: String? = "",
    val user_leagues: UserLeagues? = null,
    var username: String? = "",
    val uuid: String? = "",
    var subscription_end_timestamp_string: String? = "",
    var isSimulated: Boolean = false,
    var subscriptionIsTrial: Boolean? = false,
    var expertId: Int? = 0,
    var bpToken: String? = "",
    var affiliate_code: String? = null,
    var affiliate_code_discount_perc: Int? = null,
)
