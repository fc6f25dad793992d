package com.evdenor.android.simulator

import com.evdenor.android.util.FantasyPlayer

/**
 * Returns isEligibleAt's answer for slot "P" under the "nfl" key. Eligibility defaults to -1.
 */
fun isPitcher(player: FantasyPlayer, eligibility: Int = -1): Boolean {
    return player.isEligibleAt("nfl", eligibility, "P")
}
