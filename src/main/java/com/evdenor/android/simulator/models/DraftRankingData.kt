/*
 * Holds the state one draft-ranking list needs in one mutable object, with players referred to by
 * Long id in the maps and lists.
 */
package com.evdenor.android.simulator.models

import com.evdenor.android.simulator.NewSimulatorFragment
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer

/**
 * queuedPlayers is the only val, so the list can be edited but not replaced.
 */
data class DraftRankingData(
    var fragment: NewSimulatorFragment,
    var draftRankings: DraftRankings,
    var ppPercentages: HashMap<Long, Int>,
    var statDisplayType: Int,
    var takenPlayerIds: ArrayList<Long>,
    var hideDraftButton: Boolean,
    var commentsMap: MutableMap<String, String>?,
    var positionMap: HashMap<String, ArrayList<Long>>,
    var isPerfectDraft: Boolean = false,
    var playerIds: ArrayList<Long>,
    val queuedPlayers: ArrayList<FantasyPlayer>,
    var suggestedPlayers: ArrayList<FantasyPlayer>,
    var showTakenPlayers: Boolean = false,
    var selectedPosition: String = ""
)
