/*
 * Binds one drafter's roster into rows: each slot shows its name and color, the player held there
 * from the "nfl" sport cache, a headshot, the pick at which he was taken, and team and bye text. A
 * slot whose player is not in the cache gets a placeholder row with most fields hidden. For the
 * user's own team, a menu icon opens a popup built by showMovePlayerMenu. The popup lists empty
 * slots on the user's roster that the player's position may fill, and tapping one calls
 * fragment.movePlayerSlot. The popupWindow field is shared between the menu click listener and the
 * popup rows, which dismiss it.
 */
package com.evdenor.android.simulator

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdenor.StatViewsUtils
import com.evdenor.android.R
import com.evdenor.android.databinding.MovePlayerSlotPopupBinding
import com.evdenor.android.databinding.PlayerSlotTextRowBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache
import com.evdenor.models.Roster
import com.evdenor.spanWith

class SimulatorTeamsAdapter(
    val fragment: NewSimulatorFragment,
    val team: Drafter,
    val picks: ArrayList<SimulatorPicks>,
    val userTeamSelected: Boolean,
    var isPerfectDraft: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken once at construction, so the fragment must already be attached; requireContext throws
     * otherwise.
     */
    val context = fragment.requireContext()
    /**
     * Holds bye weeks as strings keyed by a team name, read in onBindViewHolder for non-perfect
     * drafts.
     */
    private val preferences: SharedPreferences? =
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
    var popupwindow_obj: PopupWindow? = null
    val takenMap = mutableMapOf<Long, String>()
    /**
     * Set by showMovePlayerMenu before it is shown. The row listeners dismiss whatever this field
     * holds when they are tapped.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * Looks up the simulator_team_row views once per holder, so binding a recycled row does no
     * findViewById calls.
     */
    class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val player_pos: TextView = itemView.findViewById(R.id.player_pos)
        val player_info: TextView = itemView.findViewById(R.id.player_info)
        val root_layout: LinearLayout = itemView.findViewById(R.id.root_layout)
        val player_image: ImageView = itemView.findViewById(R.id.player_image)
        val player_name: TextView = itemView.findViewById(R.id.player_name)
        val ll_playerTagHolder: LinearLayout = itemView.findViewById(R.id.ll_player_tag_team_row)
        val player_info_position: TextView = itemView.findViewById(R.id.tv_simulator_team_player_info_position)
        val iv_more_menu: ImageView = itemView.findViewById(R.id.iv_simulator_team_more_menu)
        val tv_pick_taken: TextView = itemView.findViewById(R.id.tv_simulator_team_pick_taken)
        val iv_missing_player: ImageView = itemView.findViewById(R.id.iv_missing_player_info_section)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.simulator_team_row, parent, false)
        return TeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val teamViewHolder = holder as TeamViewHolder
        // The adapter position indexes team.roster directly, which getItemCount also uses for the
        // row count.
        val r: Roster = team.roster[position]
        teamViewHolder.player_pos.text = r.slot
        teamViewHolder.player_pos.backgroundTintList=fragment.requireContext().resources.getColorStateList(
            StatViewsUtils.getPositionColorForSimulatorRankings(r.slot.uppercase())
        )
        // A null result sends the row to the placeholder branch at the end of this method.
        val tempPlayer = SportCache.getCache("nfl").getPlayerFromId(r.playerId)
        if (tempPlayer != null) {
            teamViewHolder.player_name.text = tempPlayer.fullName

            // Reset on every bind because rows are recycled. If several picks match, the last one
            // wins; round 3, pick 7 reads "3.7".
            teamViewHolder.tv_pick_taken.visibility = View.GONE
            for (p in picks) {
                if (p.id == tempPlayer.fpId) {
                    teamViewHolder.tv_pick_taken.visibility = View.VISIBLE
                    teamViewHolder.tv_pick_taken.text =
                        "${p.round}.${p.posInRound}"
                }
            }
            if (tempPlayer.player_image_url != null
                && tempPlayer.player_image_url!!.isNotEmpty()
            ) {
                var pic_url = tempPlayer.player_image_url
                // Swap the small thumbnail path for the larger headshot of the same player
                val index: Int = pic_url!!.indexOf("70x70/")
                // Only a marker after the first character counts. For ".../70x70/abc.jpg" the
                // prefix is kept and the rest becomes "210x210/" plus fpId plus ".jpg"; a URL
                // without the marker loads unchanged.
                if (index > 0) {
                    val newPart = pic_url.substring(0, index)
                    pic_url =
                        newPart + "210x210/" + tempPlayer.fpId + ".jpg"
                }
                Glide.with(fragment.requireContext())
                    .load(pic_url)
                    .placeholder(R.drawable.photo_missing)
                    .circleCrop()
                    .into(teamViewHolder.player_image)
            } else {
                // No image URL, so a fixed missing-headshot image is loaded instead.
                Glide.with(fragment.requireContext())
                    .load("https://images.draftsim.example/images/players/nfl/missing/headshot/500x500.png")
                    .placeholder(R.drawable.photo_missing)
                    .circleCrop()
                    .into(teamViewHolder.player_image)
            }
            teamViewHolder.player_info_position.backgroundTintList =
                fragment.requireContext().resources.getColorStateList(
                    StatViewsUtils.getPositionColorForSimulatorRankings(tempPlayer.position)
                )
            // MLB rows show every position the player holds; other sports show only his single
            // position.
            if (ConfigUtils.isMLB()) {
                teamViewHolder.player_info_position.text = tempPlayer.allPositions
                teamViewHolder.player_info.text = "${tempPlayer.allPositions} - ${tempPlayer.realTeam}"
            } else {
                // A perfect draft uses the hindsight team and last year's bye. A bye of -1 or an
                // empty team leaves player_info blank.
                if (isPerfectDraft) {
                    teamViewHolder.player_info.text = ""
                    val team = SportCache.getCache("nfl").findHindsightTeam(tempPlayer.fpId)
                    if (team != null) {
                        val byeWeek = Helpers.getPreviousYearByeWeek(team)
                        if (byeWeek != -1 && team != "") {
                            val byeWeekValue = "(Bye $byeWeek)"
                            teamViewHolder.player_info.text = "$team $byeWeekValue"
                        }
                    }
                }
                else {
                    // A team with no stored entry yields "-", so the text reads "TEAM (Bye -)". A
                    // stored "0" skips setting the text.
                    val byeWeek = preferences?.getString(tempPlayer.realTeam, "-")
                    if (byeWeek != "0") {
                            val byeWeekValue = "(Bye $byeWeek)"
                            teamViewHolder.player_info.text = "${tempPlayer.realTeam} $byeWeekValue"

                    }
                }
                teamViewHolder.player_info_position.text = tempPlayer.position
            }
            teamViewHolder.player_info_position.visibility=View.VISIBLE
            val sb = SpannableString(tempPlayer.fullName.toString())
            sb.spanWith(tempPlayer.fullName.toString()){
                setWhat(StyleSpan(Typeface.BOLD))
                setFlags(Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The fragment fills this row's tag holder with the player's tag emojis.
            fragment.updateTagEmojis(
                tempPlayer,
                teamViewHolder.ll_playerTagHolder
            )
            teamViewHolder.iv_missing_player.visibility = View.GONE
            // Only the user's own team may move players between slots, so other teams never see
            // the menu.
            if (userTeamSelected) {
                teamViewHolder.iv_more_menu.visibility = View.VISIBLE
                teamViewHolder.iv_more_menu.setOnClickListener {
                        popupWindow = showMovePlayerMenu(tempPlayer,r.slot)
                        // The offsets are raw pixels, not dp, so the popup's place next to the
                        // icon varies with screen density.
                        popupWindow.showAsDropDown(holder.iv_more_menu, -165, -250)
                    }

            }
            else {
                teamViewHolder.iv_more_menu.visibility = View.GONE
            }
            // Tapping anywhere on the row opens the player through the fragment by fpId.
            teamViewHolder.root_layout.setOnClickListener {
                fragment.onPlayerClick(tempPlayer.fpId)
            }

        } else {
            // The placeholder branch must hide every optional view, because a recycled holder may
            // still show the last player's views.
            Glide.with(fragment.requireContext())
                .load("https://images.draftsim.example/images/players/" + "nfl".lowercase() + "/missing/headshot/210x210.png")
                .placeholder(R.drawable.photo_missing)
                .circleCrop()
                .into(teamViewHolder.player_image)
            teamViewHolder.player_info.text = ""
            teamViewHolder.player_name.text = ""
            teamViewHolder.iv_missing_player.visibility = View.VISIBLE
            teamViewHolder.tv_pick_taken.visibility = View.GONE
            teamViewHolder.ll_playerTagHolder.visibility = View.GONE
            teamViewHolder.player_info_position.visibility = View.GONE
            teamViewHolder.iv_more_menu.visibility = View.GONE

        }

    }

    override fun getItemCount(): Int {
        return team.roster.size
    }

    /**
     * Offers each distinct empty slot on the user's roster (playerId 0), other than the current
     * slot, that the player's position may fill. For example, an RB in slot RB with empty BN, FLX
     * and K slots is offered BN and FLX. Each choice becomes a row whose tap moves the player and
     * dismisses this popup.
     */
    fun showMovePlayerMenu(player: FantasyPlayer,currentPosition:String): PopupWindow
    {
        var validSlots = mutableListOf<String>()
        // The user's drafter is the entry at fragment.draft.userPos, not the team this adapter
        // shows.
        for (r in (fragment.draft.drafters[fragment.draft.userPos] as Drafter)!!.roster)
        {
            if(r.playerId == 0L && !validSlots.contains(r.slot) && r.slot!=currentPosition)
            {
                validSlots.add(r.slot)
            }
        }

        var eligibleSlots = getAllAvailableEligiblePositions(player)
        var adapterSlots = mutableListOf<String>()
        adapterSlots.addAll(validSlots)
        // Removes from the copy while it loops over validSlots; removing from the list being
        // looped over would throw ConcurrentModificationException.
        for(s in validSlots)
        {
            if(s !in eligibleSlots)
            {
                adapterSlots.remove(s)
            }
        }

        // Reassigns the shared field, so the rows built below dismiss this popup.
        popupWindow = PopupWindow(fragment.requireContext())
        val inflater = fragment.layoutInflater
        val view = MovePlayerSlotPopupBinding.inflate(inflater)
        for(i in adapterSlots)
        {
            var playerSlotRow = PlayerSlotTextRowBinding.inflate(inflater)
            playerSlotRow.tvMoveSlotPopup.text = fragment.getString(R.string.move_player_slot_row_text,i)
            playerSlotRow.clPlayerSlotTextRow.setOnClickListener{
                fragment.movePlayerSlot(player.fpId,i,fragment.draft.userPos)
                popupWindow.dismiss()
            }
            view.llMovePlayerSlotPopup.addView(playerSlotRow.root)
        }
        popupWindow.apply{
            // A focusable popup takes key events such as back. The transparent background lets a
            // touch outside it close the popup.
            isFocusable = true
            // The width is a fixed 420 pixels, not dp.
            width = 420
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setElevation(10.0F)
            setContentView(view.root)
        }

        return popupWindow
    }

    /**
     * Maps a position to the slot names it may fill, for example "WR" to WR, BN, FLX and SFLX;
     * only QB and the flex positions get SFLX. An unknown position gives "", which splits to one
     * empty name that matches no slot, so the menu has no rows.
     */
    fun getAllAvailableEligiblePositions(player: FantasyPlayer): Array<String>
    {
        val eligiblePosition = when (player.position) {
            "QB" -> "QB,BN,SFLX"
            "RB" -> "RB,BN,FLX,SFLX"
            "WR" -> "WR,BN,FLX,SFLX"
            "TE" -> "TE,BN,FLX,SFLX"
            "K" -> "K,BN"
            "IDP" -> "IDP,BN"
            else -> ""
        }
        return eligiblePosition.split(",").toTypedArray()
    }
}
