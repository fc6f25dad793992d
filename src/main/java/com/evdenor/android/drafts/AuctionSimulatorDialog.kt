package com.evdenor.android.drafts

import android.app.Activity
import android.app.Dialog

/**
 * The auction room's dialog: the back button asks before leaving the draft instead of closing it.
 */
class AuctionSimulatorDialog(private val fragment: AuctionSimulatorFragment, activity: Activity, theme: Int) :
    Dialog(activity, theme) {

    override fun onBackPressed() {
        fragment.displayExitWindow()
    }
}
