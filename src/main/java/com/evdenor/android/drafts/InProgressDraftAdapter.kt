/*
 * RecyclerView adapter that shows each in-progress draft as a row with a circular round-progress
 * indicator, a styled "Round N" label, a title and an elapsed-time subtitle. onBindViewHolder
 * picks one of two binding paths by the item's runtime type, MockDraft or MultiUserDraft, and
 * derives the round and the progress fraction from that type's fields. The ViewHolder copies its
 * views out of the inflated binding once, so binding only reads them. Tapping a row passes the
 * draft and its bound position to the listener.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.CircleProgressBar
import com.evdenor.android.R
import com.evdenor.android.Util
import com.evdenor.android.databinding.DraftInprogressRowBinding
import com.evdenor.spanWith

import java.text.SimpleDateFormat
import java.util.Locale

class InProgressDraftAdapter(val context: Context, val upcomingDrafts: ArrayList<Drafts>, val listener: DraftsFragment.EventListener):
    RecyclerView.Adapter<InProgressDraftAdapter.ViewHolder>() {
    /**
     * Holds the most recently inflated row binding; each onCreateViewHolder call replaces it
     * before handing it to a new ViewHolder.
     */
    var binding: DraftInprogressRowBinding?=null
    val sdf=SimpleDateFormat("MM/dd")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InProgressDraftAdapter.ViewHolder {
        binding= DraftInprogressRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return upcomingDrafts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drafts=upcomingDrafts[position]
        // The smart cast from this type check gives access to MockDraft's round, totalRounds, name
        // and dateCreated.
        if(drafts is MockDraft) {
            holder.row_layout?.setOnClickListener {
                // The position is the one captured at bind time, not looked up when the click
                // happens.
                listener.onDraftClick(drafts, position)
            }
            val draft=drafts
            // Progress is a 0..1 fraction from the stored round and total, e.g. round 4 of 16
            // gives 0.25.
            holder.circle_progress?.progress = draft.round.toFloat() / draft.totalRounds.toFloat()
            val string = "Round\n${draft.round}"
            val text = SpannableString(string).apply {
                // spanWith is given the round number's text; the three spans add bold, 1.3x size
                // and black colour.
                spanWith(draft.round.toString()) {
                    setWhat(StyleSpan(Typeface.BOLD))
                    setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spanWith(draft.round.toString()) {
                    setWhat(RelativeSizeSpan(1.3f))
                    setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spanWith(draft.round.toString()) {
                    setWhat(ForegroundColorSpan(Color.parseColor("#000000")))
                    setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            holder.round_tv?.setText(text)
            holder.draft_title?.setText(draft.name)
            // The check uses lower-cased text, so "MOBILE" or "Mobile" in the name also picks the
            // mobile title; any other name gets the web title.
            if(draft.name.lowercase(Locale.getDefault()).contains("mobile")){
                holder.draft_title?.setText("Mobile ${context.getString(R.string.draft_simulator)}")
            }else{
                holder.draft_title?.setText("Web ${context.getString(R.string.draft_simulator)}")
            }
            // dateCreated must be non-null here, because the !! throws otherwise.
            holder.draft_subtitle?.setText("Mock Draft - ${Util.draftTimeLapsed(draft.dateCreated!!)}")
        }else if(drafts is MultiUserDraft){
            holder.row_layout?.setOnClickListener {
                listener.onDraftClick(drafts, position)
            }
            val draft=drafts
            // One round per comma-separated position: "QB,RB,WR" gives 3.
            val totalRounds=draft.positions.split(",").size
            // Rounds completed so far, rounded up: 13 picks in a 12-team draft gives 13/12 ≈ 1.08,
            // so round 2, and 0 picks gives round 0.
            val round = Math.ceil(draft.pickCount.toDouble()/draft.teamCount).toInt()
            // With round 2 and three positions, progress is 2/3 ≈ 0.67.
            holder.circle_progress?.progress = round.toFloat() / totalRounds.toFloat()
            val string = "Round\n${round}"
            val text = SpannableString(string).apply {
                spanWith(round.toString()) {
                    setWhat(StyleSpan(Typeface.BOLD))
                    setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spanWith(round.toString()) {
                    setWhat(RelativeSizeSpan(1.3f))
                    setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spanWith(round.toString()) {
                    setWhat(ForegroundColorSpan(Color.parseColor("#000000")))
                    setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            holder.round_tv?.setText(text)
            holder.draft_title?.setText(draft.title)
            holder.draft_subtitle?.setText("Mock Draft - ${Util.draftTimeLapsed(draft.startTime)}")
        }
    }

    /**
     * The binding must not be null, because binding?.root!! throws when it is.
     */
    class ViewHolder(binding: DraftInprogressRowBinding?, parent: ViewGroup): RecyclerView.ViewHolder(binding?.root!!){
        var row_layout: ConstraintLayout?=null
        var circle_progress: CircleProgressBar?=null
        var round_tv: TextView?=null
        var draft_title: TextView?=null
        var draft_subtitle: TextView?=null
        init {
            row_layout= binding?.rowLayout
            // Each row is 95% of the parent's measured width at creation time, e.g. 1080 px gives
            // 1026 px, and its height wraps its content.
            row_layout?.layoutParams=ViewGroup.LayoutParams((parent.measuredWidth * .95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            circle_progress=binding?.circleProgress
            round_tv=binding?.roundTv
            draft_title=binding?.draftTitle
            draft_subtitle=binding?.draftSubtitle
        }
    }
}
