/*
 * Wraps Google Sign-In: builds a client lazily, launches the sign-in screen from an activity, and
 * publishes the current account through a state flow that starts as null. Since signIn only
 * launches the intent, callers must pass the resulting account to updateGoogleAccount themselves;
 * signOut clears the flow.
 */
package com.evdenor.loginregistration.objects

import android.app.Activity
import android.app.Application
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class GoogleLoginHelper(val application: Application) {

    companion object {
        // for google sign in
        val RC_SIGN_IN = 9001
    }

    /**
     * The client ID sent for the ID token depends on whether the lowercased package name contains
     * the given substring.
     */
    private var requestIdToken = if (!application.packageName.lowercase().contains("bettingpros")) {
        "<GOOGLE_CLIENT_ID_PROD>" // prod
    } else if (application.packageName.lowercase().contains("bettingpros")) {
        "<GOOGLE_CLIENT_ID_BETTINGPROS>" // bettingPros
    } else {
        ""
    }


    /**
     * Lazy, so the client is built on first use, after requestIdToken is set.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(requestIdToken)
            .build()
        val client = GoogleSignIn.getClient(application, gso)
        client
    }

    private val _googleSignInAccount = MutableStateFlow<GoogleSignInAccount?>(null)
    val googleSignInAccount: StateFlow<GoogleSignInAccount?> get() = _googleSignInAccount

    fun updateGoogleAccount(googleAcctParam: GoogleSignInAccount?) {
        _googleSignInAccount.value = googleAcctParam
    }

    fun getLastSignedInAccount() {
        // Publishes the account already signed in to this app on the device, without prompting
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(application)
        updateGoogleAccount(googleSignInAccount)
    }

    fun signIn(activity: Activity) {
        val signInIntent: Intent = googleSignInClient.signInIntent
        // The result is delivered to the activity's onActivityResult with request code RC_SIGN_IN.
        activity.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    open fun signOut() {
        googleSignInClient.signOut()
            .addOnCompleteListener {
                // Runs on completion, whether sign-out succeeded or failed.
                updateGoogleAccount(null)
            }
    }

}
