/*
 * Shows multi-user drafts in a RecyclerView. Each row holds a title, the local start time, how
 * many of the teams are filled, and a live countdown to the start. onCreateViewHolder inflates a
 * row binding, and the ViewHolder sizes that row from the parent width. onBindViewHolder fills the
 * row and starts a CountDownTimer kept on the holder, which onViewRecycled cancels. Row clicks and
 * the end of a countdown go to the listener with the draft and the holder's current adapter
 * position.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.databinding.DraftLiveMockDraftRowBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MUDDraftAdapter(val context: Context, val mudDrafts: ArrayList<MultiUserDraft>, val listener: DraftsFragment.EventListener) : RecyclerView.Adapter<MUDDraftAdapter.ViewHolder>() {
    val sdf = SimpleDateFormat("MM/dd")
    /**
     * Only the most recently inflated row is held here; each ViewHolder keeps its own views.
     */
    var binding: DraftLiveMockDraftRowBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DraftLiveMockDraftRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return mudDrafts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val draft = mudDrafts[holder.adapterPosition]

        holder.row_layout?.setOnClickListener {listener.onDraftClick(draft,holder.adapterPosition)}

        val date = Date(draft.startTime)
        val formatter = SimpleDateFormat("hh:mm aa")
        formatter.timeZone = TimeZone.getDefault()
        val formattedTime = formatter.format(date)

        // Milliseconds left until the start; zero or less means the draft has already started.
        val differ: Long = draft.startTime - System.currentTimeMillis()
        holder.multi_draft_time?.setTextColor(context.resources.getColor(R.color.black))
        // Hides the divider on every third row, at 0-based positions 2, 5, 8 and so on.
        if((holder.adapterPosition+1)%3 ==0){
            holder.divider?.visibility = View.GONE
        } else {
            holder.divider?.visibility = View.VISIBLE
        }
        //Set timer for start time
        if (holder.timer != null) {
            holder.timer?.cancel()
        }
        if (differ > 0) {
            holder.timer = object : CountDownTimer(differ, 1000) {
                override fun onTick(p0: Long) {
                    val seconds = (p0 / 1000).toInt()
                    if(seconds <= 10){
                        holder.multi_draft_time?.setTextColor(context.resources.getColor(R.color.red_timer))
                    }
                    // For example, 75000 ms left gives 75 seconds, shown as "1:15".
                    holder.multi_draft_time?.text = String.format("%01d:%02d", seconds / 60, seconds % 60)
                }

                override fun onFinish() {
                    try {
                        holder.multi_draft_time?.text = "0:00"
                        holder.timer!!.cancel()
                        listener.onTimerFinished(draft,holder.adapterPosition)
                    } catch (e: Exception) {
                    }
                }
            }.start()
        } else {
            holder.multi_draft_time?.text = "0:00"
        }

        holder.draft_title?.text = draft.title
        holder.draft_subtitle?.text = "${formattedTime} - ${draft.participants} of ${draft.teamCount} Filled"
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops a row leaving the screen from ticking on.
        if (holder.timer != null) holder.timer?.cancel()
    }

    class ViewHolder(binding: DraftLiveMockDraftRowBinding?, parent: ViewGroup) : RecyclerView.ViewHolder(binding!!.root) {
        var row_layout: ConstraintLayout? = binding?.rowLayout
        var multi_draft_time: TextView? = binding?.multiDraftTime
        var draft_title: TextView? = binding?.draftTitle
        var divider = binding?.divider
        var draft_subtitle: TextView? = binding?.draftSubtitle
        var timer: CountDownTimer? = null

        init {
            // Rows take 95% of the parent's measured width, so a 1000 px parent gives 950 px.
            binding?.root?.layoutParams = ViewGroup.LayoutParams((parent.measuredWidth * .95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
