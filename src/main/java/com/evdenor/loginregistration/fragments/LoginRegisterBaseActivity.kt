package com.evdenor.loginregistration.fragments

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import com.evdenor.loginregistration.objects.isBettingPros
import com.evdenor.loginregistration.user.model.repo.UserRepo
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared by the login, register and affiliate screens: the site to talk to, the request token,
 * the affiliate names, form and JSON posts whose replies come back on the main thread, and the
 * signed-in user's store.
 */
@AndroidEntryPoint
open class LoginRegisterBaseActivity : Hilt_LoginRegisterBaseActivity() {

    @Inject
    lateinit var userRepo: UserRepo

    var config: LoginRegisterConfig? = null
        @JvmName("assignConfig") set

    fun setConfig(config: LoginRegisterConfig?) {
        this.config = config
    }

    /**
     * The request token the site expects; it changes every 100 seconds.
     */
    val token: String
        get() = (((System.currentTimeMillis() / 1000 / 100) * 100L + 38296L) * 28).toString()

    val appString: String
        get() = if (isBettingPros()) "bp" else "dw"

    val sportString: String
        get() = "nfl"

    /**
     * The account site, without a trailing slash. The draftwizard.server setting points it at
     * that server's /secure path.
     */
    val siteURL: String
        @JvmName("siteURLValue") get() {
            val server = System.getProperty("draftwizard.server")
            if (!server.isNullOrEmpty()) {
                return server.trimEnd('/') + "/secure"
            }
            return if (isBettingPros()) "https://secure.betting-site.example" else "https://secure.draftsite.example"
        }

    fun getSiteURL(): String = siteURL

    /**
     * Posts the pairs as a form (values as given) and hands the reply's JSON, or an error text
     * when there is none, to onComplete on the main thread.
     */
    fun postURL(url: String, params: List<Pair<String, String>>, onComplete: (JSONObject?, String?) -> Unit) {
        val body = params.joinToString("&") { "${it.first}=${it.second}" }
            .toRequestBody("application/x-www-form-urlencoded".toMediaType())
        send(Request.Builder().url(url).post(body).build()) { json, error -> onComplete(json, error) }
    }

    /**
     * Posts data as a JSON body; onComplete gets the reply's JSON (or null) and an error text
     * ("" when there is none).
     */
    fun postJsonData(url: String, data: JSONObject, onComplete: (JSONObject?, String) -> Unit) {
        val body = data.toString().toRequestBody("application/json".toMediaType())
        send(Request.Builder().url(url).post(body).build()) { json, error -> onComplete(json, error ?: "") }
    }

    private fun send(request: Request, onComplete: (JSONObject?, String?) -> Unit) {
        lifecycleScope.launch {
            val result: Pair<JSONObject?, String?> = withContext(Dispatchers.IO) {
                try {
                    httpClient.newCall(request).execute().use { response ->
                        val text = response.body?.string() ?: ""
                        try {
                            Pair(JSONObject(text), null)
                        } catch (e: JSONException) {
                            Pair(null, if (response.isSuccessful) "Unexpected response from server." else "Server error ${response.code}.")
                        }
                    }
                } catch (e: IOException) {
                    Pair(null, e.message)
                }
            }
            onComplete(result.first, result.second)
        }
    }

    fun showAlert(message: String) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * A seconds timestamp as yyyy-MM-dd; "" when there is none.
     */
    fun getTimestampFormatted(timestamp: Long?): String {
        if (timestamp == null) return ""
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timestamp * 1000))
    }

    fun goToPasswordResetWebView(showFPLogo: Boolean) {
        val site = if (showFPLogo) "https://secure.sports-site.example" else siteURL
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$site/accounts/password/reset/")))
    }

    /**
     * After a sign-up: the affiliate-code screen when the config asks for it, otherwise the new
     * account goes back to the caller as a "signup" result.
     */
    fun showEmailScreen(json: JSONObject, sleeperUsername: String, appName: String) {
        if (config?.showAffiliateCodeScreen == true) {
            val intent = Intent(this, LoginRegisterAffiliateActivity::class.java)
            intent.putExtra("config", config)
            intent.putExtra("json", json.toString())
            intent.putExtra("method", "email")
            if (sleeperUsername.isNotEmpty()) intent.putExtra("passedSleeperUsername", sleeperUsername)
            startActivityForResult(intent, LoginRegisterConfig.LOGIN)
            return
        }
        val intent = Intent()
        intent.putExtra("json", json.toString())
        intent.putExtra("signup", true)
        intent.putExtra("method", "email")
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        private val httpClient = OkHttpClient()
    }
}
