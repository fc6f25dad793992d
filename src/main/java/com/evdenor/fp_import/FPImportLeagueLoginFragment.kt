package com.evdenor.fp_import

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

/**
 * For sites that import through the user's site login: username and password go with the T step
 * (and the league ID when one was entered), and are kept for the final import.
 */
class FPImportLeagueLoginFragment : FPImportLeagueIDUrlFragment() {
    lateinit var passwordView: EditText

    override fun addFields(layout: LinearLayout) {
        passwordView = EditText(layout.context)
        passwordView.hint = "Password"
        passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        layout.addView(passwordView)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prompt = si.site.userPrompt
        promptView.text = if (prompt.isNullOrEmpty()) "Please sign in to your ${si.site.label} account:" else prompt
        inputView.hint = "Username"
        inputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    override fun submit() {
        val username = inputView.text.toString().trim()
        val password = passwordView.text.toString()
        if (username.isEmpty() || password.isEmpty()) {
            showErrorAlert("Please enter your username and password.")
            return
        }
        si.username = username
        si.password = password
        val params = mutableListOf("user" to username, "password" to password)
        if (si.league_id.isNotEmpty()) {
            params.add("leagueId" to si.league_id)
        }
        loadLeagues(params)
    }
}
