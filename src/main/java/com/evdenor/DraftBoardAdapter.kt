/*
 * Supplies the views for a draft board table built on AbstractTableAdapter, where columns are
 * Drafter headers, cells are SimulatorPicks and row headers and the corner are empty placeholders.
 * Each cell shows either a drafted player (name, position, team, headshot and a position-colored
 * card) or an empty slot, which may be highlighted as the pick in progress with a live countdown.
 * The countdown comes from one shared StateFlow. Each cell holder collects it in a coroutine in
 * the view lifecycle owner's scope, restarted on every bind and cancelled when the holder is
 * recycled. The sort flag and draft log are replaced through the update methods and are read only
 * when a cell is next bound.
 */
package com.evdenor

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdenor.android.R
import com.evdenor.android.simulator.Drafter
import com.evdenor.android.simulator.NewSimulatorFragment
import com.evdenor.android.simulator.SimulatorPicks
import com.evdenor.android.util.SportCache
import com.evdenor.fp_ui.tableview.adapter.AbstractTableAdapter
import com.evdenor.fp_ui.tableview.adapter.recyclerview.holder.AbstractViewHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * userPos is compared with the column index to pick out the user's header, and draftPositions is
 * indexed by row when the board is not sorted by round.
 */
class DraftBoardAdapter(
    val fragment: NewSimulatorFragment,
    val draftPositions: List<String>,
    val userPos: Int,
    var sortByRound: Boolean = true,
    var draftLog: ArrayList<SimulatorPicks>,
    var countdownClock: StateFlow<String>,
    var viewLifecycleOwner: LifecycleOwner
) : AbstractTableAdapter(fragment.requireContext()) {

    /**
     * Captured once at construction; requireContext throws if the fragment is not attached, so the
     * adapter must be created while it is.
     */
    val context: Context = fragment.requireContext()

    /**
     * Only stores the flag; nothing is redrawn here, so cells change only when they are next
     * bound.
     */
    fun updateSortByRound(sortByRound: Boolean) {
        this.sortByRound = sortByRound
    }

    /**
     * Swaps the list reference used by the round-label scan in onBindCellViewHolder; like the sort
     * flag, it takes effect on the next bind.
     */
    fun updateDraftLog(draftLog: ArrayList<SimulatorPicks>) {
        this.draftLog = draftLog
    }

    /**
     * Row headers carry no content, so they reuse the empty layout.
     */
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.empty_view, parent, false)

        return RowHeaderViewHolder(layout)
    }

    override fun onCreateCornerView(): View {
        return LayoutInflater.from(context).inflate(R.layout.empty_view, null)
    }

    /**
     * Each cell holder keeps the lifecycle owner so its countdown coroutine runs in that owner's
     * lifecycleScope.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.draft_board_cell, null)

        return CellViewHolder(layout, viewLifecycleOwner)
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.draft_board_column_header, null)

        return ColumnHeaderViewHolder(layout)
    }


    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItem: Any, row: Int) {
    }

    /**
     * Every view's visibility is set explicitly on each bind because holders are reused between
     * drafted and empty cells. Any exception, including a failed cast or a failed lookup, is
     * caught and only logged.
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItem: Any, column: Int, row: Int) {
        try {
            var holder = holder as CellViewHolder
            var cellItem = cellItem as SimulatorPicks
            // Restarts countdown collection for this holder; the empty-text check further down
            // reads whatever tvCountDownClock holds at that moment.
            holder.bind(countdownClock);
            // An id above zero marks a drafted player; zero or negative ids are treated as empty
            // slots.
            if (cellItem.id > 0) {
                holder.ivDraftClock.visibility = View.GONE
                holder.tvCountDownClock.visibility = View.GONE
                holder.tvYourPick.visibility = View.GONE
                holder.playerName.visibility = View.VISIBLE
                holder.playerInfo.visibility = View.VISIBLE
                holder.ivPlayerImage.visibility = View.VISIBLE
                holder.roundTv.visibility = View.VISIBLE
                holder.tvRoundUndrafted.visibility = View.GONE
                var player = SportCache.getCache("nfl").getPlayerFromId(cellItem.id)
                var pos = player.position
                // DST entries get no headshot; every other position loads one.
                if (pos == "DST"){
                    holder.ivPlayerImage.visibility = View.GONE
                } else {
                    holder.ivPlayerImage.visibility = View.VISIBLE
                    if (player?.player_image_url != null && player?.player_image_url!!.length > 0) {
                        var playerImageUrl : String = player?.player_image_url!!
                        // The 70x70 segment is swapped for a larger one named by fpId: a URL like
                        // prefix/70x70/x.png becomes prefix/210x210/<fpId>.jpg. Because index must
                        // be above zero, a URL that starts with the segment is left unchanged.
                        val index = playerImageUrl.indexOf("70x70/")
                        if (index > 0) {
                            playerImageUrl =
                            playerImageUrl.substring(0, index) + "210x210/" + player.fpId + ".jpg"
                        }
                        Glide.with(context).load(playerImageUrl).into(holder.ivPlayerImage)
                    } else {
                        // Fallback image used when the player has no URL or an empty one.
                        Glide.with(context).load("https://images.example/images/players/nfl/missing/headshot/500x500.png").into(holder.ivPlayerImage)
                    }
                }
                // pos!! throws on a null position, which lands in the catch below.
                var colorId = StatViewsUtils.getPositionColorForSimulatorRankings(pos!!)
                val color = context.resources.getColorStateList(colorId)
                holder.cardView.setCardBackgroundColor(color)
                var realTeam = player.realTeam
                holder.playerName.text = player.firstName + "\n" + player.lastName
                holder.playerInfo.text = pos + " - " + realTeam
                holder.playerInfo.setTextColor(context.getColor(R.color.black))
                // Clicking a drafted cell passes the player's fpId to the fragment; the empty
                // branch clears this listener so a recycled holder does not keep it.
                holder.clDraftBoardCell.setOnClickListener {
                    fragment.onPlayerClick(player.fpId)
                }
            } else {
                holder.playerName.visibility = View.GONE
                holder.ivPlayerImage.visibility = View.GONE
                holder.clDraftBoardCell.setOnClickListener(null)
                // When not sorted by round, the row index selects a label, e.g. row 2 shows
                // draftPositions[2]; rows at or past the list's size skip this step.
                if (!sortByRound) {
                    if (draftPositions.size > row) {
                        val pos = draftPositions.get(row)
                        holder.playerInfo.text = pos
                        holder.playerInfo.visibility = View.VISIBLE
                    }
                } else {
                    holder.playerInfo.visibility = View.GONE
                }
                // A null showPickAsSelecting counts as false, so the slot is drawn as plain
                // undrafted.
                if (cellItem.showPickAsSelecting != null && cellItem.showPickAsSelecting!!) {
                    // A null isManualAssistant is treated like false, so the your-pick highlight
                    // is shown.
                    if (fragment.isManualAssistant != true) {
                        holder.tvYourPick.visibility = View.VISIBLE
                        holder.roundTv.visibility = View.VISIBLE
                        holder.tvRoundUndrafted.visibility = View.GONE
                        holder.roundTv.setTextColor(context.getColor(R.color.white))
                        holder.cardView.setCardBackgroundColor(context.getColor(R.color.promo_blue))
                        // The clock icon and text are shown only when the countdown text is
                        // non-empty.
                        if (holder.tvCountDownClock.text.isEmpty()){
                            holder.ivDraftClock.visibility = View.GONE
                            holder.tvCountDownClock.visibility = View.GONE
                        } else {
                            holder.ivDraftClock.visibility = View.VISIBLE
                            holder.tvCountDownClock.visibility = View.VISIBLE
                        }
                    } else {
                        holder.ivDraftClock.visibility = View.GONE
                        holder.tvYourPick.visibility = View.GONE
                        holder.tvCountDownClock.visibility = View.GONE
                        holder.tvRoundUndrafted.visibility = View.VISIBLE
                        holder.cardView.setCardBackgroundColor(context.getColor(R.color.queue_counter_empty))
                    }
                } else {
                    holder.ivDraftClock.visibility = View.GONE
                    holder.tvYourPick.visibility = View.GONE
                    holder.tvCountDownClock.visibility = View.GONE
                    holder.tvRoundUndrafted.visibility = View.VISIBLE
                    holder.cardView.setCardBackgroundColor(context.getColor(R.color.queue_counter_empty))
                }
            }
            // Round label is round and posInRound joined by a dot, e.g. round 3, pick 7 gives
            // "3.7"; it is skipped when round is 0 or less.
            if (cellItem.round > 0) {
                holder.roundTv.text = cellItem.round.toString() + "." + cellItem.posInRound
                holder.tvRoundUndrafted.text = cellItem.round.toString() + "." + cellItem.posInRound
            }
            // With an empty log, only a your-pick cell keeps its label.
            if (draftLog.isEmpty() && holder.tvYourPick.visibility == View.GONE) {
                holder.roundTv.text = ""
            } else {
                // Scans the log for an entry with this cell's id: a match writes that entry's
                // label, hides the undrafted label and stops, while each earlier non-match blanks
                // roundTv, so no match leaves it empty.
                for (simulatorPicks in draftLog) {
                    if (simulatorPicks.id == cellItem.id) {
                        holder.roundTv.text = simulatorPicks.round.toString() + "." + simulatorPicks.posInRound
                        holder.tvRoundUndrafted.visibility = View.GONE
                        break
                    } else {
                        holder.roundTv.text = ""
                    }
                }
            }
            // A your-pick cell always shows its own round label, overriding the log scan above.
            if (holder.tvYourPick.visibility == View.VISIBLE) {
                holder.roundTv.text = cellItem.round.toString() + "." + cellItem.posInRound
            }
        } catch (e: java.lang.Exception) {
            Log.e("DraftBoardAdapter", "Failed to bind")
        }
    }

    /**
     * Both branches set typeface and color because column header holders are reused across
     * columns.
     */
    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItem: Any, column: Int) {
        var columnHeaderItem = columnHeaderItem as Drafter
        val holder = holder as ColumnHeaderViewHolder
        if (column == userPos) {
            holder.teamName.setTextColor(context.getResources().getColor(R.color.black))

            // the user's own team is shown in bold
            holder.teamName.setTypeface(null, Typeface.BOLD)
        } else {
            holder.teamName.setTypeface(null, Typeface.NORMAL)
            holder.teamName.setTextColor(Color.parseColor("#666666"))
        }
        holder.teamName.setText(columnHeaderItem.name)
    }

    /**
     * Cancels the holder's countdown coroutine before handing the holder back for reuse.
     */
    override fun onViewRecycled(holder: AbstractViewHolder) {
        (holder as CellViewHolder).unbind()

        super.onViewRecycled(holder)
    }

    class RowHeaderViewHolder(v: View) : AbstractViewHolder(v) {
        val emptyView: ConstraintLayout = v.findViewById(R.id.emptyView);
    }

    /**
     * Child views are looked up once per holder; countdownJob tracks the single collection running
     * for it.
     */
    class CellViewHolder(v: View, val viewLifecycleOwner: LifecycleOwner) : AbstractViewHolder(v) {
        val playerName: TextView = v.findViewById(R.id.player_name)
        val cardView: CardView = v.findViewById(R.id.card_view)
        val playerInfo: TextView = v.findViewById(R.id.player_info)
        val roundTv: TextView = v.findViewById(R.id.round_tv)
        val tvYourPick: TextView = v.findViewById(R.id.tv_your_pick_draft_cell)
        val ivDraftClock: ImageView = v.findViewById(R.id.iv_draft_sim_cell_clock)
        val tvCountDownClock: TextView = v.findViewById(R.id.tv_countdown_clock_draft_board_cell)
        val clDraftBoardCell: ConstraintLayout = v.findViewById(R.id.cl_draft_cell)
        val ivPlayerImage : ImageView = v.findViewById(R.id.tv_draft_cell_player_image)
        val tvRoundUndrafted: TextView = v.findViewById(R.id.round_tv_undrafted)
        private var countdownJob: Job? = null

        /**
         * The previous job is cancelled first so a rebound holder never has two collectors writing
         * the same TextView. Collecting a StateFlow does not complete on its own, so the job runs
         * until cancelled here, in unbind, or with the lifecycle scope. A null flow just clears
         * the text.
         */
        fun bind(countdownClock: StateFlow<String>?) {
            countdownJob?.cancel()
            if (countdownClock != null) {
                countdownJob = viewLifecycleOwner.lifecycleScope.launch {
                    countdownClock.collect { time ->
                        tvCountDownClock.text = time
                    }
                }
            } else {
                tvCountDownClock.setText("")
            }
        }

        /**
         * Clearing the reference as well lets the next bind start without a leftover job.
         */
        fun unbind() {
            countdownJob?.cancel()
            countdownJob = null
        }
    }

    class ColumnHeaderViewHolder(v: View) : AbstractViewHolder(v) {
        val teamName: TextView = v.findViewById(R.id.team_name)
    }

    /**
     * All cells share one view type, so any cell holder can be bound to any cell.
     */
    override fun getCellItemViewType(column: Int): Int {
        return 0;
    }

    /**
     * Row headers likewise use a single view type.
     */
    override fun getRowHeaderItemViewType(row: Int): Int {
        return 0;
    }
    /**
     * Column headers also use a single view type.
     */
    override fun getColumnHeaderItemViewType(column: Int): Int {
        return 0;
    }
}
