/*
 * Rows for a tiered list: tier Header rows and Player rows carrying their own click listener.
 */
package com.evdenor.android.simulator.models

import android.view.View

sealed class PlayerTierItem {
    data class Header(
        val tier: Int
    ) : PlayerTierItem()

    data class Player(
        val playerId: Long,
        val playerName: String,
        val rank: Int,
        val clickListener: View.OnClickListener

    ) : PlayerTierItem()
}
