/*
 * Shows one row per tag for a single player and keeps each checkbox in step with whether that
 * tag's id list holds the player's fpId. Checking or unchecking a row changes that list, tells the
 * activity's helper, redraws the cheat sheet and emoji holder, then rebinds every row. Every bind
 * recounts the player's tags into tagsSelected, and that count disables unchecked rows once three
 * are reached.
 */
package com.evdenor.android.cheatsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.PlayerTagsMap
import com.evdenor.TagPlayer
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.databinding.CheatsheetPlayerTagBottomSheetRowBinding
import com.evdenor.android.util.FantasyPlayer

import java.util.ArrayList

/**
 * Adapter for player tag bottom sheet items
 */
class PlayerTagBottomSheetAdapter(
    var activity: CheatSheetActivity,
    val context: Context,
    val playerTagList: ArrayList<TagPlayer>,
    val player: FantasyPlayer
) : RecyclerView.Adapter<PlayerTagBottomSheetViewHolder>() {
    /**
     * Count of tags holding the player's fpId, recomputed by countCurrentTags on each bind, so it
     * is current only just after that call.
     */
    var tagsSelected = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerTagBottomSheetViewHolder {
        val itemBinding = CheatsheetPlayerTagBottomSheetRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerTagBottomSheetViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return playerTagList.size
    }

    override fun onBindViewHolder(holder: PlayerTagBottomSheetViewHolder, position: Int) {
        val playerTag = playerTagList[position]
        holder.cbPlayerTag.isChecked = playerTag.playerIds.contains(player.fpId)
        holder.tvTagEmoji.text = playerTag.emoji
        holder.tvTagLabel.text = playerTag.text
        // Only non-default tags show the edit link.
        if (!playerTag.isDefault) {
            holder.tvEditTag.visibility = View.VISIBLE
        } else {
            holder.tvEditTag.visibility = View.GONE
        }
        //show form edit player tag
        holder.tvEditTag.setOnClickListener {
            activity.cheatSheetHelper.showCreateEmojiBottomsheet(playerTag)
        }
        //check how many tags are available and enable/disable checkboxes accordingly
        countCurrentTags(playerTagList, player)
        // Example: with three tags holding the player, tagsSelected is 3, so each unchecked row is
        // disabled and dimmed to 0.33, while checked rows stay enabled so they can still be
        // unchecked.
        if (tagsSelected >= 3
            && !holder.cbPlayerTag.isChecked
        ) {
            holder.cbPlayerTag.isEnabled = false
            holder.cbPlayerTag.alpha = 0.33f
            holder.tvTagEmoji.alpha = 0.33f
            holder.tvTagLabel.alpha = 0.33f
        } else {
            holder.cbPlayerTag.isEnabled = true
            holder.cbPlayerTag.alpha = 1.0f
            holder.tvTagEmoji.alpha = 1.0f
            holder.tvTagLabel.alpha = 1.0f
        }
        // A click toggles isChecked before this listener runs, so the new state picks the branch;
        // the contains checks stop a duplicate add or the removal of an absent id.
        holder.cbPlayerTag.setOnClickListener {
            if (holder.cbPlayerTag.isChecked) {
                if (!playerTag.playerIds.contains(player.fpId)) {
                    playerTag.playerIds.add(player.fpId)
                    activity.cheatSheetHelper.updatePlayerTagsOnCheck(true, playerTag, player)
                }
            } else if (playerTag.playerIds.contains(player.fpId)) {
                playerTag.playerIds.remove(player.fpId)
                // Unchecking also removes the player from the shared PlayerTagsMap instance.
                PlayerTagsMap.getInstance().removePlayerTag(player.fpId)
                activity.cheatSheetHelper.updatePlayerTagsOnCheck(false, playerTag, player)
            }
            activity.fillCheatSheet()
            activity.cheatSheetHelper.updatePlayerTagBottomSheetPlayerTagEmojis(player, activity.cheatSheetHelper.llCheatsheetPlayerTagEmojiHolder)
            // Rebinding all rows reruns the limit check, so rows are disabled or re-enabled once
            // the count changes.
            notifyDataSetChanged()
        }
    }
    //get count of currently checked player tags
    fun countCurrentTags(playerTagList: ArrayList<TagPlayer>, player: FantasyPlayer) {
        // Reset first so counts from earlier binds don't accumulate.
        tagsSelected = 0
        for (tag in playerTagList) {
            if (tag.playerIds.contains(player.fpId)) {
                tagsSelected++
            }
        }
    }
}
