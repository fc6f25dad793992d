package com.evdenor.util

import android.content.Context
import com.evdenor.android.DraftWizardApplication
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * Sends the app's screen tags to the analytics stream.
 */
object DataTagManager {

    @JvmStatic
    fun sendViewAssistantPromo(context: Context) {
        MixpanelAPI.getInstance(context, DraftWizardApplication.MIXPANEL_TOKEN)
            .track("View Draft Assistant Promo")
    }
}
