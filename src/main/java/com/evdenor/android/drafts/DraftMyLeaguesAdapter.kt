/*
 * Shows the user's scheduled drafts in a RecyclerView as one row per ScheduledDraft, followed by
 * one add-league footer. getItemCount adds a slot for the footer, getItemViewType marks the slot
 * at index size as that footer, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder fills a row with team name, league logo, host logo and a draft status, which is
 * live, a date and time, or blank, and sends taps to the DraftsFragment.EventListener. The footer
 * swaps its icons by premium status. A top-level map links integer keys to background drawables.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdenor.android.R
import com.evdenor.android.databinding.DraftMyLeaguesFooterBinding
import com.evdenor.android.databinding.DraftMyLeaguesRowBinding
import com.evdenor.android.league.newTab.view.hostName
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.SvgSoftwareLayerSetter
import com.evdenor.android.util.Helpers
import com.evdenor.draft.ScheduledDraft
import com.evdenor.draftTimeWithinThreeHours
import java.text.SimpleDateFormat

/**
 * scheduledDrafts is read live on every count and bind, so the caller must notify the adapter
 * after changing it.
 */
class DraftMyLeaguesAdapter(val context: Context, val scheduledDrafts: ArrayList<ScheduledDraft>, val listener: DraftsFragment.EventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the view type id of the footer. ROW is 1, so the two ids stay distinct.
     */
    var FOOTER = 0
        private set
    val sdf = SimpleDateFormat("MM/dd")
    val sdf1 = SimpleDateFormat("h:mmaa")
    val ROW = 1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Caches the row's views from the binding so that binding a row does no view lookups.
     */
    class ViewHolderRow(binding: DraftMyLeaguesRowBinding): RecyclerView.ViewHolder(binding.root) {
        var rowLayout: ConstraintLayout = binding.rowLayout
        var leagueAvatarIv: ImageView = binding.leagueAvatarIv
        var leagueTeamNameTv: TextView = binding.leagueTeamNameTv
        var leagueNameTv: TextView = binding.leagueNameTv
        var liveIv: ImageView = binding.liveIv
        var leagueDraftDateTv: TextView = binding.leagueDraftDateTv
        var startDraftButton: TextView = binding.startDraftButton
        // The button as the layout draws it; a row that is not live is put back to it.
        val startDraftText: CharSequence = startDraftButton.text
        val startDraftColors: ColorStateList = startDraftButton.textColors
        val startDraftBackground: Drawable? = startDraftButton.background
        var leagueHostLogo : ImageView = binding.ivLeagueHostLogo
    }

    /**
     * The footer has separate premium and free icons, and binding shows only one of them.
     */
    class ViewHolderFooter(binding: DraftMyLeaguesFooterBinding): RecyclerView.ViewHolder(binding.root) {
        var draftAddLeague: ConstraintLayout = binding.draftAddLeague
        var draftAddPremiumIcon: ImageView = binding.ivPremiumRefresh
        var draftAddPremiumText: TextView = binding.tvPremiumRefresh
        var ivAddLeagueFree: ImageView = binding.ivAddLeagueFree
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than FOOTER gets a row holder.
        return if (viewType == FOOTER) {
            val rowBinding = DraftMyLeaguesFooterBinding.inflate(layoutInflater, parent, false)
            ViewHolderFooter(rowBinding)
        } else {
            val rowBinding = DraftMyLeaguesRowBinding.inflate(layoutInflater, parent, false)
            ViewHolderRow(rowBinding)
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer. With 3 drafts, positions 0 to 2 are rows and 3 is the
        // footer, and an empty list still shows the footer alone.
        return scheduledDrafts.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to the list size is the footer, so the footer is always last.
        return if (scheduledDrafts.size == position) FOOTER else ROW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderRow) {
            // Guards the get below against a position past the end of the list.
            if(scheduledDrafts.size > position ) {
                val scheduledDraft = scheduledDrafts.get(position)
                val userTeamId = scheduledDraft.userTeamId
                // teams must not be null here, or the !! throws. If no team has the user's id, the
                // name text is left as it was.
                val userTeam = scheduledDraft.teams!!.find {
                    it.id == userTeamId
                }
                if (userTeam != null) {
                    holder.leagueTeamNameTv.text = userTeam.name
                }

                // The SVG request is built on every bind but used only for URLs that contain
                // ".svg".
                val svgRequest = Glide.with(context)
                        .`as`(PictureDrawable::class.java)
                        .placeholder(R.drawable.ic_league_placeholder)
                        .listener(SvgSoftwareLayerSetter())

                holder.rowLayout.setOnClickListener {
                    listener.onLeagueSelect(scheduledDraft)
                }
                // Clearing cancels any load still pending for this recycled view before the
                // placeholder is set.
                if (scheduledDraft.logoUrl.isNullOrEmpty()) {
                    Glide.with(context).clear(holder.leagueAvatarIv)
                    holder.leagueAvatarIv.setImageResource(R.drawable.ic_league_placeholder)
                }
                scheduledDraft.logoUrl?.let {
                    if (!it.isNullOrEmpty()) {
                        // A URL with ".svg" anywhere in it is decoded as a PictureDrawable through
                        // SvgSoftwareLayerSetter, and every other URL goes through a plain Glide
                        // load.
                        if (it.contains(".svg")) {
                            svgRequest
                                    .load(Uri.parse(scheduledDraft.logoUrl))
                                    .into(holder.leagueAvatarIv);
                        }
                        else context.let { it1 -> Glide.with(it1).load(scheduledDraft.logoUrl).into(holder.leagueAvatarIv) }
                    }
                }
                holder.leagueNameTv.text = scheduledDraft.leagueName
                // The host name is lowercased before it is mapped to a host logo resource.
                holder.leagueHostLogo.setImageResource(scheduledDraft.hostName.lowercase().let { Helpers.getHostImageResId(it)})
                // Restores the button's layout look first, because the live branch below
                // overwrites its text, color and background and holders are reused. The other two
                // branches rely on this reset.
                holder.startDraftButton.text = holder.startDraftText
                holder.startDraftButton.setTextColor(holder.startDraftColors)
                holder.startDraftButton.background = holder.startDraftBackground
                // The three branches cover a live draft, a draft with a real time, and a draft
                // whose time is null or zero. Only the live branch shows the live icon.
                if (draftTimeWithinThreeHours(scheduledDraft)) {
                    holder.liveIv.setVisibility(View.VISIBLE)
                    holder.leagueDraftDateTv.text = context.getString(R.string.drafting_now)
                    holder.leagueDraftDateTv.setTextColor(context.getColor(R.color.live_draft_red))
                    // && binds tighter than ||, so leagueType 2 always gets the assistant button,
                    // while 10 gets it only when draftType is not 3. For example, type 10 with
                    // draftType 3 falls to the simulator button.
                    if (scheduledDraft.leagueType == 2 || scheduledDraft.leagueType == 10 && scheduledDraft.draftType != 3) {
                        holder.startDraftButton.setText(context.getString(R.string.draft_assistant))
                        holder.startDraftButton.setTextColor(context.getResources().getColor(R.color.text_white));
                        holder.startDraftButton.setBackgroundResource(R.drawable.rounded_button_tab_blue)
                    } else {
                        holder.startDraftButton.setText(context.getText(R.string.draft_simulator))
                        holder.startDraftButton.setTextColor(context.getResources().getColor(R.color.promo_blue));
                        holder.startDraftButton.setBackgroundResource(R.drawable.draft_assistant_btn_background)
                    }
                    // The position passed to onAssistantClick is the one captured at bind time.
                    holder.startDraftButton.setOnClickListener() {
                        listener.onAssistantClick(scheduledDraft, position)
                    }
                } else if (scheduledDraft.draftTime != null && scheduledDraft.draftTime.getTime() != 0L) {
                    holder.liveIv.setVisibility(View.GONE)
                    holder.leagueDraftDateTv.text = (sdf.format(scheduledDraft.draftTime) + " " + sdf1.format(scheduledDraft.draftTime))
                    holder.leagueDraftDateTv.setTextColor(context.getColor(R.color.premium_promo_grey))
                    holder.startDraftButton.setOnClickListener() {
                        listener.onLeagueSelect(scheduledDraft)
                    }
                } else if (scheduledDraft.draftTime == null || scheduledDraft.draftTime.getTime() == 0L) {
                    holder.liveIv.setVisibility(View.GONE)
                    holder.leagueDraftDateTv.text = ""
                    holder.startDraftButton.setOnClickListener() {
                        listener.onLeagueSelect(scheduledDraft)
                    }
                }
            }
        } else {
            // The position check below matches the footer slot that getItemViewType chose.
            when (holder) {
                is ViewHolderFooter -> {
                    if (position == scheduledDrafts.size) {
                        // Premium users see the premium icon and text, and others see the free
                        // icon. Each bind sets all three visibilities, so a reused footer never
                        // keeps the old state.
                        if (ConfigUtils.isPremium(context)) {
                            holder.draftAddPremiumIcon.visibility = View.VISIBLE
                            holder.draftAddPremiumText.visibility = View.VISIBLE
                            holder.ivAddLeagueFree.visibility = View.GONE
                        } else {
                            holder.draftAddPremiumIcon.visibility = View.GONE
                            holder.draftAddPremiumText.visibility = View.GONE
                            holder.ivAddLeagueFree.visibility = View.VISIBLE
                        }
                        holder.draftAddLeague.setOnClickListener() {
                            listener.onAddLeague()
                        }
                    }
                }
            }
        }
    }

}

/**
 * Maps integer keys to background drawables, and several keys share one drawable, such as 1 and
 * 20.
 */
val leagueBackground = mapOf(
    3 to R.drawable.draft_cbs_background,
    1 to R.drawable.draft_espn_background,
    20 to R.drawable.draft_espn_background,
    2 to R.drawable.draft_yahoo_background,
    19 to R.drawable.draft_yahoo_background,
    10 to R.drawable.draft_yahoo_background,
    29 to R.drawable.draft_mfl_background,
    7 to R.drawable.draft_mfl_background,
    13 to R.drawable.draft_ffpc_background,
    25 to R.drawable.draft_ffwc_background,
    26 to R.drawable.draft_fanstar_background,
    22 to R.drawable.draft_fantrax_background,
    17 to R.drawable.draft_fleaflicker_background,
    23 to R.drawable.draft_nffc_background,
    23 to R.drawable.draft_nffc_background,
    32 to R.drawable.draft_dataforce_background,
    30 to R.drawable.draft_sleeperbot_background
)
