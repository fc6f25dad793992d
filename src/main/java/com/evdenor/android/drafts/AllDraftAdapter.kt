/*
 * Shows a mixed list of mock drafts and multi-user drafts in a RecyclerView, with one row layout
 * for each kind. getItemViewType maps each entry of the drafts list to an in-progress, completed
 * or multi-user code. onCreateViewHolder inflates the matching holder, and onBindViewHolder passes
 * it to the bind method for that code. Each bind method casts the entry to MockDraft or
 * MultiUserDraft, fills the row and forwards row taps to the listener with the entry and its
 * position. Multi-user rows keep a CountDownTimer on their holder, which is cancelled and replaced
 * whenever the holder is bound again.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.CircleProgressBar
import com.evdenor.android.R
import com.evdenor.android.Util
import com.evdenor.spanWith
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

/**
 * The drafts list is indexed directly by position in every callback, so its order is the on-screen
 * order.
 */
class AllDraftAdapter (val context: Context, val drafts: ArrayList<Drafts>, val listener: DraftsFragment.EventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes returned by getItemViewType; onCreateViewHolder treats any
     * code other than 1 or 3 as a completed row.
     */
    val INPROGRESS_MOCKS = 1
    val COMPLETED_MOCKS = 2
    val MUD = 3
    val sdf = SimpleDateFormat("MM/dd")

    override fun onCreateViewHolder (parent : ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 3 gets the live multi-user layout and type 1 the in-progress one; every other code,
        // including 2, gets the completed layout.
        when {
            viewType == INPROGRESS_MOCKS -> {
                val view = LayoutInflater.from(context).inflate(R.layout.draft_inprogress_row, parent, false)
                return InProgressViewHolder(view)
            }

            viewType == MUD -> {
                val view = LayoutInflater.from(context).inflate(R.layout.draft_live_mock_draft_row, parent, false)
                return MUDViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.draft_completed_row, parent, false)
                return CompletedViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return drafts.size
    }


    /**
     * Each holder is cast to the class that onCreateViewHolder built for the same view type, and a
     * type with no branch here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {

            holder.itemViewType == MUD -> bindMUDViews(position, holder as MUDViewHolder)

            holder.itemViewType == INPROGRESS_MOCKS -> bindInProgressMock(position, holder as InProgressViewHolder)

            holder.itemViewType == COMPLETED_MOCKS -> bindCompletedMock(position, holder as CompletedViewHolder)
        }

    }

    override fun getItemViewType(position: Int): Int {

        // Mock drafts have type 0 and are split by their inProgress flag; type 2 is a multi-user
        // draft, and any other type falls back to 1, the in-progress layout.
        val draft = drafts[position]

        return when {
            // If the cast to MockDraft throws or inProgress is null, the exception is logged and
            // the row gets in-progress type 1.
            draft.type == 0 -> try {
                when {
                    (draft as MockDraft).inProgress!! -> INPROGRESS_MOCKS

                    else -> COMPLETED_MOCKS
                }
            } catch (e: Exception) {
                Log.e("AllDraftAdapter", "$e")
                1
            }

            draft.type == 2 -> MUD

            else -> 1
        }
    }

    private fun bindInProgressMock(position: Int, holder: InProgressViewHolder) {

        val draft = drafts[position] as MockDraft
        // The click lambda captures the position at bind time, so the listener gets the index the
        // row had when it was last bound.
        holder.row_layout.setOnClickListener{
            listener.onDraftClick(draft, position)
        }

        // This is the fraction of rounds done for the ring, computed in floating point; for
        // example, round 3 of 12 gives 0.25.
        holder.circle_progress.progress = draft.round!!.toFloat() / draft.totalRounds!!

        // For round 3 the text is "Round" with "3" on a second line, and the three spans below are
        // aimed at the round number so that only it is bold, 1.3 times larger and black.
        val string = SpannableString("Round\n${draft.round}")
        string.spanWith("${draft.round}"){
            what = StyleSpan(Typeface.BOLD)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE}

        string.spanWith("${draft.round}"){
            what = RelativeSizeSpan(1.3f)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE}

        string.spanWith("${draft.round}"){
            what = ForegroundColorSpan(Color.parseColor("#000000"))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE}

        holder.round_tv.text = string

        holder.draft_title.text = draft.name

        // The shown title depends only on whether the name contains "mobile" in any case, so "My
        // Mobile Draft" gives the Mobile label and any other name gives the Web label, replacing
        // the name set just above.
        when{
            draft.name!!.lowercase().contains("mobile") -> holder.draft_title.text = "Mobile ${context.getString(R.string.draft_simulator)}"

            else -> holder.draft_title.text = "Web ${context.getString(R.string.draft_simulator)}"
        }

        val problems_desc = "Mock Draft - ${Util.draftTimeLapsed(draft.dateCreated!!)}"
        holder.draft_subtitle.text = problems_desc
    }

    private fun bindCompletedMock(position: Int, holder: CompletedViewHolder) {

        val draft = drafts[position] as MockDraft
        holder.row_layout.setOnClickListener{
            listener.onDraftClick(draft, position)
        }

        when{
            // The checks run in order, so a grade such as "A-" gets the green back, one containing
            // "F" gets the red back, and others such as "B+" get the grey back.
            draft.grade!!.contains("A") -> holder.grade_background.background = context.resources.getDrawable(R.drawable.analysis_grade_back_green)

            draft.grade!!.contains("F") -> holder.grade_background.background = context.resources.getDrawable(R.drawable.analysis_grade_back_red)

            else -> holder.grade_background.background = context.resources.getDrawable(R.drawable.analysis_grade_back_grey)
        }
        holder.gradeText.text = draft.grade

        holder.draft_title.text = draft.name

        when{
            draft.name!!.lowercase().contains("mobile") -> holder.draft_title.text = "Mobile ${context.getString(R.string.draft_simulator)}"

            else -> holder.draft_title.text = "Web ${context.getString(R.string.draft_simulator)}"
        }

        val problems_desc = "Mock Draft - ${Util.draftTimeLapsed(draft.dateCreated!!)}"
        holder.draft_subtitle.text = problems_desc
    }

    private fun bindMUDViews(position: Int, holder: MUDViewHolder) {

        val draft = drafts[position] as MultiUserDraft
        holder.row_layout.setOnClickListener{
            listener.onDraftClick(draft, position)
        }

        val netDate = Date(draft.startTime!!)

        // The start is shown as a 12-hour clock in the device's default time zone, for example
        // 02:30 PM.
        val simpleDateFormat = SimpleDateFormat("hh:mm aa")
        simpleDateFormat.timeZone = TimeZone.getDefault()
        val start_time = simpleDateFormat.format(netDate)

        // Zero or negative means the start has passed, so no countdown is started and the time
        // text shows 0:00.
        val millisUntilDraft = draft.startTime!! - System.currentTimeMillis()

        // The text is reset to black and any timer left from an earlier bind is stopped, because a
        // recycled holder may still be red or counting down for a different draft.
        holder.multi_draft_time.setTextColor(context.resources.getColor(R.color.black))
        holder.timer?.cancel()
        holder.timer = null

        // Count down to the draft start, turning red in the last ten seconds
        if(millisUntilDraft > 0) {
            holder.timer = object : CountDownTimer(millisUntilDraft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The whole seconds left are shown as minutes and padded seconds; for example,
                    // 75,500 ms gives 75 seconds and the text "1:15".
                    val seconds = (millisUntilFinished / 1000).toInt()

                    if (seconds <= 10) {
                        holder.multi_draft_time.setTextColor(context.resources.getColor(R.color.red_timer))
                    }

                    val text = String.format("%01d:%02d", seconds / 60, seconds % 60)
                    holder.multi_draft_time.text = text
                }

                override fun onFinish() {
                    holder.multi_draft_time.text = "0:00"
                }
            }.start()
        } else {
            holder.multi_draft_time.text = "0:00"
        }
        holder.draft_title.text = draft.title
        // This reads, for example, "02:30 PM - 7 of 12 Filled", built from participants and
        // teamCount.
        holder.draft_subtitle.text = "$start_time - ${draft.participants} of ${draft.teamCount} Filled"

    }

    class InProgressViewHolder(inprogressView: View) : RecyclerView.ViewHolder(inprogressView) {

        val row_layout: ConstraintLayout = itemView.findViewById(R.id.row_layout)
        val current_round_layout: ConstraintLayout = itemView.findViewById(R.id.current_round_layout)
        val circle_progress: CircleProgressBar = itemView.findViewById(R.id.circle_progress)
        val round_tv: TextView = itemView.findViewById(R.id.round_tv)
        val draft_title: TextView = itemView.findViewById(R.id.draft_title)
        val draft_subtitle: TextView = itemView.findViewById(R.id.draft_subtitle)
        val divider: LinearLayout = itemView.findViewById(R.id.divider)
    }

    class CompletedViewHolder(completedView: View) : RecyclerView.ViewHolder(completedView) {

        val row_layout: ConstraintLayout = itemView.findViewById(R.id.row_layout)
        val grade_background: RelativeLayout = itemView.findViewById(R.id.grade_background)
        val gradeText: TextView = itemView.findViewById(R.id.gradeText)
        val draft_title: TextView = itemView.findViewById(R.id.draft_title)
        val draft_subtitle: TextView = itemView.findViewById(R.id.draft_subtitle)
        val divider: LinearLayout = itemView.findViewById(R.id.divider)
    }

    class MUDViewHolder(mudView: View) : RecyclerView.ViewHolder(mudView) {

        val row_layout: ConstraintLayout = itemView.findViewById(R.id.row_layout)
        val start_time_layout: RelativeLayout = itemView.findViewById(R.id.start_time_layout)
        val multi_draft_time: TextView = itemView.findViewById(R.id.multi_draft_time)
        val start_text: TextView = itemView.findViewById(R.id.start_text)
        val draft_title: TextView = itemView.findViewById(R.id.draft_title)
        val draft_subtitle: TextView = itemView.findViewById(R.id.draft_subtitle)
        val divider: LinearLayout = itemView.findViewById(R.id.divider)
        /**
         * This holds the countdown running for this row so that the next bind of the holder can
         * cancel it.
         */
        var timer: CountDownTimer? = null
    }

}
