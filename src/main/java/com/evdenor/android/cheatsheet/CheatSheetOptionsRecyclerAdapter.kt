/*
 * Shows a settings list in which each entry of cheatSheetOptions is an option code that picks the
 * setting its row shows and edits. The current choices live in mutable adapter fields:
 * eligilbitySelection, leagueType, scoringType and playerPoolSelection. A single-choice dialog
 * writes its pick back to one of them and updates the bound row's text in place, without asking
 * RecyclerView to rebind. An eligibility pick also writes a mapped rule onto the fragment, and a
 * league type pick is published on RxBus. The positions and league rows pass their taps to the
 * listener, and codes not handled in onBindViewHolder leave the row untouched.
 */
package com.evdenor.android.cheatsheet

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.SportCache
import com.evdenor.draft.ScheduledDraft
import com.evdenor.util.RxBus
import com.evdenor.util.RxEvent

class CheatSheetOptionsRecyclerAdapter(val fragment: CreateCheatSheetFragment,val cheatSheetOptions: Array<Int>,
                                       val scheduledDraft: ScheduledDraft?, val rosterPositions: String,
                                       var leagueType: Int,
                                       val listener: OnPositionOptionClick

)
    : RecyclerView.Adapter<CheatSheetOptionsRecyclerAdapter.ViewHolder>() {

    /**
     * Index into eligibilityOptions. It starts at the first entry and is also the item checked
     * when the dialog opens.
     */
    var eligilbitySelection = 0
    var playerPoolSelection = 0
    /**
     * Index into scoringOptions. It may be set from the scheduled draft the first time the scoring
     * row is bound.
     */
    var scoringType = 0
    /**
     * Makes sure the draft's scoring is copied only once, so a later user pick survives when the
     * row is bound again.
     */
    private var draftScoringApplied = false
    /**
     * requireContext throws if the fragment is not attached, so the adapter must be built after
     * attachment.
     */
    val context: Context = fragment.requireContext()
    val preferences: SharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
    /**
     * leagueType indexes this array, so it must stay within 0..2 for the row text to resolve.
     */
    val leagueTypeOptions = arrayOf(ConfigUtils.CURRENT_YEAR + " Season", "Dynasty", "Dynasty (Rookies)")
    val scoringOptions = arrayOf("Standard", "Half-PPR", "PPR")
    val playerPoolOptions = arrayOf("Mixed", "AL", "NL")
    val eligibilityOptions = arrayOf("Combined", "Yahoo", "ESPN", "CBS" ,  "RTSports")
    var positions = ""
    var expertSync = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context);
        // Passing parent with false takes layout params from the parent without attaching the
        // view; RecyclerView attaches it itself.
        val inflatedView = inflater.inflate(R.layout.row_cheatsheet_options, parent, false);

        return ViewHolder(inflatedView);
    }

    override fun getItemCount(): Int {
        return cheatSheetOptions.size;
    }

    /**
     * Each bind sets the row's text and replaces its click listener, so a recycled holder does not
     * keep the handler of its previous option.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Each option code selects which settings row is shown
        when(cheatSheetOptions[position]) {
            0 -> {
                viewHolder.optionText.setText("Eligibility")
                viewHolder.optionValue.setText(eligibilityOptions[eligilbitySelection])
                viewHolder.optionLayout.setOnClickListener {
                    val builder = AlertDialog.Builder(context)
                    // The chosen index i maps to fragment.eligibilityRule as 1→2, 2→1, 3→3 and
                    // 4→11, and 0 or anything else gives -1. For example, picking index 2 stores
                    // rule 1 while eligilbitySelection becomes 2.
                    builder.setTitle("Eligibility").setSingleChoiceItems(eligibilityOptions, eligilbitySelection, DialogInterface.OnClickListener{ dialogInterface, i ->
                        when (i) {
                            1 -> {
                                fragment.eligibilityRule = 2
                            }
                            2 -> {
                                fragment.eligibilityRule = 1
                            }
                            3 -> {
                                fragment.eligibilityRule = 3
                            }
                            4 -> {
                                fragment.eligibilityRule = 11
                            }
                            else -> {
                                fragment.eligibilityRule = -1
                            }
                        }

                        // Saving the index means the next time the dialog opens, the entry just
                        // picked is checked.
                        eligilbitySelection = i
                        viewHolder.optionValue.setText(eligibilityOptions[eligilbitySelection])
                        dialogInterface.dismiss()
                    })
                    builder.create().show()

                }
            }

            10 -> {
                viewHolder.optionText.setText("Select League (optional)")
                // With at least one cached league, the row shows the draft's leagueName, which is
                // null when there is no draft. With none, it shows a blue "Add League" prompt.
                if(SportCache.getCache("nfl").getLeagues(context, true).size>0) {
                    viewHolder.optionValue.setText(scheduledDraft?.leagueName)
                } else {
                    viewHolder.optionValue.setText("Add League")
                    viewHolder.optionValue.setTextColor(context.resources.getColor(R.color.tab_blue))
                }

                viewHolder.optionLayout.setOnClickListener {
                    // The listener handles the league choice, and this row's text is not changed
                    // here.
                    listener.onLeagueSelectClick()
                }

            }

            8 -> {
             viewHolder.optionText.setText("Positions")
                // rosterPositions is fixed at construction, so the row shows that string as given.
                viewHolder.optionValue.setText(rosterPositions)
                viewHolder.optionLayout.setOnClickListener {
                    listener.onPositionOptionClick()
                }
            }

            11 -> {
                viewHolder.optionText.setText("League Type")
                viewHolder.optionValue.setText(leagueTypeOptions[leagueType])
                viewHolder.optionLayout.setOnClickListener {
                    val builder = AlertDialog.Builder(context)
                    // The picked index becomes leagueType and is published as OnDraftTypeChange
                    // for subscribers. The scoring row's visibility, which depends on leagueType,
                    // is only checked again when that row is next bound.
                    builder.setTitle("LeagueType").setSingleChoiceItems(leagueTypeOptions, leagueType, DialogInterface.OnClickListener{ dialogInterface, i ->
                        leagueType = i
                        RxBus.publish(RxEvent.OnDraftTypeChange(leagueType))
                        viewHolder.optionValue.setText(leagueTypeOptions[leagueType])
                        dialogInterface.dismiss()
                    })
                    builder.create().show()

                }
            }

            7 -> {
                // The scoring row is hidden when leagueType is 2 and shown for any other value.
                // Visibility is set only in this case.
                if (leagueType == 2) {
                    viewHolder.optionLayout.visibility = View.GONE
                } else {
                    viewHolder.optionLayout.visibility = View.VISIBLE
                }

                viewHolder.optionText.setText("Scoring System")
                // On the first bind, the draft's scoring string maps to an index: "HALF" gives 1
                // and "PPR" gives 2. Any other value leaves scoringType as it was.
                if (scheduledDraft != null && !draftScoringApplied) {
                    draftScoringApplied = true
                    // This is an exact string match. For example, "PPR" sets index 2, which shows
                    // the label "PPR", and "HALF" sets index 1, which shows "Half-PPR".
                    if (scheduledDraft.scoringType == "HALF") {
                        scoringType = 1
                    } else if (scheduledDraft.scoringType == "PPR") {
                        scoringType = 2
                    }
                }
                viewHolder.optionValue.setText(scoringOptions[scoringType])

                viewHolder.optionLayout.setOnClickListener {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Scoring").setSingleChoiceItems(scoringOptions, scoringType, DialogInterface.OnClickListener{ dialogInterface, i ->
                        scoringType = i
                        viewHolder.optionValue.setText(scoringOptions[scoringType])
                        dialogInterface.dismiss()
                    })
                    builder.create().show()

                }
            }
            // Same dialog pattern as scoring: the picked index goes to playerPoolSelection and the
            // row text updates at once.
            9 -> {
                viewHolder.optionText.setText("Player Pool")
                viewHolder.optionValue.setText(playerPoolOptions[playerPoolSelection])
                viewHolder.optionLayout.setOnClickListener {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Player Pool").setSingleChoiceItems(playerPoolOptions, playerPoolSelection, DialogInterface.OnClickListener{ dialogInterface, i ->
                        playerPoolSelection = i
                        viewHolder.optionValue.setText(playerPoolOptions[playerPoolSelection])
                        dialogInterface.dismiss()
                    })
                    builder.create().show()

                }
            }
        }





    }




    /**
     * Looks up the row's views once per holder, so a bind does not search the view tree again.
     */
    class ViewHolder : RecyclerView.ViewHolder {

        val optionValue: TextView
        val optionText: TextView
        val optionLayout: RelativeLayout
        val optionArrow: ImageButton


        constructor(itemView: View) : super(itemView) {
            optionValue = itemView.findViewById(R.id.optionValue);
            optionText = itemView.findViewById(R.id.optionText)
            optionLayout = itemView.findViewById(R.id.optionLayout)
            optionArrow = itemView.findViewById(R.id.optionArrow)

        }
    }


}
