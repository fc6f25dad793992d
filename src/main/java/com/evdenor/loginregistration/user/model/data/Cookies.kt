package com.evdenor.loginregistration.user.model.data

/**
 * The "cookies" object of the user JSON, kept as the name/value pairs the server sends.
 */
class Cookies : HashMap<String, String?>()
