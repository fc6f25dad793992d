/*
 * Copies a given ID string to the system clipboard as plain text under the label "Firebase ID",
 * then shows a dialog that echoes it. The activity passed in supplies both the clipboard service
 * and the dialog's context.
 */
package com.evdenor.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.evdenor.android.util.Helpers

internal class FirebaseIdClipboardCopier(activity: MainActivity) :
    (String) -> Unit {
    private val activity: MainActivity

    init {
        this.activity = activity
    }

    override fun invoke(firebaseId: String) {
        val clipboard = activity
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Firebase ID", firebaseId)
        clipboard.setPrimaryClip(clip)
        Helpers.showDialog(activity, "Copied to clipboard\n$firebaseId")

    }
}
