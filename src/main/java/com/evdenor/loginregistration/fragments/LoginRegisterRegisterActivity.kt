/*
 * Runs the account sign-up screen. It fills the form from intent extras and styles it by the
 * isBettingPros() check. On submit it validates the fields and posts them with the token to the
 * register endpoint under siteURL. A successful reply without a message is mapped to a UserEntity,
 * stored through userRepo and passed, marked added, to showEmailScreen. A reply with a message, or
 * a failed call, ends in showAlert. A LOGIN result carrying json is handed straight back to the
 * caller.
 */
package com.evdenor.loginregistration.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evdenor.loginregistration.R
import com.evdenor.loginregistration.databinding.LoginRegisterRegisterActivityBinding
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import com.evdenor.loginregistration.objects.hideKeyboard
import com.evdenor.loginregistration.objects.isBettingPros
import com.evdenor.loginregistration.objects.isEmailValid
import com.evdenor.loginregistration.objects.parseString
import com.evdenor.loginregistration.user.model.data.UserEntity
import com.google.gson.Gson
import kotlinx.coroutines.launch

class LoginRegisterRegisterActivity : LoginRegisterBaseActivity() {
    private var _binding: LoginRegisterRegisterActivityBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreate and onDestroy; reading it after
     * onDestroy clears _binding throws.
     */
    private val binding get() = _binding!!

    var passedEmail = ""
    /**
     * Read from the passedSleeperUsername extra and only forwarded to showEmailScreen after a
     * successful registration.
     */
    var passedSleepername = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LoginRegisterRegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        if (intent.hasExtra("config")) {
            // Replaces config only when the extra exists; the !! throws if the key is present but
            // holds null.
            config = intent.getParcelableExtra("config")!!
        }

        if (intent.hasExtra("passedEmail")) {
            passedEmail = intent.getStringExtra("passedEmail")!!
        }

        if (intent.hasExtra("passedSleeperUsername")) {
            passedSleepername = intent.getStringExtra("passedSleeperUsername")!!
        }

        // A passed value that fails isEmailValid goes into the username field instead, so a bare
        // handle fills usernameEt and leaves emailET empty.
        if (passedEmail != "") {
            if (passedEmail.isEmailValid()) {
                binding.emailET.setText(passedEmail)
            } else {
                binding.usernameEt.setText(passedEmail)
            }
        }

        // Lets the keyboard action on the email field submit the form; returning true marks the
        // event as handled.
        binding.emailET.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.action == KeyEvent.ACTION_DOWN ||
                    event?.action == KeyEvent.KEYCODE_ENTER) {
                doRegister()
                true
            } else {
                false
            }
        }

        binding.backBtnIV.setOnClickListener {
            finish()
        }

        binding.registerBtn.setOnClickListener {
            doRegister()
        }

        // The default path keeps the icon and shows the link words in white; the other path
        // switches to a light layout with black text, a black-tinted back arrow, light field
        // backgrounds and blue link words.
        if (!isBettingPros()) {
            binding.iconIV.setImageResource(R.drawable.fp_icon)
            binding.termsPrivacyTV.text =
                Html.fromHtml("By creating an account, I agree to the <font color=\"#ffffff\"><b>Terms of Use</b></font> and <font color=\"#ffffff\"><b>Privacy Policy</b></font>")
        } else {
            binding.topHeaderTV.text = "Sign Up"
            binding.holderRL.setBackgroundColor(Color.WHITE)
            binding.iconIV.visibility = View.GONE
            binding.topHeaderTV.setTextColor(Color.BLACK)
            binding.topTV.setTextColor(Color.BLACK)
            binding.termsPrivacyTV.setTextColor(Color.BLACK)
            binding.backBtnIV.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            binding.emailETRL.setBackgroundResource(R.drawable.continue_with_bg_light)
            binding.usernameEtRL.setBackgroundResource(R.drawable.continue_with_bg_light)
            binding.passwordETRL.setBackgroundResource(R.drawable.continue_with_bg_light)
            binding.passwordET1RL.setBackgroundResource(R.drawable.continue_with_bg_light)
            binding.backBtnIV.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.black
                ), PorterDuff.Mode.MULTIPLY
            )
            binding.termsPrivacyTV.text =
                Html.fromHtml("By creating an account, I agree to the <font color=\"#0769DE\"><b>Terms of Use</b></font> and <font color=\"#0769DE\"><b>Privacy Policy</b></font>")
        }

        // The whole terms text is one tap target, so a dialog asks which document to open; each
        // button picks the page for the current styling path and opens it with ACTION_VIEW.
        binding.termsPrivacyTV.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Which do you want to view?")
            builder.setPositiveButton("Terms of Use") { _, _ ->
                var url = "https://www.leaguehub.example/about/legal/"
                if (isBettingPros()) url = "https://www.oddshub.example/terms/"
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(i)
            }
            builder.setNegativeButton("Privacy Policy") { _, _ ->
                var url = "https://www.leaguehub.example/about/privacy/"
                if (isBettingPros()) url = "https://www.oddshub.example/privacy-policy/"
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(i)
            }
            builder.setNeutralButton("Cancel") { _, _ -> }
            builder.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the view hierarchy is not held once the activity is destroyed.
        _binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    /**
     * Checks run in order and stop at the first failure with one alert: blank email, empty
     * username, empty password, then mismatched confirmation. Only the email is trimmed, so a
     * username of spaces passes.
     */
    fun doRegister() {
        if (binding.emailET.text.toString().trim() == "") {
            showAlert("Please enter an email.")
            return
        }

        if (binding.usernameEt.text.toString() == "") {
            showAlert("Please enter a username.")
            return
        }

        if (binding.passwordET.text.toString() == "") {
            showAlert("Please enter a password.")
            return
        }

        if (binding.passwordET.text.toString() != binding.passwordET1.text.toString()) {
            showAlert("Passwords do not match.")
            return
        }

        // Field values are sent as typed, untrimmed, under username, email, password1 and
        // password2.
        val params = mutableListOf<Pair<String, String>>()
        params += "username" to binding.usernameEt.text.toString()
        params += "email" to binding.emailET.text.toString()
        params += "password1" to binding.passwordET.text.toString()
        params += "password2" to binding.passwordET1.text.toString()

        params += "token" to token

        // The affiliate is only sent when a config was passed in
        if (config != null) {
            val affiliate = config?.forceAffiliate
            // A non-empty forceAffiliate wins; otherwise "bp" gets a fixed tag, and any other app
            // builds one, e.g. appString "x" and sportString "y" give "x_y_android".
            if (affiliate != null && affiliate.isNotEmpty()) {
                params += "affiliate" to affiliate
            } else if (appString == "bp") {
                params += "affiliate" to "bp_android"
            } else {
                params += "affiliate" to "${appString}_${sportString}_android"
            }
        }

        // The callback gets parsed JSON or an error; a JSON body with a non-blank message is
        // treated as a rejection and that message is shown.
        postURL("$siteURL/api/register/", params) { json, error ->
            if (json != null) {
                val message = json.parseString("message")
                if (message.isNullOrBlank()) {
                    hideKeyboard()

                    // The whole reply is re-serialized and mapped onto UserEntity. If Gson throws,
                    // the run block still marks the reply added and opens the email screen, but
                    // returns before any user is stored.
                    val str = json.toString()
                    val userResult: UserEntity = try {
                        Gson().fromJson(str, UserEntity::class.java)
                    } catch (_: Exception) {
                        null
                    } ?: run {
                        json.put("added", true)
                        showEmailScreen(json, passedSleepername, if (appString == "bp") "OddsHub" else "LeagueHub")
                        return@postURL
                    }

                    // Builds the display string from the raw expiry timestamp; a null timestamp
                    // reaches getTimestampFormatted as null.
                    userResult.subscription_end_timestamp_string =  getTimestampFormatted(userResult.subscription_expire_ts?.toLong())

                    // insertUser runs in lifecycleScope so it can suspend; the email screen opens
                    // only after the insert returns, and nothing opens if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        userRepo.insertUser(userResult)
                        json.put("added", true)
                        showEmailScreen(
                            json,
                            passedSleepername,
                            if (appString == "bp") "OddsHub" else "LeagueHub"
                        )
                    }
                } else {
                    showAlert(message)
                }
            }

            // Handles a failed call: shows the error text when present, else a generic message.
            if (json == null) {
                if (error != null) {
                    showAlert(error)
                } else {
                    showAlert("Error registering account.")
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful LOGIN result with a json extra is passed on; the same Intent becomes
        // this screen's result, so the caller receives the login data as it closes.
        if (requestCode == LoginRegisterConfig.LOGIN && resultCode == RESULT_OK && data != null && data.hasExtra("json")) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
