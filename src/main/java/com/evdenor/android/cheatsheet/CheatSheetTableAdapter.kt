/*
 * Turns one set of draft rankings into a filtered player list and feeds it to a table view where
 * each row is one player and each column is one kind of cell: detail, ECR, ADP, tag, user note and
 * expert note. The init block filters the ranked IDs once into players and also publishes that
 * same list object through the companion's playerList. The table framework then asks for a view
 * type per column, creates the matching holder and calls the bind methods with a row index into
 * players. Each cell and row-header bind ends by applying search highlighting and then edit-mode
 * highlighting, both read from CheatSheetHelper's static state, so in edit mode the edit colour
 * overwrites the search colour. Taps are routed back to the activity and its cheatSheetHelper.
 */
package com.evdenor.android.cheatsheet

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evdenor.PlayerTagsMap
import com.evdenor.StatViewsUtils
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.fp_ui.tableview.adapter.AbstractTableAdapter
import com.evdenor.fp_ui.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evdenor.playercards.objects.dpi
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.squareup.picasso.Picasso

/**
 * Constructor arguments drive filtering and layout: a negative statCodeSort turns off the stat
 * filter, selectedAvailIdx 1 hides taken players, 2 keeps only taken players and any other value
 * keeps both, and syncMode 1 hides the ranking-edit controls in the row headers.
 */
class CheatSheetTableAdapter(var activity: CheatSheetActivity, var context: Context, var rankings: DraftRankings, var statCodeSort: Int, var syncMode: Int, var selectedAvailIdx: Int, var takenPlayers: Set<Long>) : AbstractTableAdapter(context) {

    /**
     * These codes serve both as cell view types and as the entries of playerRowInfoArray, so the
     * column order, the view type and the bind routine all agree on a single number per column.
     */
    companion object {
        const val PLAYER_DETAIL = 0
        const val ECR = 1
        const val ADP = 2
        const val TAG = 3
        const val USER_NOTE = 4
        const val EXPERT_NOTE = 5

        /**
         * Shared across all instances: every newly built adapter replaces it with its own players
         * list, the same object and not a copy, so later changes to that adapter's players show up
         * through playerList too.
         */
        var playerList: List<FantasyPlayer> = ArrayList()
    }

    var DISABLED_TEXT = Color.rgb(150, 150, 150)

    /**
     * Maps a column index to its cell type. Because the entries run 0 to 5 in order, column 3 is
     * TAG. A column index outside 0..5 throws when it is looked up here.
     */
    private val playerRowInfoArray = arrayOf(PLAYER_DETAIL, ECR, ADP, TAG, USER_NOTE, EXPERT_NOTE)
    var players: MutableList<FantasyPlayer> = ArrayList()

    lateinit var ivPlayerDetailTag: ImageView
    var playerTag: TextView? = null

    /**
     * Walks rankings.playerIDs in order, so a player's row index plus one is its rank among the
     * kept players. Example: with ids [5, 6], takenPlayers {5} and selectedAvailIdx 1, only player
     * 6 is kept, and it becomes row 0 with rank 1.
     */
    init {
        val sportCache = SportCache.getCache(rankings.sport)
        for (id in this.rankings.playerIDs) {
            // Logs an error-level line when the ID is one of three fixed values. Filtering is not
            // affected.
            if (id == 7354001L || id == 7354002L || id == 7354L)
                Log.e("OhtaniId", id.toString())
            // IDs that the sport cache cannot resolve are dropped quietly rather than shown as
            // empty rows.
            val player = sportCache.getPlayerFromId(id) ?: continue
            // Players outside the activity's current universe for this sport are dropped.
            if (!(player.isInUniverse(rankings.sport, activity.universe))) continue

            // Skip players without a stat or projection for the sorted stat code
            if ((this.statCodeSort >= 0) &&
                (player.getStatOrProjection(this.statCodeSort, 0) == null)
            ) continue

            // Filter out actual taken players if in taken/avail mode (1)
            if ((this.selectedAvailIdx == 1) && (takenPlayers.contains(id))) continue

            // Filter out actual NOT taken players if in taken/avail mode (2)
            if ((this.selectedAvailIdx == 2) && (!takenPlayers.contains(id))) continue
            (players as ArrayList).add(player)
        }
        // Published after the loop, so readers of playerList always see the fully filtered list.
        playerList = this.players
    }

    /**
     * All column headers share one view type, and so do all row headers, so each side uses a
     * single holder class.
     */
    override fun getColumnHeaderItemViewType(column: Int): Int {
        return 0
    }

    override fun getRowHeaderItemViewType(row: Int): Int {
        return 0
    }

    override fun onCreateColumnHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Column headers are inflated from an empty layout and the column-header bind below does
        // nothing, so the table shows no header text.
        val view = LayoutInflater.from(context).inflate(R.layout.empty_view, parent, false)
        return ColumnHeaderViewHolder(view)
    }

    override fun onCreateRowHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cheatsheet_player_row_header, parent, false)
        return RowHeaderViewHolder(view)
    }

    /**
     * Cell view types depend only on the column and not on the row, so all cells in one column
     * reuse the same holder class.
     */
    override fun getCellItemViewType(column: Int): Int {
        return playerRowInfoArray[column]
    }

    /**
     * Inflated without a parent because the corner view is not attached to a list, and it stays
     * blank.
     */
    override fun onCreateCornerView(): View {
        return LayoutInflater.from(context).inflate(R.layout.empty_view, null)
    }

    override fun onCreateCellViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type in playerRowInfoArray has its own branch here. The blank-cell fallback
        // is reached only for a type outside 0..5.
        return when (viewType) {
            PLAYER_DETAIL -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cheatsheet_table_player_details_cell, parent, false)
                PlayerDetailViewHolder(view, context)
            }
            ECR -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cheatsheet_table_player_ecr_cell, parent, false)
                EcrViewHolder(view)
            }
            ADP -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cheatsheet_table_player_adp_cell, parent, false)
                AdpViewHolder(view)
            }
            TAG -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cheatsheet_table_player_tag_cell, parent, false)
                TagViewHolder(view, context)
            }
            USER_NOTE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cheatsheet_table_player_user_notes_cell, parent, false)
                UserNotesViewHolder(view)
            }
            EXPERT_NOTE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cheatsheet_table_player_expert_notes_cell, parent, false)
                ExpertNotesViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cheatsheet_table_player_blank_cell, parent, false)
                CellViewHolder(view)
            }
        }
    }

    /**
     * Left empty on purpose: the column headers carry no data.
     */
    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItem: Any,
        column: Int
    ) {
    }

    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItem: Any,
        row: Int
    ) {
        // A row index past the end of players leaves the holder unchanged, so a recycled holder
        // keeps whatever it showed before.
        if (players.isNotEmpty()) {
            if (players.size > row) {
                val player = players.get(row)
                val rowHeaderViewHolder = holder as RowHeaderViewHolder
                // Turns the 0-based row into the displayed rank: row 0 shows "1" and row 9 shows
                // "10".
                val rankNumber = row + 1

                // Looks up a colour resource ID for the player's position. It is used below as the
                // fill of the position badge.
                val positionColor = player.position.let {
                    StatViewsUtils.positionTagColorResourceMap(
                        it
                    )
                }
                // Recycled holders keep the visibility and margins from their last bind, so both
                // branches set them explicitly. In sync mode the ranking icon becomes INVISIBLE
                // and its start margin drops to 0.
                if (syncMode == 1) {
                    rowHeaderViewHolder.apply {
                        tvCheatSheetPlayerHolderEditMove.visibility = View.GONE
                        ivCheatSheetEditPlayerRanking.visibility = View.INVISIBLE
                        (ivCheatSheetEditPlayerRanking.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.marginStart = 0
                            ivCheatSheetEditPlayerRanking.layoutParams = this
                        }
                    }
                } else {
                    rowHeaderViewHolder.apply {
                        tvCheatSheetPlayerRanking.visibility = View.VISIBLE
                        tvCheatSheetPlayerHolderEditMove.visibility = View.VISIBLE
                        ivCheatSheetEditPlayerRanking.visibility = View.VISIBLE
                        (ivCheatSheetEditPlayerRanking.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // The margin is a raw pixel value, not density-scaled.
                            this.marginStart = 15
                            ivCheatSheetEditPlayerRanking.layoutParams = this
                        }
                        // The accessibility label carries the 1-based rank, for example "Player
                        // Ranking 3" for row 2.
                        ivCheatSheetEditPlayerRanking.contentDescription =
                            "Player Ranking $rankNumber"
                    }
                }
                rowHeaderViewHolder.tvCheatSheetPlayerRanking.text = rankNumber.toString()
                rowHeaderViewHolder.tvCheatsheetPlayerPosition.text = player.position
                rowHeaderViewHolder.tvCheatsheetPlayerPosition.contentDescription =
                    "Player Position ${player.position}"
                // Builds a rounded shape with a 6-pixel radius on every corner and fills it with
                // the position colour, giving the position label a colour-coded badge background.
                val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        6f
                    )
                    .build()
                val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
                materialShapeDrawable.fillColor = ContextCompat.getColorStateList(
                    context,
                    positionColor
                )
                ViewCompat.setBackground(
                    rowHeaderViewHolder.tvCheatsheetPlayerPosition,
                    materialShapeDrawable
                )

                // A null or empty image URL falls back to a fixed default headshot. In both cases
                // the empty_image placeholder is shown while Picasso loads.
                if (player.player_image_url == null || player.player_image_url.isEmpty()) {
                    Picasso.get().load("https://images.sportsdata.example/images/players/nfl/missing/headshot/500x500.png").placeholder(R.drawable.empty_image)
                        .into(rowHeaderViewHolder.ivCheatsheetPlayerImage)
                } else {
                    Picasso.get().load(player.player_image_url).placeholder(R.drawable.empty_image)
                        .into(rowHeaderViewHolder.ivCheatsheetPlayerImage)
                }

                // The order matters: search highlighting is applied first, and the edit-state pass
                // after it can overwrite the background.
                highlightSearchedPlayer(row, rowHeaderViewHolder.vRowHeader)
                highlightEditPlayerRowHeader(
                    player,
                    rowHeaderViewHolder.vRowHeader,
                    rowHeaderViewHolder.ivCheatSheetEditPlayerRanking,
                    rowHeaderViewHolder.tvCheatsheetEditPlayerDone,
                    rowHeaderViewHolder.tvCheatSheetPlayerHolderEditMove,
                    rowHeaderViewHolder.tvCheatSheetPlayerRanking,
                    rowHeaderViewHolder.ivCheatsheetPlayerImage,
                    rowHeaderViewHolder.clPlayerRowHeader
                )
            }
        }
    }

    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItem: Any,
        column: Int,
        row: Int
    ) {
        // Any exception here is logged and the cell is left as it was. This includes a holder
        // whose class does not match its column's type, which fails at the cast.
        try {
            if (players.isNotEmpty()) {
                if (players.size > row) {
                    val player = players.get(row)
                    // The branch is chosen by the column's type from playerRowInfoArray, and it
                    // must match the holder created for that same type in onCreateCellViewHolder.
                    when (playerRowInfoArray[column]) {
                        PLAYER_DETAIL -> bindPlayerDetail(
                            holder as PlayerDetailViewHolder,
                            player,
                            row
                        )
                        ECR -> bindECR(holder as EcrViewHolder, player, row)
                        ADP -> bindADP(holder as AdpViewHolder, player, row)
                        TAG -> bindTAG(holder as TagViewHolder, player, row)
                        USER_NOTE -> bindUserNote(holder as UserNotesViewHolder, player, row)
                        EXPERT_NOTE -> bindExpertNote(holder as ExpertNotesViewHolder, player, row)
                        else -> bindEmptyView()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("CheatSheetTableAdapter", "Failed to bind cell at row $row, column $column", e)
        }
    }

    private fun bindPlayerDetail(
        playerDetailViewHolder: PlayerDetailViewHolder,
        player: FantasyPlayer?,
        row: Int
    ) {
        // Bye weeks are read from the MyPreferences store, keyed by the player's team.
        val sharedPref = activity.getSharedPreferences(
            "MyPreferences", Context.MODE_PRIVATE
        )
        if (player != null) {
            // A team with no stored bye yields an empty string, so the text ends in "Bye " with
            // nothing after it.
            val playerInfo =
                "${player.positionId} (${player.realTeam}) Bye ${sharedPref.getString(player.realTeam, "")}"
            // Full names of 16 or more characters switch to shortName. A 15-character full name is
            // still shown in full.
            if (player.fullName.length >= 16) {
                playerDetailViewHolder.tvPlayerName.text = player.shortName
            } else {
                playerDetailViewHolder.tvPlayerName.text = player.fullName
            }
            playerDetailViewHolder.tvPlayerInfo.text = playerInfo
            // The holder is recycled, so old emojis are removed first. Without this step the tags
            // from earlier rows would pile up.
            playerDetailViewHolder.llPlayerTagHolder.removeAllViews()
            // Adds one 12-size emoji for each tag whose ID list contains this player, so a player
            // in two tags shows two emojis.
            for (playerTag in PlayerTagsMap.getInstance().playerTagList) {
                if (playerTag.playerIds.contains(player.fpId)) {
                    activity.cheatSheetHelper.addEmojiToHolder(
                        playerTag.emoji,
                        playerDetailViewHolder.llPlayerTagHolder,
                        12f
                    )
                }
            }
            // The emoji holder collapses when no tag matched, so it takes no space in the cell.
            if (playerDetailViewHolder.llPlayerTagHolder.childCount > 0) {
                playerDetailViewHolder.llPlayerTagHolder.visibility = View.VISIBLE
            } else {
                playerDetailViewHolder.llPlayerTagHolder.visibility = View.GONE
            }
            highlightSearchedPlayer(row, playerDetailViewHolder.vPlayerDetailCell)
            playerDetailViewHolder.let {
                highlightEditPlayer(player, playerDetailViewHolder.vPlayerDetailCell)
                // Tapping anywhere in the detail cell opens the player card for this row's player.
                playerDetailViewHolder.clPlayerDetailsCell.setOnClickListener {
                    activity.displayPlayerCard(player)
                }
            }
        }
    }

    /**
     * Reads the ECR rank from the cache named "nfl", keyed by the rankings' position filter and
     * the activity's scoring type. In MLB, two fixed IDs are replaced by one fixed player from
     * that cache, and one of them uses the "SP" key instead of the filter.
     */
    private fun bindECR(holder: EcrViewHolder, fantasyPlayer: FantasyPlayer?, row: Int) {
        if (fantasyPlayer != null) {
            var projectedEcr = rankings.positionFilter
            var player: FantasyPlayer = fantasyPlayer

            if (ConfigUtils.isMLB()) {
                player =
                    if (fantasyPlayer.fpId == 7354001L || fantasyPlayer.fpId == 7354002L) {
                        // pick player from NFL cache
                        SportCache.getCache("nfl").getPlayerFromId(7354L)
                    } else {
                        fantasyPlayer
                    }

                if (fantasyPlayer.fpId == 7354002L)
                    projectedEcr = "SP"
            }

            val ecrData = SportCache.getCache("nfl").getEcr(projectedEcr, activity.scoringType)
            // The rank is the index in the ECR ID list plus one. A player who is missing gets
            // index -1, so r becomes 0 and the cell shows "-". A player at index 0 shows "1".
            var r = ecrData.playerIDs.indexOf(player.fpId) + 1
            val ecrNumber = if (r == 0) {
                "-"
            } else {
                r.toString()
            }
            holder.tvEcrNumber.text = ecrNumber

            highlightSearchedPlayer(row, holder.vEcrCell)
            highlightEditPlayer(player, holder.vEcrCell)
        }
    }

    /**
     * ADP comes from the cache of the player's own sport. In MLB the same two fixed IDs are first
     * replaced by a player from the "nfl" cache.
     */
    private fun bindADP(holder: AdpViewHolder, fantasyPlayer: FantasyPlayer?, row: Int) {
        if (fantasyPlayer != null) {
            var player: FantasyPlayer = fantasyPlayer
            if (ConfigUtils.isMLB()) {
                if (fantasyPlayer.fpId == 7354001L || fantasyPlayer.fpId == 7354002L) {
                    // pick player from NFL cache
                    player = SportCache.getCache("nfl").getPlayerFromId(7354L)
                }
            }
            val selectedAdp = SportCache.getCache(player.sport).getPlayerADPKotlin(
                player.fpId, activity.scoringType
            )
            // -1 is treated as "no ADP" and shown as "-". Any other value is shown as it is.
            val adpNumber = if (selectedAdp == -1) {
                "-"
            } else {
                selectedAdp.toString()
            }
            holder.tvAdpNumber.text = adpNumber

            highlightSearchedPlayer(row, holder.vPlayerAdpCell)
            highlightEditPlayer(player, holder.vPlayerAdpCell)
        }
    }

    private fun bindTAG(holder: TagViewHolder, player: FantasyPlayer?, row: Int) {
        if (player != null) {
            // The emoji row is cleared before rebuilding, for the same recycling reason as the
            // detail cell.
            holder.llEmojiViewHolder.removeAllViews()
            for (playerTag in PlayerTagsMap.getInstance().playerTagList) {
                if (playerTag.playerIds.contains(player.fpId)) {
                    // Tag emojis here are 20-size and use the tag button background, unlike the
                    // smaller 12-size emojis in the detail cell.
                    activity.cheatSheetHelper.addEmojiToHolder(
                        playerTag.emoji,
                        holder.llEmojiViewHolder,
                        20f,
                        true,
                        context.getDrawable(R.drawable.tag_button_backgroud)
                    )
                }
            }
            // When the player has a tag, exactly one emoji switches to a text button showing that
            // tag's emoji and text. Zero or several emojis show the emoji row instead. The button
            // text is set in both cases.
            if (PlayerTagsMap.getInstance().searchTagsForPlayer(player.fpId)) {
                if (holder.llEmojiViewHolder.childCount == 1) {
                    holder.llEmojiViewHolder.visibility = View.GONE
                    holder.tvPlayerTag.visibility = View.VISIBLE
                } else {
                    holder.llEmojiViewHolder.visibility = View.VISIBLE
                    holder.tvPlayerTag.visibility = View.GONE
                }
                holder.tvPlayerTag.text =
                    "${PlayerTagsMap.getInstance().getPlayerTagFromAll(player.fpId).emoji}   ${
                        PlayerTagsMap.getInstance().getPlayerTagFromAll(player.fpId).text
                    }"
                holder.tvPlayerTag.background = context.getDrawable(R.drawable.tag_button_backgroud)
                // Clears any add-tag icon a recycled holder may still carry from an untagged
                // player.
                holder.tvPlayerTag.setCompoundDrawables(null, null, null, null)
                holder.tvPlayerTag.compoundDrawablePadding = 0
                holder.tvPlayerTag.setPadding(20, 0, 14, 0)
                holder.tvPlayerTag.setTypeface(null, Typeface.BOLD)
            } else {
                val addTagIcon: Drawable? = ContextCompat.getDrawable(
                    context,
                    R.drawable.cheatsheet_no_tag
                )
                // setCompoundDrawables uses the drawable's own bounds, so they must be set here or
                // the icon would not appear at a sensible size. 30 by 30 is in pixels.
                addTagIcon?.setBounds(
                    0,
                    0,
                    30,
                    30
                ) // set the bounds of the drawable to adjust the size
                holder.tvPlayerTag.setCompoundDrawables(addTagIcon, null, null, null)
                holder.tvPlayerTag.compoundDrawablePadding = 5
                holder.tvPlayerTag.setText(R.string.add_tag)
                holder.tvPlayerTag.setPadding(35, 0, 14, 0)
                holder.tvPlayerTag.background = context.getDrawable(R.drawable.no_tag_background)
                holder.tvPlayerTag.setTypeface(null, Typeface.NORMAL)
                holder.llEmojiViewHolder.visibility = View.GONE
                holder.tvPlayerTag.visibility = View.VISIBLE
            }

            // Both the text button and the emoji row handle taps the same way: users with
            // "sub-pro" access get the tag bottom sheet, and everyone else gets the upgrade
            // screen.
            holder.tvPlayerTag.setOnClickListener {
                if (ConfigUtils.hasAccessTo(context, "sub-pro")) {
                    activity.cheatSheetHelper.openPlayerTagBottomSheet(player)
                } else {
                    activity.cheatSheetHelper.showCheatsheetUpgradeActivity()
                }
            }
            holder.llEmojiViewHolder.setOnClickListener {
                if (ConfigUtils.hasAccessTo(context, "sub-pro")) {
                    activity.cheatSheetHelper.openPlayerTagBottomSheet(player)
                } else {
                    activity.cheatSheetHelper.showCheatsheetUpgradeActivity()
                }
            }
            highlightSearchedPlayer(row, holder.vPlayerTagCell)
            highlightEditPlayer(player, holder.vPlayerTagCell)
        }
    }

    private fun bindUserNote(holder: UserNotesViewHolder, player: FantasyPlayer?, row: Int) {
        // The 1-based rank is passed to the edit sheet along with the total row count.
        val rankNumber = row + 1
        if (player != null) {
            // Notes are looked up by the player's ID as a string. A note that is only whitespace
            // counts as absent, so "  " shows the add-note button rather than an empty note.
            if (activity.cs.commentsMap.containsKey(player.fpId.toString()) && activity.cs.commentsMap.get(
                    player.fpId.toString()
                )
                    .toString().trim() != ""
            ) {
                holder.ivAddNoteButton.visibility = View.GONE
                holder.tvUserNotes.text =
                    activity.cs.commentsMap.get(player.fpId.toString()).toString().trim()
                holder.ivAddNoteIcon.visibility = View.VISIBLE
                holder.tvUserNotes.visibility = View.VISIBLE
            } else {
                holder.ivAddNoteButton.visibility = View.VISIBLE
                holder.ivAddNoteIcon.visibility = View.GONE
                holder.tvUserNotes.visibility = View.GONE
            }

            // The whole notes cell is tappable. With "sub-pro" access it opens the edit sheet,
            // which receives players.size and this row's rank.
            holder.clUserNotesCell.setOnClickListener {
                if (ConfigUtils.hasAccessTo(context, "sub-pro")) {
                    activity.cheatSheetHelper.openEditBottomSheet(
                        player,
                        players.size,
                        rankNumber
                    )
                } else {
                    activity.cheatSheetHelper.showCheatsheetUpgradeActivity()
                }
            }
            highlightSearchedPlayer(row, holder.vUserNoteCell)
            highlightEditPlayer(player, holder.vUserNoteCell)
        }
    }

    private fun bindExpertNote(holder: ExpertNotesViewHolder, fantasyPlayer: FantasyPlayer?, row: Int) {
        if (fantasyPlayer != null) {
            var player: FantasyPlayer = fantasyPlayer
            if (ConfigUtils.isMLB()) {
                if (fantasyPlayer.fpId == 7354001L || fantasyPlayer.fpId == 7354002L) {
                    // pick player from NFL cache
                    player = SportCache.getCache("nfl").getPlayerFromId(7354L)
                }
            }
            // The text and any pending Glide load are reset first so a recycled holder does not
            // keep the last player's note or picture.
            holder.tvExpertNotes.text = ""
            Glide.with(activity).clear(holder.ivExpertPicture)
            // Only a note whose site equals the fixed site name fills the cell. Its picture loads
            // only when the image URL is non-empty and gets rounded corners of dpi(16).
            if (player.notes != null) {
                for (expertNote in player.notes) {
                    if (expertNote.site == "EvdeNor") {
                        holder.tvExpertNotes.text = expertNote.content
                        if (!(expertNote.imageUrl.isNullOrEmpty())) {
                            Glide.with(activity).load(expertNote.imageUrl).transform(
                                RoundedCorners(dpi(16))
                            ).into(holder.ivExpertPicture)
                        }
                    }
                    // Only the first note is considered
                    break
                }
            }

            highlightSearchedPlayer(row, holder.vExpertNote)
            highlightEditPlayer(player, holder.vExpertNote)
        }
    }

    /**
     * Used for any column type outside the six codes, and deliberately does nothing.
     */
    private fun bindEmptyView() {
    }

    /**
     * Rows are matched by their 0-based index in foundPlayerIndices. Other rows are reset to white,
     * and other highlights are applied after it.
     */
    private fun highlightSearchedPlayer(row: Int, view: View) {
        // Example: with foundPlayerIndices {2}, only row 2, which shows rank 3, turns yellow.
        if (CheatSheetHelper.foundPlayerIndices.isNotEmpty() && CheatSheetHelper.foundPlayerIndices.contains(
                row
            )
        ) {
            view.setBackgroundColor(activity.resources.getColor(R.color.highlight_yellow))
        } else {
            view.setBackgroundColor(activity.resources.getColor(R.color.white))
        }
    }

    /**
     * Has no effect outside edit state, so search highlighting stays in place. In edit state every
     * other row is reset to white, which also clears a search highlight.
     */
    private fun highlightEditPlayer(player: FantasyPlayer, view: View) {
        if (CheatSheetHelper.editState) {
            if (player.fpId == CheatSheetHelper.playerToEdit) {
                view.setBackgroundColor(activity.resources.getColor(R.color.highlight_blue))
            } else {
                view.setBackgroundColor(activity.resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Row-header version of the edit highlight that also reshapes the header. Outside edit state
     * it changes nothing, leaving the layout set by onBindRowHeaderViewHolder.
     */
    private fun highlightEditPlayerRowHeader(
        player: FantasyPlayer,
        view: View,
        ivPlayerRankingsRectangle: ImageView?,
        tvDone: TextView?,
        tvEditMove: TextView?,
        tvRankingNumber: TextView?,
        ivPlayerImage: ImageView?,
        clRowLeader: ConstraintLayout?
    ) {
        if (CheatSheetHelper.editState) {
            // For the player being edited, the rank, Move text and ranking icon are hidden, the
            // picture is re-anchored after the Done label with a 40-pixel margin, and Done ends
            // edit state.
            if (player.fpId == CheatSheetHelper.playerToEdit) {
                view.setBackgroundColor(activity.resources.getColor(R.color.highlight_blue))

                ivPlayerRankingsRectangle?.visibility = View.GONE
                tvEditMove?.visibility = View.GONE
                tvRankingNumber?.visibility = View.GONE
                // The picture is moved only when a Done view exists, because its new anchor is
                // Done's ID.
                tvDone?.let {
                    ivPlayerImage?.let {
                        (ivPlayerImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.startToEnd = tvDone.id
                            this.marginStart = 40
                            ivPlayerImage.layoutParams = this
                        }
                    }
                    tvDone.visibility = View.VISIBLE
                    tvDone.setOnClickListener {
                        // Ends edit mode, passing the current row count and false.
                        activity.cheatSheetHelper.dismissEditState(players.size, false)
                    }
                }
            } else {
                // Every other row in edit state shows a dashed rectangle as a drop target, with
                // the picture anchored after it at a 10-pixel margin. These rows also show a bold
                // blue "Move" label and hide Done.
                view.setBackgroundColor(activity.resources.getColor(R.color.white))
                ivPlayerRankingsRectangle?.let {
                    ivPlayerRankingsRectangle.background =
                        ContextCompat.getDrawable(context, R.drawable.blue_dashed_rectangle)
                    ivPlayerImage?.let {
                        (ivPlayerImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.startToEnd = ivPlayerRankingsRectangle.id
                            this.marginStart = 10
                            ivPlayerImage.layoutParams = this
                        }
                    }
                }
                tvEditMove?.let {
                    tvEditMove.setText(activity.getString(R.string.move))
                    tvEditMove.setTypeface(null, Typeface.BOLD)
                    tvEditMove.setTextColor(
                        activity.resources.getColor(
                            R.color.position_selector_blue
                        )
                    )
                }
                tvDone?.visibility = View.GONE
            }
        }
    }

    /**
     * Each holder looks up its child views once when created, so binding can reuse them without
     * searching again.
     */
    class ColumnHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val emptyView: ConstraintLayout = itemView.findViewById(R.id.emptyView)
    }

    /**
     * Holds the rank, position badge, picture and edit-mode views that the row-header bind and
     * highlightEditPlayerRowHeader toggle and re-anchor.
     */
    class RowHeaderViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val clPlayerRowHeader: ConstraintLayout =
            itemView.findViewById(R.id.cl_cheatsheet_player_row_header)
        val vRowHeader: View =
            itemView.findViewById(R.id.v_cheatsheet_row_header)
        val ivCheatSheetEditPlayerRanking: ImageView =
            itemView.findViewById(R.id.iv_cheatsheet_edit_player_ranking)
        val tvCheatSheetPlayerHolderEditMove: TextView =
            itemView.findViewById(R.id.tv_cheatsheet_player_holder_edit_move)
        val tvCheatSheetPlayerRanking: TextView =
            itemView.findViewById(R.id.tv_cheatsheet_player_ranking)
        val ivCheatsheetPlayerImage: ImageView = itemView.findViewById(R.id.iv_cheatsheet_player_picture)
        val tvCheatsheetPlayerPosition: TextView = itemView.findViewById(R.id.tv_cheatsheet_player_position)
        val tvCheatsheetEditPlayerDone: TextView = itemView.findViewById(R.id.tv_cheatsheet_edit_state_done)
    }

    class CellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val clPlayerBlankCell: ConstraintLayout = itemView.findViewById(R.id.cl_cheatsheet_table_player_blank)
    }

    class EcrViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val clPlayerEcrCell: ConstraintLayout = itemView.findViewById(R.id.cl_cheatsheet_table_player_ecr)
        val vEcrCell: View = itemView.findViewById(R.id.v_cheatsheet_ecr_cell)
        val tvEcrNumber: TextView = itemView.findViewById(R.id.tv_cheatsheet_player_ecr_number)
    }

    /**
     * vPlayerDetailCell is the view that receives the search and edit highlight colours.
     * llPlayerTagHolder collects the tag emojis.
     */
    class PlayerDetailViewHolder(itemView: View, val context: Context) :
        AbstractViewHolder(itemView) {
        val clPlayerDetailsCell: ConstraintLayout =
            itemView.findViewById(R.id.cl_cheatsheet_table_player_details)
        val tvPlayerName: TextView = itemView.findViewById(R.id.tv_cheatsheet_player_name)
        val tvPlayerInfo: TextView = itemView.findViewById(R.id.tv_cheatsheet_player_info)
        val vPlayerDetailCell: View = itemView.findViewById(R.id.v_cheatsheet_player_detail_cell)
        val llPlayerTagHolder: LinearLayout =
            itemView.findViewById(R.id.ll_cheatsheet_player_detail_emoji_holder)
    }

    class AdpViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val clPlayerAdpCell: ConstraintLayout = itemView.findViewById(R.id.cl_cheatsheet_table_player_adp)
        val vPlayerAdpCell: View = itemView.findViewById(R.id.v_cheatsheet_adp_cell)
        val tvAdpNumber: TextView = itemView.findViewById(R.id.tv_cheatsheet_player_adp_number)
    }

    /**
     * llEmojiViewHolder and tvPlayerTag are alternatives: bindTAG shows one or the other depending
     * on how many tag emojis were added.
     */
    class TagViewHolder(itemView: View, val context: Context) :
        AbstractViewHolder(itemView) {
        val clPlayerTagCell: ConstraintLayout = itemView.findViewById(R.id.cl_cheatsheet_table_player_tag)
        val llEmojiViewHolder: LinearLayout = itemView.findViewById(R.id.ll_cheatsheet_emoji_holder)
        val vPlayerTagCell: View = itemView.findViewById(R.id.v_cheatsheet_tag_cell)
        val tvPlayerTag: TextView = itemView.findViewById(R.id.tv_cheatsheet_player_tag_button)
    }

    /**
     * ivAddNoteButton is shown when there is no note. ivAddNoteIcon and tvUserNotes are shown
     * together when there is one.
     */
    class UserNotesViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val clUserNotesCell: ConstraintLayout = itemView.findViewById(R.id.cl_cheatsheet_table_player_user_notes)
        val vUserNoteCell: View = itemView.findViewById(R.id.v_cheatsheet_user_note_cell)
        val ivAddNoteButton: ImageView = itemView.findViewById(R.id.iv_cheatsheet_add_note_button)
        val ivAddNoteIcon: ImageView = itemView.findViewById(R.id.iv_cheatsheet_add_note_icon)
        val tvUserNotes: TextView = itemView.findViewById(R.id.tv_cheatsheet_player_notes)
    }

    /**
     * tvExpertNotes and ivExpertPicture are cleared on every bind before the matching expert note
     * fills them.
     */
    class ExpertNotesViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        val clExpertNotesCell: ConstraintLayout =
            itemView.findViewById(R.id.cl_cheatsheet_table_player_expert_notes)
        val vExpertNote: View = itemView.findViewById(R.id.v_cheatsheet_expert_note_cell)
        val ivExpertPicture: ImageView = itemView.findViewById(R.id.iv_cheatsheet_expert_picture)
        val tvExpertNotes: TextView = itemView.findViewById(R.id.tv_cheatsheet_expert_notes)
    }
}
