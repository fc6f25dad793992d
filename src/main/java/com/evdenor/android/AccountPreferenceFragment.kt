/*
 * Builds the account settings screen and routes its three entries: Facebook sign-in, the password
 * reset screen and logout. Facebook sign-in goes through the SDK login manager, and the resulting
 * access token is posted with a generated token and the stored API key to the external-login
 * endpoint. The reply either shows a message dialog or finishes the host activity. Logout clears
 * the login through LogInService and restarts the app at the splash screen in a fresh task.
 */
package com.evdenor.android

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.evdenor.android.tour.SplashActivity
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class AccountPreferenceFragment : PreferenceFragmentCompat() {

    lateinit var mCallbackManager: CallbackManager

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        // Load the Preferences from the XML file
        setPreferencesFromResource(R.xml.account_preference, rootKey)
        // Created before the click listeners are set, so displayFacebook always has a manager to
        // register with.
        mCallbackManager = CallbackManager.Factory.create()

        val facebook = findPreference<Preference>("FACEBOOK_KEY")!!
        facebook.setOnPreferenceClickListener { preference ->
            displayFacebook()
            true
        }
        val pass = findPreference<Preference>("PASSSWORD_KEY")!!
        pass.setOnPreferenceClickListener { preference ->
            startActivity(Intent(activity, ForgotPassswordActivity::class.java))
            true
        }
        val logout = findPreference<Preference>("LOGOUT_KEY")!!
        logout.setOnPreferenceClickListener { preference ->
            logout()
            true
        }
    }

    private fun displayFacebook() {
        // A callback is registered on each tap, and then logInWithReadPermissions starts the
        // login, asking for the public profile and email.
        LoginManager.getInstance()
                .registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // Only the access token string is passed on; the email argument is empty.
                        processFBLogin(loginResult.accessToken.token, "")
                    }

                    override fun onCancel() {
                        Toast.makeText(activity!!, "Login Cancel", Toast.LENGTH_LONG).show()
                    }

                    override fun onError(exception: FacebookException) {
                        Toast.makeText(activity!!, "==" + exception.message, Toast.LENGTH_LONG).show()
                    }
                })
        LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("public_profile", "email"))
    }

    fun reloadAllData() {
        // YES runs doRefresh; NO just lets the dialog close.
        val builder = AlertDialog.Builder(activity!!, R.style.AlertDialogCustom);
        builder.setMessage("This will log you out and reload all the data in the app.  Do you wish to continue?")
                .setTitle("Confirm")
                .setPositiveButton("YES") { dialog, which ->
                    doRefresh()
                }
                .setNegativeButton("NO") { dialog, which ->

                }
        val dialog = builder.create()
        dialog.show()
    }

    fun logout() {
        LogInService.logOut(activity!!)
        val intent = Intent(activity!!, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the whole back stack, so Back cannot return to the
        // signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun processFBLogin(token: String, custom_email: String) {
        val apiData = HashMap<String, String>()
        apiData["token"] = getToken()
        apiData["provider_name"] = "facebook"
        apiData["provider_token"] = token
        apiData["api_key"] = LogInService.getApiKey(activity)

        val p = FPNetwork(FPNetwork.SecureServer, "api/external-login/", object : FPNetwork.NetworkCallbackInterface {
            override fun onDownloadFinished(data: JSONObject) {
                // The request finishes asynchronously; if the fragment has detached by then, there
                // is no activity to show a dialog in, so the result is dropped.
                val act = activity ?: return
                try {
                    // A message key in the reply is shown to the user, and its absence ends the
                    // host activity.
                    if (data.has("message")) {
                        val message = data.getString("message")
                        Helpers.showDialog(act, message)
                    } else {
                        act.finish()
                    }
                } catch (e: JSONException) {
                    Helpers.showDialog(act, e.localizedMessage)
                }
            }

            override fun onDownloadFailed(data: String) {
                val act = activity ?: return
                Helpers.showDialog(act, data)
            }
        }, context!!)
        p.post(apiData)

    }

    fun doRefresh() {

    }

    fun getToken(): String {
        // Long division by 100 drops the last two digits of the millisecond clock, then the result
        // is scaled back, offset and multiplied. For example, 1000050 ms gives 10000, then
        // 1000000, then 1038296, then 29072288.
        return "" + (28 * (Math.floor((System.currentTimeMillis() / 100).toDouble()) * 100 + 38296)).toLong()
    }
}
