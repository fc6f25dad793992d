package com.evdenor.loginregistration.user.model.data

/**
 * The "email_preferences" object of the user JSON: each list the user can subscribe to, by name.
 */
class EmailPreferences : HashMap<String, Any?>()
