/*
 * Shows a password login screen, set up from intent extras, and posts the entered credentials to a
 * login endpoint. onCreate copies the extras into the public fields, restyles the layout when
 * isBettingPros is true, and wires both the login button and the keyboard action to doLogin.
 * doLogin builds form parameters from those fields and from the inherited config, token, appString
 * and sportString, then posts them. If the reply carries an empty message, it either passes the
 * returned apikey to doFPConnect or stores the user and finishes with RESULT_OK. Both request
 * paths show an alert when the reply has a message or no JSON arrives.
 */
package com.evdenor.loginregistration.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evdenor.loginregistration.R
import com.evdenor.loginregistration.databinding.LoginRegisterLoginActivityBinding
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import com.evdenor.loginregistration.objects.hideKeyboard
import com.evdenor.loginregistration.objects.isBettingPros
import com.evdenor.loginregistration.objects.parseString
import com.evdenor.loginregistration.user.model.data.UserEntity
import com.google.gson.Gson
import java.net.URLEncoder
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

open class LoginRegisterLoginActivity : LoginRegisterBaseActivity() {
    private var _binding: LoginRegisterLoginActivityBinding? = null
    /**
     * Only valid between the inflate in onCreate and onDestroy; reading it outside that window
     * throws because of the non-null assertion.
     */
    private val binding: LoginRegisterLoginActivityBinding
        get() : LoginRegisterLoginActivityBinding {
            return _binding!!
        }

    /**
     * These defaults describe a plain login, and onCreate overwrites each one only when its extra
     * is present; method is handed back unchanged in the result intent.
     */
    var isFPLogin = false
    var passedEmail = ""
    var apple_uid: String? = null
    var topLabelString: String? = null
    var showFPLogo = false
    var method: String? = "EvdeNor"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LoginRegisterLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        val intent = this.intent
        // The hasExtra checks keep the defaults when a key is absent, but the !! on config and
        // passedEmail throws if the key is present with a null value.
        if (intent.hasExtra("config")) {
            config = intent.getParcelableExtra<LoginRegisterConfig>("config")!!
        }
        if (intent.hasExtra("passedEmail")) {
            passedEmail = intent.getStringExtra("passedEmail")!!
        }
        if (intent.hasExtra("topLabelString")) {
            topLabelString = intent.getStringExtra("topLabelString")
        }
        if (intent.hasExtra("apple_uid")) {
            apple_uid = intent.getStringExtra("apple_uid")
        }
        if (intent.hasExtra("method")) {
            method = intent.getStringExtra("method")
        }
        if (intent.hasExtra("showFPLogo")) {
            showFPLogo = intent.getBooleanExtra("showFPLogo", false)
        }
        if (intent.hasExtra("isFPLogin")) {
            isFPLogin = intent.getBooleanExtra("isFPLogin", false)
        }
        // A prefilled email hides the username field, so the user only types a password; the
        // prompt set here can still be replaced by topLabelString below.
        if (passedEmail != "") {
            binding.usernameHolder.visibility = View.GONE
            binding.emailET.setText(passedEmail)
            binding.topTV.visibility = View.VISIBLE
            binding.topTV.text = "Enter your password for $passedEmail to log in."
        }
        if (showFPLogo) {
            binding.logoIV.visibility = View.VISIBLE
            binding.topHeaderTV.visibility = View.GONE
            binding.topTV.visibility = View.VISIBLE
        }
        if (isBettingPros(this)) {
            binding.holderRL.setBackgroundColor(Color.WHITE)
            binding.topHeaderTV.setTextColor(Color.BLACK)
            binding.topTV.setTextColor(Color.BLACK)
            binding.backBtnIV.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            binding.backBtnIV.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.black
                ), PorterDuff.Mode.MULTIPLY
            )
            binding.passwordCardView.cardElevation = 0f
            binding.passwordCardView.setCardBackgroundColor(Color.WHITE)
            binding.passwordRL.setBackgroundResource(R.drawable.continue_with_bg_light)
            binding.usernameHolder.cardElevation = 0f
            binding.usernameHolder.setCardBackgroundColor(Color.WHITE)
            binding.usernameRL.setBackgroundResource(R.drawable.continue_with_bg_light)
            binding.loginBtn.cardElevation = 0f
            binding.resetTV.setTextColor(Color.parseColor("#0769DE"))
            binding.topHeaderTV.text = "Welcome Back"
            binding.logoIV.setImageResource(R.drawable.new_fp_name_logo)
        }
        // This runs after the styling branches, so a caller-supplied label replaces the
        // passedEmail prompt.
        if (topLabelString != null) {
            binding.topTV.text = topLabelString!!
        }
        binding.loginBtn.setOnClickListener {
            // doLogin suspends, so each tap launches it in lifecycleScope; every tap starts its
            // own request.
            lifecycleScope.launch {
                doLogin()
            }
        }
        binding.emailET.setOnEditorActionListener { _, actionId, event ->
            // The key event is null for IME actions, so it is read null-safely
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event?.action == KeyEvent.ACTION_DOWN ||
                event?.action == KeyEvent.KEYCODE_ENTER
            ) {
                lifecycleScope.launch {
                    doLogin()
                }
                // Returning true tells the view that the action was handled.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.backBtnIV.setOnClickListener { finish() }
        binding.resetTV.setOnClickListener {
            goToPasswordResetWebView(showFPLogo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard(this@LoginRegisterLoginActivity)
    }

    suspend fun doLogin() {
        // The email is trimmed before the check but the password is not, so an email of only
        // spaces returns silently without an alert, while a password of only spaces is sent.
        if (binding.emailET.text.toString().trim() == "" || binding.passwordET.text.toString() == "") {
            return
        }
        val params: MutableList<Pair<String, String>> = ArrayList()
        params.add(Pair("username", binding.emailET.text.toString()))
        // The password is URL-encoded, with '+' turned back into spaces
        var enc = URLEncoder.encode(binding.passwordET.text.toString(), "UTF-8")
        // For example, the password "a b+c" encodes to "a+b%2Bc" and becomes "a b%2Bc"; a literal
        // plus stays encoded as %2B.
        enc = enc.replace("+", " ")
        params.add(Pair("password", enc))
        params.add(Pair("token", token))
        // Affiliate is added only when config is set. A non-empty forceAffiliate wins, then "bp"
        // maps to a fixed value, otherwise appString "xy" with sportString "golf" gives
        // "xy_golf_android".
        if (config != null) {
            if (config?.forceAffiliate != null && config?.forceAffiliate!!.isNotEmpty()) {
                params.add(Pair("affiliate", config?.forceAffiliate!!))
            } else if (appString == "bp") {
                params.add(Pair("affiliate", "bp_android"))
            } else {
                params.add(Pair("affiliate", "${appString}_${sportString}_android"))
            }
        }
        if (apple_uid != null) {
            params.add(Pair("apple_uid", apple_uid!!))
        }
        var url = "${siteURL}/api/login/"
        // showFPLogo sends the login to a fixed host instead of siteURL.
        if (showFPLogo) {
            url = "https://secure.sports-site.example/api/login/"
        }
        postURL(url, params) { json, errorMessage ->
            if (json != null) {
                val message = parseString(json, "message")
                // An empty message field counts as success; any non-empty message is shown to the
                // user as the error.
                if (message == "") {
                    //save off userdata
                    hideKeyboard(this@LoginRegisterLoginActivity)
                    val apikey = parseString(json, "apikey")
                    // A non-empty apikey, with showFPLogo on and isFPLogin off, sends the flow to
                    // doFPConnect, which stores the user and finishes instead of this branch.
                    if(showFPLogo && apikey != "" && !isFPLogin){
                        doFPConnect(apikey)
                    }
                    else{
                        val gson = Gson()
                        val userEntity = gson.fromJson(json.toString(), UserEntity::class.java)
                        // subscription_expire_ts is converted to Long, with null staying null, and
                        // formatted for display before the entity is saved.
                        userEntity.subscription_end_timestamp_string = getTimestampFormatted(userEntity.subscription_expire_ts?.toLong())
                        // NonCancellable keeps the insert running when the activity is destroyed
                        // right after finish() below.
                        lifecycleScope.launch(NonCancellable) {
                            userRepo.insertUser(userEntity)
                        }
                        // The caller receives the raw reply JSON, a login flag and the method
                        // passed in.
                        val intent = Intent()
                        intent.putExtra("json", json.toString())
                        intent.putExtra("login", true)
                        intent.putExtra("method", method)
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                } else {
                    showAlert(message)
                }
            }
            // A null JSON means the request itself failed; the generic text is used only when
            // errorMessage is null or empty.
            if (json == null) {
                if (errorMessage.isNullOrEmpty()) {
                    showAlert("Error logging in.")
                } else {
                    showAlert(errorMessage)
                }

            }
        }
    }

    /**
     * Exchanges the apikey from the first login at a fixed host's connect endpoint; on an empty
     * message it stores the user and returns the same result extras as doLogin, and otherwise it
     * alerts.
     */
    fun doFPConnect(apikey: String){
        val params: MutableList<Pair<String, String>> = ArrayList()
        params.add(Pair("api_key", apikey))
        postURL("https://secure.betting-site.example/api/fp-connect-login/", params) { json, errorMessage ->
            if (json != null) {
                val message = parseString(json, "message")
                if (message == "") {
                    hideKeyboard(this@LoginRegisterLoginActivity)
                    val gson = Gson()
                    val userEntity = gson.fromJson(json.toString(), UserEntity::class.java)
                    userEntity.subscription_end_timestamp_string = getTimestampFormatted(userEntity.subscription_expire_ts?.toLong())
                    // The user is stored in lifecycleScope, without the NonCancellable context
                    // used in doLogin.
                    lifecycleScope.launch { userRepo.insertUser(userEntity) }
                    val intent = Intent()
                    intent.putExtra("login", true)
                    intent.putExtra("json", json.toString())
                    intent.putExtra("method", method)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                else{
                    showAlert(message)
                }
            }
            // The failure handling matches doLogin: a missing JSON reply shows errorMessage, or a
            // generic message when errorMessage is empty.
            if (json == null) {
                if (errorMessage.isNullOrEmpty()) {
                    showAlert("Error logging in.")
                } else {
                    showAlert(errorMessage)
                }

            }
        }
    }
}
