package com.evdenor.loginregistration.user.model.data

/**
 * The "user_leagues" object of the user JSON, kept by key as the server sends it.
 */
class UserLeagues : HashMap<String, Any?>()
