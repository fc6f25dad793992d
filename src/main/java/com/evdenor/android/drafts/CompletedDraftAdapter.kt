/*
 * Lists finished drafts as rows whose taps report the draft and its position to a
 * DraftsFragment.EventListener. onCreateViewHolder inflates each row through view binding at 95%
 * of the parent's measured width, and the ViewHolder keeps the bound views. onBindViewHolder picks
 * a green, grey or red grade background from the letter grade and fills the title and subtitle
 * differently for MockDraft and MultiUserDraft items. Items of any other type get only the click
 * handler and the divider setting.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.Util
import com.evdenor.android.databinding.DraftCompletedRowBinding

import java.text.SimpleDateFormat
import java.util.ArrayList

class CompletedDraftAdapter(
    val context: Context,
    val completedDrafts: ArrayList<Drafts>,
    val listener: DraftsFragment.EventListener
) :
    RecyclerView.Adapter<CompletedDraftAdapter.ViewHolder>() {
    val sdf = SimpleDateFormat("MM/dd")
    var binding: DraftCompletedRowBinding? = null

    class ViewHolder(binding: DraftCompletedRowBinding?) :
        RecyclerView.ViewHolder(binding?.root!!) {
        var rowLayout: ConstraintLayout? = null
        var divider: LinearLayout? = null
        var grade_background: RelativeLayout? = null
        var draft_title: TextView? = null
        var draft_subtitle: TextView? = null
        var gradeText: TextView? = null

        init {
            rowLayout = binding?.root
            divider = binding?.divider
            grade_background = binding?.gradeBackground
            draft_title = binding?.draftTitle
            draft_subtitle = binding?.draftSubtitle
            gradeText = binding?.gradeText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DraftCompletedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.draft_completed_row, parent, false)
        // The width is fixed at creation from the parent's measured width, e.g. a 1000 px parent
        // gives 950 px rows.
        binding!!.root.layoutParams =
            ViewGroup.LayoutParams((parent.measuredWidth * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return completedDrafts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val draft = completedDrafts[position]

        holder.rowLayout?.setOnClickListener {
            listener.onDraftClick(draft, position)
        }

        // Every third row hides its divider
        if ((position + 1) % 3 == 0)
            // (position + 1) % 3 hides the divider at positions 2, 5, 8 and so on. The else branch
            // restores it because a recycled row keeps its last visibility.
            holder.divider?.visibility = View.GONE
        else
            holder.divider?.visibility = View.VISIBLE

        if (draft is MockDraft) {
            // A+ through B+ is green, B through C is grey, and any other value, including grades
            // below C, is red.
            if (listOf("A+", "A", "A-", "B+").contains(draft.grade)) {
                holder.grade_background?.background =
                    context.resources.getDrawable(R.drawable.analysis_grade_back_green)
            } else if (listOf("B", "B-", "C+", "C").contains(draft.grade)) {
                holder.grade_background?.background =
                    context.resources.getDrawable(R.drawable.analysis_grade_back_grey)
            } else {
                holder.grade_background?.background = context.resources.getDrawable(R.drawable.analysis_grade_back_red)
            }

            holder.gradeText?.text = draft.grade
            holder.draft_title?.text = draft.name

            // The name set just above is then replaced. Names containing mobile in any case show
            // Mobile plus the simulator string, and all others show Web.
            if (draft.name!!.lowercase().contains("mobile")) {
                holder.draft_title?.text = "Mobile " + context.getString(R.string.draft_simulator)
            } else {
                holder.draft_title?.text = "Web " + context.getString(R.string.draft_simulator)
            }


            holder.draft_subtitle?.text = "Mock Draft - " + Util.draftTimeLapsed(draft.dateCreated!!)
        } else if (draft is MultiUserDraft) {
            if (listOf("A+", "A", "A-", "B+").contains(draft.grade)) {
                holder.grade_background?.background =
                    context.resources.getDrawable(R.drawable.analysis_grade_back_green)
            } else if (listOf("B", "B-", "C+", "C").contains(draft.grade)) {
                holder.grade_background?.background =
                    context.resources.getDrawable(R.drawable.analysis_grade_back_grey)
            } else {
                holder.grade_background?.background = context.resources.getDrawable(R.drawable.analysis_grade_back_red)
            }

            holder.gradeText?.text = draft.grade
            // Multi-user drafts keep their own title without the Mobile/Web rewrite. Their
            // subtitle is computed from startTime instead of dateCreated.
            holder.draft_title?.text = draft.title

            holder.draft_subtitle?.text = "Mock Draft - " + Util.draftTimeLapsed(draft.startTime)
        }
    }


}
