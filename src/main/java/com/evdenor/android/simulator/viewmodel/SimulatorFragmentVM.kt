/*
 * Implements OnPlayerClickInterface for the simulator screen. It receives draft, player, queue and
 * more-suggestion clicks (the ones that target an item do so by Long id), tooltip requests for a
 * View with text, and suggestion toggles for a FantasyPlayer.
 */
package com.evdenor.android.simulator.viewmodel

import android.view.View
import com.evdenor.android.simulator.models.OnPlayerClickInterface
import com.evdenor.android.util.FantasyPlayer

class SimulatorFragmentVM : OnPlayerClickInterface {

    override fun onDraftClick(id: Long) {
        TODO("Not yet implemented")
    }

    override fun onPlayerClick(id: Long) {
        TODO("Not yet implemented")
    }

    override fun onMoreSuggestionClick() {
        TODO("Not yet implemented")
    }

    override fun onQueueClick(id: Long) {
        TODO("Not yet implemented")
    }

    override fun displayToolTip(view: View, text: String) {
        TODO("Not yet implemented")
    }

    override fun addOrRemoveFromSuggestions(player: FantasyPlayer) {
        TODO("Not yet implemented")
    }

}
