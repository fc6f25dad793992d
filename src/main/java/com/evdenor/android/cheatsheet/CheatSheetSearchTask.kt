/*
 * Runs a player search when its timer fires. It posts two blocks to the UI thread through helper.
 * The first block updates the result label and the shared match counters and refreshes every
 * matched row. The second block scrolls the table to the first player whose first, last or full
 * name contains the trimmed search text, ignoring case.
 */
package com.evdenor.android.cheatsheet

import android.text.Editable
import android.util.Log
import android.view.View
import com.evdenor.android.R
import java.util.TimerTask

class CheatSheetSearchTask(private val helper: CheatSheetHelper, private val editable: Editable): TimerTask() {

    override fun run() {
        helper.runOnUiThread {
            // When there is at least one match, the position resets to 0, so the label shows the
            // first of N. For example, 3 matches format the string with 1 and 3.
            if (helper.getSearchedPlayerCount(editable) > 0) {
                helper.currentPosition = 0
                helper.numberOfPlayersFound = helper.getSearchedPlayerCount(editable)
                helper.tvCSSearchedPlayerResult.text =
                    helper.cheatsheetActivity.getString(R.string.find_player_results,
                        1, helper.numberOfPlayersFound)
                helper.tvCSSearchedPlayerResult.visibility = View.VISIBLE
                Log.e("found player: ", "${CheatSheetHelper.foundPlayerIndices[0]}")
                // Each index in foundPlayerIndices is refreshed as a one-row range, so only
                // matched rows rebind.
                CheatSheetHelper.foundPlayerIndices.forEach { helper.cheatsheetTableAdapter.notifyItemRangeChanged(it, 1) }
            } else {
                // With no match the label is hidden, and currentPosition and numberOfPlayersFound
                // keep their earlier values.
                helper.tvCSSearchedPlayerResult.visibility = View.GONE
            }
        }
        helper.runOnUiThread {
        for (player in CheatSheetTableAdapter.playerList!!) {
            if (player.firstName.contains(editable.toString().trim(), true)
                || player.lastName.contains(editable.toString().trim(), true)
                || player.fullName.contains(editable.toString().trim(), true)
            ) {
                helper.runOnUiThread {
                    helper.scrollToSearchedPlayerWithOffset(
                        helper.cheatSheetTableView,
                        CheatSheetTableAdapter.playerList!!.indexOf(player),
                        0
                    )
                }
                // Stops at the first match, so exactly one scroll is posted.
                break
            }
        }
        }
    }
}
