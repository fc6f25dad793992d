/*
 * Shows one draft-position slot per team in a waiting-room list, with each item sized to a fifth
 * of the screen width. When a row is bound, it first resets to an open, numbered slot. It then
 * either shows the team that holds that slot or leaves the slot open and clickable. The slot is
 * taken when the team's status is non-empty and not "R". A tap on an open slot reports its
 * zero-based position through the listener passed in.
 */
package com.evdenor.android.waitingroom

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R
import com.evdenor.android.util.FantasyTeam
import com.skyfishjy.library.RippleBackground

class WaitingRoomDraftPositionAdapter (val context: Context, val teams: List<FantasyTeam>, val userPos: Int, val screenWidth: Int, val listener: onClickListener) :
        RecyclerView.Adapter<WaitingRoomDraftPositionAdapter.ViewHolder>() {

    /**
     * Filled slots take a background color by position modulo the array size, so with 12 colors,
     * position 13 reuses index 1, "#FFB055".
     */
    var allColors:Array<String> = arrayOf("#BA2424", "#FFB055", "#FCDB3C", "#14B39D", "#75CC2D", "#258BE2", "#54DCFF", "#6D00F6", "#000000","#AF8441","#FF8D7F","#122078")

    private var recyclerViewWidth : Int = 100

    interface onClickListener{
        fun onPositionAdapterClick(position:Int)

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewWidth = recyclerView.measuredWidth
    }

    override fun getItemCount(): Int {
        if (teams != null)
            return teams.size
        else
            return 10

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.waiting_room_draft_position_item, parent, false)
        // The width is fixed at inflation, so a screenWidth of 1080 pixels gives every item 216
        // pixels.
        view.layoutParams.width = screenWidth/5
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so each bind first restores the numbered "Open" state to clear any
        // team shown there before; position 0 displays "1".
        holder.draftPosition_tv?.text = (position+1).toString()
        holder.teamIcon.visibility = View.GONE
        holder.draftPosition_tv.visibility = View.VISIBLE
        holder.teamName_tv.text = "Open"
        if(position < teams.size)
        {

            // A team with status "R" or no status is shown as an open, clickable slot
            if (teams[position].status != "R" && teams[position].status != null && teams[position].status!!.isNotEmpty()){
                holder.teamIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_helmet))
                holder.teamIcon.visibility = View.VISIBLE
                holder.draftPosition_tv.visibility = View.GONE
                holder.teamName_tv.text = teams[position].name
                holder.teamIcon.setBackgroundColor(Color.parseColor(allColors[position%allColors.size]))
                // Only the slot whose index equals userPos ripples; other filled slots get the
                // border, and any ripple left over from a recycled holder is stopped.
                if (userPos == position){
                    holder.rippleBackground.startRippleAnimation()
                }

                else{
                    holder.circleBackground.setBackgroundResource(R.drawable.circle_border)
                    holder.rippleBackground.stopRippleAnimation()
                }

            }
            else{
                // The click is attached to the number text and passes the zero-based adapter
                // position.
                holder.draftPosition_tv.setOnClickListener {
                    listener.onPositionAdapterClick(position)
                }
                holder.circleBackground.setBackgroundResource(R.drawable.circle_border)
                holder.rippleBackground.stopRippleAnimation()
            }

        }
    }

    /**
     * Looks up the five child views once per inflated item, so binds reuse them instead of
     * searching the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val draftPosition_tv: TextView = view.findViewById(R.id.position_place_holder)
        val teamIcon: ImageView = view.findViewById(R.id.teamIcon)
        val teamName_tv: TextView = view.findViewById(R.id.team_name)
        val circleBackground: View = view.findViewById(R.id.circle_background)
        val rippleBackground: RippleBackground = view.findViewById(R.id.ripple_background)

    }

}
