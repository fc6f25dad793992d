/*
 * Handles the end of an expert sync download for the cheat sheet screen. On success it re-fetches
 * the selected sheet before redrawing and logs an analytics event. On failure it does nothing.
 */
package com.evdenor.android.cheatsheet

import android.content.ContextWrapper
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.MyRankingsActivity
import com.evdenor.android.util.Helpers

/* Dismiss dialog and reload screen once the download finishes. */
class ExpertSyncDownloadCallback(private val helper: CheatSheetHelper): CheatSheetActivity.NetworkCallbackInterface {

    override fun onDownloadFinished() {
        helper.cheatsheetActivity.pDialog.dismiss()
        // cs is replaced before loadIntoCS runs, so the redraw uses the freshly selected sheet.
        helper.cheatsheetActivity.cs = MyRankingsActivity.getSelectedCheatSheet(helper.context as ContextWrapper)
        helper.cheatsheetActivity.loadIntoCS()

        Helpers.logFirebaseEvent("cheat_sheet_expert_sync_toggled", helper.context)
    }

    override fun onDownloadFailed() {
    }
}
