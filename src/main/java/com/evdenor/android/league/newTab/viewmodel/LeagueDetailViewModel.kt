/*
 * Holds the league and team picked for the detail screen as Compose state, so readers recompose on
 * change. The league starts as an empty NFL draft built from a blank JSON object, and team stays a
 * default FantasyTeam until updateSelectedTeam finds a match.
 */
package com.evdenor.android.league.newTab.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.evdenor.android.util.FantasyTeam
import com.evdenor.draft.ScheduledDraft

import org.json.JSONObject

class LeagueDetailViewModel : ViewModel() {

    private val blankJson = JSONObject()
    private val _league = mutableStateOf(ScheduledDraft("nfl", blankJson))
    private val _team = mutableStateOf(FantasyTeam())

    val league: MutableState<ScheduledDraft>
        get() {
            return _league
        }

    val team: MutableState<FantasyTeam>
        get() {
            return _team
        }

    fun updateSelectedLeague(league: ScheduledDraft) {
        _league.value = league
    }

    /**
     * Call after updateSelectedLeague. It takes the first team whose id equals the league's
     * userTeamId. If none matches, the previously selected team is left in place.
     */
    fun updateSelectedTeam() {
        _league.value?.let {
            for (team in _league.value!!.teams) {
                if (_league.value != null && team.id == _league.value!!.userTeamId) {
                    _team.value = team
                    break;
                }
            }
        }

    }
}
