package com.evdenor.loginregistration.fragments

import android.content.Intent
import android.os.Bundle

/**
 * Last step after the affiliate code: the new account (extra "json") goes back to the caller as a
 * "signup" result with the sign-up method.
 */
class LoginRegisterBPEmailActivity : LoginRegisterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = Intent()
        result.putExtra("json", intent.getStringExtra("json") ?: "{}")
        result.putExtra("signup", true)
        result.putExtra("method", intent.getStringExtra("method") ?: "email")
        setResult(RESULT_OK, result)
        finish()
    }
}
