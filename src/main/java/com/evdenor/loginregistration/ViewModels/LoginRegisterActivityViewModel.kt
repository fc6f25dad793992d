package com.evdenor.loginregistration.ViewModels

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.evdenor.loginregistration.objects.GoogleLoginHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.StateFlow

import javax.inject.Inject

/**
 * Keeps the Google account of the login screen across configuration changes.
 */
@HiltViewModel
class LoginRegisterActivityViewModel @Inject constructor(
    private val googleLoginHelper: GoogleLoginHelper
) : ViewModel() {

    val googleSignInAccount: StateFlow<GoogleSignInAccount?> get() = googleLoginHelper.googleSignInAccount

    fun signInWithGoogle(activity: Activity) {
        googleLoginHelper.signIn(activity)
    }

    /**
     * Reads the account out of the sign-in result; a failed or cancelled sign-in publishes null.
     */
    fun handleGoogleSignInResult(data: Intent?) {
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
        googleLoginHelper.updateGoogleAccount(account)
    }

    fun signOutOfGoogle() {
        googleLoginHelper.signOut()
    }
}
