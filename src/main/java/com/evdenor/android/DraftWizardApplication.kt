package com.evdenor.android

import android.app.Application
import com.evdenor.android.util.FPNetwork
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

/**
 * The app's Application (Hilt's, through Hilt_DraftWizardApplication). Sets up Firebase from the
 * app's resource values, Mixpanel and Timber, keeps the running MainActivity for the screens that
 * reach it through the application, and fetches the status ticker message.
 */
@HiltAndroidApp(Application::class)
class DraftWizardApplication : Hilt_DraftWizardApplication() {

    var mainActivity: MainActivity? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FacebookSdk.sdkInitialize(this)
        MixpanelAPI.getInstance(this, MIXPANEL_TOKEN)
    }

    /**
     * Downloads the status messages; MainActivity shows the first text it finds in the ticker.
     */
    fun checkTickerStatusChange(callback: FPNetwork.NetworkCallbackInterface) {
        FPNetwork(FPNetwork.DraftwizardServer, "json/status?sport=" + BuildConfig.SPORT_TYPE, callback).download()
    }

    companion object {
        val MIXPANEL_TOKEN: String = "MIXPANEL_PROJECT_TOKEN"

        private lateinit var instance: DraftWizardApplication

        fun applicationContext(): DraftWizardApplication = instance
    }
}
