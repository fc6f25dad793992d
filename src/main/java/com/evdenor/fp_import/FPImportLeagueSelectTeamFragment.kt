/*
 * Shows the league teams held in `si.league_teams` as a list, with one row each for league name,
 * team name and sport icon. Tapping a row passes that team to `onLeagueSelected` if a caller has
 * set it. Otherwise the row starts the final import with launchFinalImport. The list is built
 * once, when the view is created.
 */
package com.evdenor.fp_import

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdenor.fp_import.classes.FPImportConfigSport
import com.evdenor.fp_import.classes.FPImportLeagueTeam

class FPImportLeagueSelectTeamFragment : FPImportBaseFragment() {
    var listView: ListView? = null
    /**
     * When non-null, tapping a row calls this instead of launchFinalImport, so the caller decides
     * what happens next.
     */
    var onLeagueSelected: ((FPImportLeagueTeam)->(Unit))? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.fp_team_import_select_team, container, false)
        listView = view.findViewById(R.id.list_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = "Select League"
        updateListView()
    }

    @SuppressLint("SetTextI18n")
    fun updateListView() {
        // Copies the teams into a fixed array that the ArrayAdapter takes as its data, in the same
        // order as si.league_teams.
        val quotesArray = arrayOfNulls<FPImportLeagueTeam>(si.league_teams.size)
        var index = 0
        for (item in si.league_teams) {
            quotesArray[index++] = item
        }
        val adapter = object : ArrayAdapter<FPImportLeagueTeam?>(
            ctx,
            android.R.layout.simple_list_item_1,
            quotesArray
        ) {
            override fun getView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Reuses a recycled row if one is given and inflates the custom layout only when
                // none is.
                var view = convertView
                if (view == null) {
                    val layoutInflater = LayoutInflater.from(context)
                    view = layoutInflater.inflate(
                        R.layout.fp_import_team_select_row,
                        parent,
                        false
                    )
                }

                val leagueNameTV: TextView? = view?.findViewById(R.id.leagueNameTV)
                val leagueTeamTV: TextView? = view?.findViewById(R.id.leagueTeamTV)
                val sportIV: ImageView? = view?.findViewById(R.id.sportIV)
                val rlLTRL: RelativeLayout? = view?.findViewById(R.id.bottomLineRL)


                val leagueTeam = quotesArray[position]
                // Sets placeholders first, because a recycled row still holds the previous team's
                // text. A null league or team name then shows "-".
                leagueNameTV?.let {
                    it.text = "-"
                }
                leagueTeamTV?.let {
                    it.text = "-"
                }

                // Hides the bottom line on the last row only. With 3 teams, position 2 hides it
                // and positions 0 and 1 show it.
                if (quotesArray.lastIndex == position) {
                    rlLTRL?.let {
                        it.visibility = View.GONE
                    }
                } else {
                    rlLTRL?.let {
                        it.visibility = View.VISIBLE
                    }
                }

                leagueTeam?.let { opt ->
                    opt.leagueName?.let { ln ->
                        leagueNameTV?.let {
                            it.text = ln
                        }
                    }
                }

                leagueTeam?.let { opt ->
                    opt.teamName?.let { tn ->
                        leagueTeamTV?.let {
                            it.text = tn
                        }
                    }
                }

                // Only mlb and nfl set an icon. For other sports the image is left unchanged, so a
                // recycled row keeps the icon it already had.
                if (configuration!!.sport.equals(FPImportConfigSport.mlb)) {
                    sportIV?.let {
                        it.setImageResource(R.drawable.mlb_icon)
                    }
                } else if (configuration!!.sport.equals(FPImportConfigSport.nfl)) {
                    sportIV?.let {
                        it.setImageResource(R.drawable.nfl_icon)
                    }
                }

                val holderLL: LinearLayout? = view?.findViewById(R.id.holderLL)
                holderLL?.let {
                    // The listener is replaced on every bind, so it always uses the position this
                    // row is showing now.
                    it.setOnClickListener {
                        if(onLeagueSelected !== null) {
                            onLeagueSelected?.invoke(si.league_teams[position])
                        } else {
                            launchFinalImport(si.league_teams[position])
                        }
                    }
                }


                return view!!
            }
        }
        listView!!.adapter = adapter
    }
}
