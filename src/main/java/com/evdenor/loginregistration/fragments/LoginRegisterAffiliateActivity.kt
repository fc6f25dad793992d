/*
 * Hosts the affiliate-code step of the login/registration flow. onCreate reads a config, a JSON
 * payload, a method and a betting state from the launching intent, then renders AffiliateCodeView
 * in the compose view. validateCode posts an entered code together with the apikey taken from that
 * JSON. nextScreen starts the email activity for a LOGIN result. When that result returns OK with
 * a json extra, onActivityResult hands the same data back to this activity's caller and closes.
 */
package com.evdenor.loginregistration.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.evdenor.loginregistration.R
import com.evdenor.loginregistration.databinding.EmptyComposeActivityBinding
import com.evdenor.loginregistration.fragments.Affiliate.AffiliateCodeView
import com.evdenor.loginregistration.fragments.BPLocationEmail.BPEmailData
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import com.evdenor.loginregistration.objects.parseString
import org.json.JSONException
import org.json.JSONObject

class LoginRegisterAffiliateActivity() : LoginRegisterBaseActivity() {

    private var _binding: EmptyComposeActivityBinding? = null
    /**
     * Valid only between onCreate and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    var method : String? = null;
    var bettingState = ""
    /**
     * Holds the caller's JSON and stays an empty object if the extra is missing or cannot be
     * parsed, in which case validateCode finds no apikey and does nothing.
     */
    var json = JSONObject();
    private val emailData : BPEmailData by viewModels();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize Activity ViewBinding
        _binding = EmptyComposeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hide Default Header
        supportActionBar?.hide()
        binding.topHeaderTV.text = "Affiliate Code"


        binding.backBtnIV.visibility = View.VISIBLE
        binding.backBtnIV.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.backBtnIV.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY)
        binding.skipBtnTV.visibility = View.VISIBLE

        binding.skipBtnTV.setOnClickListener { nextScreen(); }

        binding.backBtnIV.setOnClickListener { onBackPressed() }

        if (intent.hasExtra("config")) {
            // The extra must be a LoginRegisterConfig; a null value or any other Parcelable type
            // throws here.
            val config = intent.getParcelableExtra<Parcelable>("config")!! as LoginRegisterConfig
            setConfig(config)
        }

        if (intent.hasExtra("json")) {
            val jsonStr = intent.getStringExtra("json")

            try {
                // Invalid JSON is swallowed and the empty object is kept.
                json = JSONObject(jsonStr)
            } catch (e: JSONException) {

            }
         }

        if (intent.hasExtra("method")) {
            method = intent.getStringExtra("method")
        }

        if (intent.hasExtra("betting_state")) {
            // A present but null betting_state becomes INT; with no extra at all the value stays
            // an empty string.
            bettingState = intent.getStringExtra("betting_state") ?: "INT"
        }

        binding.composeView.setContent {
            AffiliateCodeView(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful LOGIN result that carries json is passed on; any other result leaves
        // this screen open.
        if (requestCode == LoginRegisterConfig.LOGIN && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("json")) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null;
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The code counts as accepted only when there is a response, its message is empty and its
     * affiliate_code is non-empty. With an empty apikey no request is sent and onComplete is never
     * called.
     */
    fun validateCode(code: String, onComplete : (Boolean, String) -> Unit) {
        var apikey = parseString(json, "apikey");
       if (apikey != "") {
           var data = JSONObject();
           data.put("api_key", apikey);
           data.put("affiliate", code);
           var url = getSiteURL() + "/api/update-affiliate-discount-code/";
           postJsonData(url, data, onComplete = {
               responseObj, errMsg ->  var isSuccess = responseObj != null && parseString(responseObj, "message").length == 0 &&  parseString(responseObj, "affiliate_code").length > 0;
               onComplete.invoke(isSuccess, errMsg);
           });
       }
    }
    fun nextScreen() {

        var intent = Intent(this, LoginRegisterBPEmailActivity::class.java)
        // The next screen gets a newly built config, not the one received here, while json is
        // passed on as a string.
        intent.putExtra("config", LoginRegisterConfig("Log in or register a <b>free</b> account to get customized alerts, track bets, and more.", false,  true, null, false));
        intent.putExtra("json",json.toString())
        method?.let {  intent.putExtra("method",method) }


        startActivityForResult(intent, LoginRegisterConfig.LOGIN);
    }
}
