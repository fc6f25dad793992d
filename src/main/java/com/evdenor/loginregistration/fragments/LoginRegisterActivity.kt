/*
 * Starts sign-in. It reads an optional config from the intent, then either sends the typed email
 * to the password screen or opens the register screen, both under request code LOGIN with the
 * config and email attached. Any RESULT_OK child result that carries "json" is passed upward
 * unchanged. A Google sign-in comes back under RC_SIGN_IN; the view model reads the account, and
 * its id token is exchanged with the site, stored through userRepo and returned.
 */
package com.evdenor.loginregistration.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evdenor.loginregistration.ViewModels.LoginRegisterActivityViewModel
import com.evdenor.loginregistration.databinding.LoginRegisterActivityBinding
import com.evdenor.loginregistration.objects.GoogleLoginHelper
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import com.evdenor.loginregistration.objects.hideKeyboard
import com.evdenor.loginregistration.objects.isEmailValid
import com.evdenor.loginregistration.objects.parseString
import com.evdenor.loginregistration.user.model.data.UserEntity
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * The entry of the login module. An email goes on to the password screen; "create account" opens
 * sign-up; Google sign-in exchanges its token with the account site. Whatever screen ends with an
 * account, its result (extras "json", "login" or "signup", "method") is handed back to the caller.
 */
class LoginRegisterActivity : LoginRegisterBaseActivity() {
    private var _binding: LoginRegisterActivityBinding? = null
    /**
     * Valid only between onCreate and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: LoginRegisterActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LoginRegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // Without a "config" extra, config keeps whatever value it already held, which may be
        // null; later uses go through safe calls.
        if (intent.hasExtra("config")) {
            config = intent.getParcelableExtra("config")
        }
        // The label is shown only when it is non-empty; it is read as HTML, so tags in it format
        // the text.
        config?.topLabelString?.takeIf { it.isNotEmpty() }?.let {
            binding.topTV.text = Html.fromHtml(it)
            binding.topTV.visibility = View.VISIBLE
        }
        // Apple's sign-in has no Android client; only email and Google are offered here.
        binding.appleLogin.visibility = View.GONE
        binding.confirmEmailView.visibility = View.GONE

        binding.goBtn.setOnClickListener { continueWithEmail() }
        // The register screen gets whatever is typed, even if it is empty or malformed, because
        // only continueWithEmail validates.
        binding.continueWithLL.setOnClickListener {
            val intent = Intent(this, LoginRegisterRegisterActivity::class.java)
            intent.putExtra("config", config)
            intent.putExtra("passedEmail", binding.emailET.text.toString().trim())
            startActivityForResult(intent, LoginRegisterConfig.LOGIN)
        }
        binding.googleLogin.setOnClickListener { viewModel.signInWithGoogle(this) }
        binding.closeBtnIV.setOnClickListener { finish() }
        binding.closeBtnBPIV.setOnClickListener { finish() }
        binding.skipLayout.setOnClickListener { finish() }
    }

    /**
     * An empty or malformed address is flagged here; a good one goes on to the password screen.
     */
    fun continueWithEmail() {
        val email = binding.emailET.text.toString().trim()
        if (email.isEmpty()) {
            showAlert("Please enter an email.")
            return
        }
        if (!email.isEmailValid()) {
            showAlert("Please enter a valid email address.")
            return
        }
        hideKeyboard()
        val intent = Intent(this, LoginRegisterLoginActivity::class.java)
        intent.putExtra("config", config)
        intent.putExtra("passedEmail", email)
        startActivityForResult(intent, LoginRegisterConfig.LOGIN)
    }

    /**
     * Sends the Google id token to the account site; its reply is handled like a password login.
     */
    private fun loginWithGoogle(idToken: String) {
        // token is derived from the clock and changes every 100 seconds. These pairs are joined as
        // form text without encoding.
        val params = listOf(
            Pair("token", token),
            Pair("provider_name", "google"),
            Pair("provider_token", idToken)
        )
        postURL("$siteURL/api/external-login/", params) { json, errorMessage ->
            if (json == null) {
                // A null json means the reply could not be parsed or the request failed; the text
                // from send is shown, with a fallback when it is empty.
                showAlert(if (errorMessage.isNullOrEmpty()) "Error logging in." else errorMessage)
                return@postURL
            }
            val message = parseString(json, "message")
            // parseString yields "" for a missing or null key, so any non-empty "message" field is
            // treated as a failure, even on a 200 reply.
            if (message != "") {
                showAlert(message)
                return@postURL
            }
            val userEntity = Gson().fromJson(json.toString(), UserEntity::class.java)
            // The expiry is taken as seconds and formatted as yyyy-MM-dd; a null expiry stores "".
            userEntity.subscription_end_timestamp_string = getTimestampFormatted(userEntity.subscription_expire_ts?.toLong())
            // The result is set and the activity finishes only after insertUser returns, so the
            // caller finds the user already stored.
            lifecycleScope.launch {
                userRepo.insertUser(userEntity)
                val result = Intent()
                result.putExtra("json", json.toString())
                result.putExtra("login", true)
                result.putExtra("method", "google")
                setResult(RESULT_OK, result)
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login and register screens both use LOGIN, so either one's result is forwarded. A
        // cancel, or a result without "json", leaves this screen open.
        if (requestCode == LoginRegisterConfig.LOGIN && resultCode == RESULT_OK && data != null && data.hasExtra("json")) {
            setResult(RESULT_OK, data)
            finish()
        } else if (requestCode == GoogleLoginHelper.RC_SIGN_IN) {
            viewModel.handleGoogleSignInResult(data)
            // The exchange happens only when the view model now holds an account with an id token;
            // otherwise nothing more happens here.
            viewModel.googleSignInAccount.value?.idToken?.let { loginWithGoogle(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
