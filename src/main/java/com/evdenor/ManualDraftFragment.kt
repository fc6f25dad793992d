/*
 * Lets the user record who took a player: choosing a player opens a single-choice dialog that
 * lists every drafter, with the user's own seat labelled "YOU" and checked from the start.
 * Confirming adds the player's id to the chosen drafter's roster, writes the whole draft as JSON
 * to a private file named from its mock-draft key, and then calls the draft endpoint. readFromFile
 * reads the same file name back as one string and returns an empty string if anything fails.
 */
package com.evdenor

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.evdenor.android.R
import com.evdenor.android.simulator.Draft
import com.evdenor.android.simulator.SimulatorFragment
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader

class ManualDraftFragment : SimulatorFragment() {
    /**
     * The player is looked up in the NFL cache. No draft request is sent here; the dialog's OK
     * handler sends it.
     */
    override fun draftPlayer(id: Long) {
        val player = SportCache
            .getCache("nfl")
            .getPlayerFromId(id)

        showCrossOutOptions(player)
    }

    fun showCrossOutOptions(player: FantasyPlayer) {
        val drafters = draft.drafters
        val userPos = draft.userPos
        // There is one label per drafter, indexed like draft.drafters, so the checked row index in
        // the OK handler can be used directly as a drafter index.
        val choices = Array<CharSequence>(draft.drafters.size) { "" }
        for (i in 0 until drafters.size) {
            if (userPos == i) {
                choices[i] = "YOU"
            } else {
                choices[i] = drafters[i].name
            }
        }
        var alertDialog = AlertDialog.Builder(context!!, R.style.NewTheme);

        alertDialog.setTitle(player.fullName + " drafted By...");
        alertDialog.setCancelable(true)
        alertDialog.setSingleChoiceItems(
            choices,
            userPos
        ) { _, _ ->
        }.setPositiveButton("OK",
            DialogInterface.OnClickListener { dialog, args ->
                drafters[(dialog as AlertDialog).listView.checkedItemPosition].players.add(player.fpId)
                // The save comes after the roster change so the file holds the new pick. A failed
                // save is swallowed, and the endpoint is still called.
                saveToFile(draft)
                callDraftEndpoint()
            }).setNegativeButton("Cancel", null);

        alertDialog.create();
        alertDialog.show();
    }

    private fun saveToFile(draft: Draft) {
        // The file name comes from this.draft's key while the draft argument is what gets
        // serialized, so both must be the same draft for the name to match the content.
        val crossoutfile = "crossout_" + this.draft.mockDraftKey + ".json"
        val jsontext = gson.toJson(draft).toString()
        val sb: StringBuilder = java.lang.StringBuilder(jsontext)
        try {
            val outputStream: FileOutputStream
            outputStream = context!!.openFileOutput(crossoutfile, Context.MODE_PRIVATE)
            val outputBytes: ByteArray = sb.toString().toByteArray(charset("UTF-8"))
            outputStream.use {
                it.write(outputBytes, 0, outputBytes.size)
                it.flush()
            }
        } catch (e: Exception) {
            //do nothing
        }
    }

    private fun readFromFile(draftkey: String): String {
        val crossoutfile = "crossout_" + draftkey + ".json"
        var ret = ""
        try {
            val file = File(activity!!.filesDir, crossoutfile)
            val fileReader = FileReader(file)
            val bufferReader = BufferedReader(fileReader)
            val stringBuilder = StringBuilder()
            // Lines are joined with no separator, which keeps the compact single-line JSON that
            // Gson writes intact.
            var line: String? = bufferReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bufferReader.readLine()
            }
            bufferReader.close()
            ret = stringBuilder.toString()
        } catch (e: Exception) {
        }
        return ret
    }
}
