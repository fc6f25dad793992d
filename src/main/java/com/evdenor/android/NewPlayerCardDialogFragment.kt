/*
 * Shows one fantasy player's card in a dialog: a header with name, team and photo, ranking
 * figures, a tag, stat and projection rows, and the first expert note and news item. Callers build
 * it with newInstance, hand it the player through setPlayer, and the parent fragment must
 * implement ISimulatorPlayerCard to get add and draft taps. In the dialog lifecycle,
 * onCreateDialog runs before onCreateView and onViewCreated. So the listener, scaledDensity and a
 * player restored from saved state are all ready before onViewCreated fills the views.
 * onSaveInstanceState stores the player's sport and id so a recreated dialog can look the player
 * up again in SportCache.
 */
package com.evdenor.android

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment

import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.PlayerNews
import com.evdenor.android.util.PlayerTags
import com.evdenor.android.util.SportCache
import com.evdenor.draft.StrengthOfSchedule
import com.evdenor.stats.FootballProjections
import com.evdenor.stats.ZeileProjections
import com.evdenor.util.ServerUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

// Displays the player card with header, tag, rankings, stats and news
class NewPlayerCardDialogFragment : DialogFragment() {

    /**
     * Inflated root view. onCreateView inflates it once and then returns the same instance on
     * later calls.
     */
    private var fragmentView: View? = null

    /**
     * Scoring format passed to the ECR lookups. It comes from the arguments bundle and is 0 when
     * the key is absent.
     */
    private var scoringType = 0
    /**
     * Font scale factor copied from the display metrics in onCreateDialog. Margins and divider
     * heights multiply by it, so with a value of 2.0 a 20 margin becomes 40 pixels.
     */
    var scaledDensity = 0f

    /**
     * Player to show. It is set through setPlayer before the dialog is shown, or looked up again
     * in onCreateDialog from saved sport and id. Arguments never carry it.
     */
    private var player: FantasyPlayer? = null
    /**
     * Read from the arguments in onAttach. newInstance always stores true here.
     */
    private var draftMode = false
    /**
     * When true, the add and draft buttons both read DRAFTED and are disabled.
     */
    private var isTaken = false
    /**
     * When true and the player is not taken, the add button reads ADDED and is disabled.
     */
    private var isSuggested = false
    /**
     * When true, onViewCreated hides the draft button.
     */
    private var isAuction = false
    /**
     * Switches the ECR lookup so it falls back to the IDP list when the player is missing from the
     * Overall list.
     */
    private var isIDP = false
    /**
     * Saved-state key for the player's fpId, written in onSaveInstanceState and read back in
     * onCreateDialog.
     */
    private val PLAYER_ID = "playerId"
    /**
     * Saved-state key for the sport string used to pick the SportCache.
     */
    private val PLAYER_SPORT = "playerSport"

    /**
     * Receives add and draft taps. It is assigned from parentFragment in onCreateDialog, so a
     * click listener that fires before that assignment would find it uninitialized.
     */
    lateinit var playerCardClickListener: ISimulatorPlayerCard

    companion object {
        /**
         * Builds the fragment with its flags in an arguments bundle, so the flags survive fragment
         * recreation and onAttach can read them back. The player is not part of the bundle and
         * must be supplied separately through setPlayer.
         */
        fun newInstance(
                scoringType: Int,
                isTaken: Boolean = false,
                isSuggested: Boolean = false,
                isAuction: Boolean = false,
                isIDP: Boolean = false
        ): NewPlayerCardDialogFragment {
            val fragment = NewPlayerCardDialogFragment()
            val bundle = Bundle()
            bundle.putInt("scoringType", scoringType)
            bundle.putBoolean("draftMode", true)
            bundle.putBoolean("isTaken", isTaken)
            bundle.putBoolean("isSuggested", isSuggested)
            bundle.putBoolean("isAuction", isAuction)
            bundle.putBoolean("isIDP", isIDP)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Copies the argument flags into fields. Any missing key falls back to false or 0.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.let {
            this.draftMode = it.getBoolean("draftMode", false)
            this.isTaken = it.getBoolean("isTaken", false)
            this.isSuggested = it.getBoolean("isSuggested", false)
            this.isAuction = it.getBoolean("isAuction", false)
            this.isIDP = it.getBoolean("isIDP", false)
            this.scoringType = it.getInt("scoringType", 0)
        }
    }

    /**
     * Stores the player reference to display. Call this before the dialog is shown, since
     * onCreateDialog and onViewCreated read the field.
     */
    fun setPlayer(playerCopy: FantasyPlayer) {
        player = playerCopy
    }

    /**
     * Fills the inflated card in a fixed order: add button state, header, rankings, tag, close and
     * draft buttons, then stats, notes and news. The ranking, tag and button section runs only
     * while both a player and an activity are present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The add button has three states. A taken player gets DRAFTED, disabled. A player that is
        // neither taken nor suggested gets ADD, enabled, with a tap handler. A suggested player
        // gets ADDED, disabled.
        if (isTaken) {
            var addButton = requireView().findViewById<View>(R.id.addButton) as Button
            addButton.text = "DRAFTED"
            addButton.isEnabled = false
            requireView().findViewById<View>(R.id.addButton)
                    .setBackgroundColor(Color.parseColor("#989898"))
        } else {
            if (!isSuggested) {
                var addButton = requireView().findViewById<View>(R.id.addButton) as Button
                addButton.isEnabled = true
                requireView().findViewById<View>(R.id.addButton)
                        .setBackgroundColor(Color.parseColor("#3c7ee6"))
                addButton.text = "ADD"
                requireView().findViewById<View>(R.id.addButton)
                        .setOnClickListener(
                                object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        // Hands the player to the parent fragment, then closes the
                                        // card.
                                        playerCardClickListener.onPlayerCardAdd(player)
                                        dialog!!.dismiss()
                                    }
                                }
                        )
            } else {
                var addButton = requireView().findViewById<View>(R.id.addButton) as Button
                addButton.text = "ADDED"
                addButton.isEnabled = false
                requireView().findViewById<View>(R.id.addButton)
                        .setBackgroundColor(Color.parseColor("#989898"))
            }
        }

        val nextPlayer = player
        if (nextPlayer != null && activity != null) {

            initPlayerHeader(nextPlayer, view, context)

            var ecr = view.findViewById<TextView>(R.id.tvECR)
            // The max and min ECR values for the "ALL" key become display strings. An empty value
            // shows "-", and a value of "12" shows "#12".
            val max = nextPlayer.getEcrMax(scoringType, "ALL")
            val min = nextPlayer.getEcrMin(scoringType, "ALL")

            var worstAdp = if (max.isEmpty()) "-" else "#" + max
            var bestAdp = if (min.isEmpty()) "-" else "#" + min

            ecr?.let {
                if (isIDP) {

                    // The rank is the zero-based position of the player's fpId in the cached
                    // Overall ECR list, shown one-based. Index 0 displays "#1". A missing list or
                    // id yields -1.
                    var rank = SportCache.getCache(nextPlayer.sport)
                            .getEcr("Overall", scoringType)
                            ?.playerIDs
                            ?.indexOf(nextPlayer.fpId) ?: -1
                    if (rank != -1) it.setText("#" + (rank + 1)) else {
                        // For IDP cards the code falls back to the IDP list with scoring type 1,
                        // and labels the result with an "IDP:" prefix. If the player is in neither
                        // list, the text is left empty.
                        rank = SportCache.getCache(nextPlayer.sport)
                                .getEcr("IDP", 1)
                                ?.playerIDs
                                ?.indexOf(nextPlayer.fpId) ?: -1
                        it.text = if (rank != -1) "IDP: #" + (rank + 1) else ""
                    }
                } else {
                    val rank =
                            SportCache.getCache(nextPlayer.sport)
                                    .getEcr("Overall", scoringType)
                                    ?.playerIDs
                                    ?.indexOf(nextPlayer.fpId) ?: -1
                    // If the player is not in the Overall list, the field is left blank rather
                    // than showing a rank.
                    it.text = if (rank != -1) "#" + (rank + 1) else ""
                }
            }

            // tvMax receives the string built from getEcrMin.
            view.findViewById<TextView>(R.id.tvMax)?.let { it.setText(bestAdp) }

            // The football layout hides the batting/throwing hand and fills strength of schedule.
            // Any other sport hides the SoS field instead. The tvWorst field gets the getEcrMax
            // string in both branches.
            if (ConfigUtils.isNFL()) {
                var tvHand = requireView().findViewById<TextView>(R.id.tvHand)
                tvHand.visibility = View.GONE

                view.findViewById<TextView>(R.id.tvSoS)?.let { sos ->
                    var rank = StrengthOfSchedule.getRank(nextPlayer)
                    // A rank of 0 or below leaves the SoS field empty.
                    sos.text = if (rank > 0) "SoS: #" + rank else ""
                }
                view.findViewById<TextView>(R.id.tvWorst)?.let { it.setText(worstAdp) }
            } else {
                var tvSoS = requireView().findViewById<TextView>(R.id.tvSoS)
                tvSoS.visibility = View.GONE

                view.findViewById<TextView>(R.id.tvWorst)!!.setText(worstAdp)
            }

            val tagLayout = view.findViewById<View>(R.id.layoutTag) as LinearLayout
            if (tagLayout != null) {
                // The tag area is cleared first, so a single TextView holds the tag label.
                tagLayout.removeAllViews()
                try {

                    val tv = TextView(activity)
                    tv.setGravity(Gravity.CENTER)
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                    tv.setTextSize(14.0f)
                    tv.setTextColor(Color.parseColor("#343434"))
                    tv.setLayoutParams(params)

                    // Tapping the tag area lets MainActivity change the tag. It receives the label
                    // view so it can update the text in place.
                    tagLayout.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    (activity!! as MainActivity).tagPlayer(player, tv, true)
                                }
                            }
                    )

                    tagLayout.addView(tv)

                    var tag = "No Tag"
                    // Tag ids 1 to 3 map to colored HTML labels, and any other id shows "No Tag".
                    // Html.fromHtml turns the font tags into colored text.
                    val tagId: Int = PlayerTags.getTag(activity, nextPlayer.fpId)
                    if (tagId == 1) {
                        tag = "<font color=\"#00751D\">Target</font>"
                    } else if (tagId == 2) {
                        tag = "<font color=\"#207EEE\">Sleeper</font>"
                    } else if (tagId == 3) {
                        tag = "<font color=\"#AA0015\">Avoid</font>"
                    }
                    tv.setText(Html.fromHtml(tag))
                } catch (e: Exception) {}
            }

            requireView().findViewById<RelativeLayout>(R.id.btnClose).setOnClickListener {
                dialog!!.dismiss()
            }

            // The draft button reports the player to the parent, logs an analytics event, then
            // dismisses the dialog.
            val draftButton = view.findViewById<View>(R.id.draftButton) as Button

            draftButton.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            playerCardClickListener.onDraftClick(player)
                            Helpers.logFirebaseEvent("mock_draft_player_card_draft_player_tap", context)
                            dialog!!.dismiss()
                        }
                    }
            )
            if (isAuction) draftButton.visibility = View.GONE
        }

        // This runs outside the player check, so a taken card shows a disabled DRAFTED draft
        // button even when no player is set.
        if (isTaken) {
            val takenButton = requireView().findViewById<Button>(R.id.draftButton)
            takenButton.text = "DRAFTED"
            takenButton.isEnabled = false
        }

        // player is set through setPlayer or restored state. Without it the stats, notes and news
        // sections are left unfilled.
        if (player == null) return
        // MLB builds baseball stat rows. Every other sport uses the football layout.
        if (ConfigUtils.isMLB()) {
            initPlayerStats(player!!, view, context)
        } else {
            initFootballPlayerStats(player!!, view, context)
        }
        // Once the generated rows are built, the card hides the layout's static stats tables and
        // their labels.
        requireView().findViewById<TableLayout>(R.id.statsTable).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.labelPastYear).visibility = View.GONE
        requireView().findViewById<TableLayout>(R.id.statsTablePastYear).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.labelProjections).visibility = View.GONE
        requireView().findViewById<TableLayout>(R.id.statsTableProjections).visibility = View.GONE

        val newsLayout = view.findViewById<View>(R.id.newsLayout) as LinearLayout
        val noteLayout = requireView().findViewById<LinearLayout>(R.id.noteLayout)
        // One margin object is shared by all the note and news text views. With scaledDensity 2.0
        // that gives 40 pixels left and right and 16 pixels below.
        val textParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        textParams.setMargins((20 * scaledDensity).toInt(), 0, (20 * scaledDensity).toInt(), (8 * scaledDensity).toInt())

        val notesTitle = TextView(activity)
        notesTitle.setTextSize(16f)
        notesTitle.setTypeface(null, Typeface.BOLD)
        // The title is pluralized from the note count. Two notes give "Expert Notes", and zero or
        // one note gives "Expert Note".
        notesTitle.text = "Expert Note" + if (player!!.notes.size > 1) "s" else ""
        notesTitle.setTextColor(Color.BLACK)
        notesTitle.setLayoutParams(textParams)
        noteLayout.addView(notesTitle)

        if (player!!.notes.size > 0) {
            // only the first note is shown
            val note = player!!.notes.first()
            val contentView = TextView(activity)
            contentView.setTextSize(13f)
            contentView.setTextColor(Color.parseColor("#666666"))
            contentView.text = note.content
            contentView.setLayoutParams(textParams)
            contentView.setPadding(0, 0, 0, (7 * scaledDensity).toInt())
            noteLayout.addView(contentView)

            // Holds a row with the expert name on the left and the time since publication on the
            // right. Both children have weight 1, and the date view starts at zero width and is
            // right-aligned.
            val noteInfoLayout = LinearLayout(activity)
            noteInfoLayout.orientation = LinearLayout.HORIZONTAL
            noteInfoLayout.setLayoutParams(textParams)
            noteLayout.addView(noteInfoLayout)

            val expertView = TextView(activity)
            expertView.setTextSize(11f)
            expertView.setTextColor(Color.parseColor("#666666"))
            expertView.text = note.expertName
            expertView.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f))
            noteInfoLayout.addView(expertView)

            val dateView = TextView(activity)
            dateView.setTextSize(11f)
            dateView.setTextColor(Color.parseColor("#666666"))
            dateView.gravity = Gravity.RIGHT
            // ServerUtils turns the publication timestamp into relative text for display.
            dateView.text = ServerUtils.getTimeSince(note.datePublished)
            dateView.setLayoutParams(LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f))
            noteInfoLayout.addView(dateView)
        } else {
            val emptyView = TextView(activity)
            emptyView.setTextSize(13f)
            emptyView.text = "No recent player notes"
            emptyView.setLayoutParams(textParams)
            noteLayout.addView(emptyView)
        }

        val newsTitle = TextView(activity)
        newsTitle.setTextSize(16f)
        newsTitle.setTypeface(null, Typeface.BOLD)
        newsTitle.text = "Recent News"
        newsTitle.setLayoutParams(textParams)
        newsTitle.setTextColor(Color.BLACK)
        newsLayout.addView(newsTitle)

        if (player!!.news.size > 0) {
            // Only the first news item is shown. It is cast to PlayerNews, so an element of
            // another type would throw here.
            val news = player!!.news[0] as PlayerNews

            val titleView = TextView(activity)
            titleView.setTextSize(13f)
            titleView.setTypeface(null, Typeface.BOLD)
            titleView.text = news.title
            titleView.setTextColor(Color.parseColor("#212121"))
            titleView.setLayoutParams(textParams)
            newsLayout.addView(titleView)

            val quoteView = TextView(activity)
            quoteView.setTextSize(13f)
            quoteView.setTextColor(Color.parseColor("#666666"))
            quoteView.text = news.quote
            quoteView.setLayoutParams(textParams)
            newsLayout.addView(quoteView)

            // Label placed between the news quote and the news content.
            val impactLabel = TextView(activity)
            impactLabel.setTextSize(13f)
            impactLabel.setTextColor(Color.parseColor("#666666"))
            impactLabel.text = "Fantasy Impact"
            impactLabel.setTypeface(null, Typeface.BOLD)
            impactLabel.setLayoutParams(textParams)
            newsLayout.addView(impactLabel)

            val impactView = TextView(activity)
            impactView.setTextSize(13f)
            impactView.setTextColor(Color.parseColor("#666666"))
            impactView.text = news.content
            impactView.setLayoutParams(textParams)
            newsLayout.addView(impactView)

            // Author and relative date share a horizontal row, using the same weighting as the
            // note row.
            val newsInfoLayout = LinearLayout(activity)
            newsInfoLayout.orientation = LinearLayout.HORIZONTAL
            newsInfoLayout.setLayoutParams(textParams)
            newsLayout.addView(newsInfoLayout)

            val authorView = TextView(activity)
            authorView.setTextSize(11f)
            authorView.setTextColor(Color.parseColor("#666666"))
            authorView.text = news.author
            authorView.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f))
            newsInfoLayout.addView(authorView)

            val dateView = TextView(activity)
            dateView.setTextSize(11f)
            dateView.setTextColor(Color.parseColor("#666666"))
            dateView.gravity = Gravity.RIGHT
            dateView.text = ServerUtils.getTimeSince(news.datePublished)
            dateView.setLayoutParams(LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f))
            newsInfoLayout.addView(dateView)
        } else {
            val emptyView = TextView(activity)
            emptyView.setTextSize(13f)
            emptyView.text = "No recent player news"
            emptyView.setLayoutParams(textParams)
            newsLayout.addView(emptyView)
        }
    }

    /**
     * Inflates the card layout once and returns the cached view on later calls. Views that
     * onViewCreated adds to the cached view are kept on it.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_dialog_player_card, container, false)
        }
        return fragmentView
    }

    /**
     * Runs before the view is created. It wires the parent listener, restores the player from
     * saved state if needed, records density and sizes the dialog window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        try {
            // The parent fragment must implement ISimulatorPlayerCard. Otherwise a
            // ClassCastException with an explanatory message stops dialog creation.
            playerCardClickListener = parentFragment as ISimulatorPlayerCard
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement Callback interface")
        }

        // After recreation the player field is empty, so the player is looked up by the saved
        // sport and id. A missing id reads as 0 and skips the lookup, leaving the card without
        // player sections.
        if (player == null && savedInstanceState != null) {
            var androidApp =
                    SportCache.getCache(savedInstanceState.getString(PLAYER_SPORT))
            var id = savedInstanceState.getLong(PLAYER_ID, 0)
            if (androidApp != null && id > 0) {
                player = androidApp.getPlayerFromId(id)
            }
        }

        val metrics = resources.displayMetrics
        scaledDensity = metrics.scaledDensity

        if (player != null) {
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                // Records the last opened player in Crashlytics so crash reports show it. Any
                // failure here is ignored.
                crashlytics.setCustomKey("last_player_card_open", player!!.fullName + " fpId=" + player!!.fpId)
            } catch (e: Exception) {}
        }

        val activity = getActivity()!!
        val inflater = activity.layoutInflater
        val newDialog = Dialog(activity)

        // A title-less Dialog is created by hand, and the fragment's view is used as its content.
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogWindow = newDialog.window!!

        // the color has zero alpha, so the dialog background is transparent
        dialogWindow.setBackgroundDrawable(ColorDrawable(0xFF6666))

        val display = activity.getWindowManager().getDefaultDisplay()
        val size = Point()
        display.getSize(size)

        // The window is sized from the screen size minus fixed dp insets. On a 1080 by 2000 pixel
        // screen at density 3, the window is 960 pixels wide (1080 - 120) and 1700 pixels tall
        // (2000 - 300).
        val dialogWidth = (size.x - (40 * metrics.density).toInt())
        // height:
        val dialogHeight = (size.y - (100 * metrics.density).toInt())

        dialogWindow.setLayout(dialogWidth, dialogHeight)

        return newDialog
    }

    /**
     * Only the sport and fpId are saved. onCreateDialog uses them to fetch the full player from
     * SportCache again.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        val p = player
        if (p != null) {
            savedInstanceState.putString(PLAYER_SPORT, p.getSport())
            savedInstanceState.putLong(PLAYER_ID, p.getFpId())
        }
        super.onSaveInstanceState(savedInstanceState)
    }

    // Set the player name, age, team, positions, headshot
    fun initPlayerHeader(player: FantasyPlayer, view: View, draftActivity: Context?) {
        // Nothing is filled when the context is null.
        draftActivity?.let {
            val nameView = view.findViewById<View>(R.id.tvName) as TextView
            if (nameView != null) {
                nameView.setText(player.fullName)
            }
            val infoView = view.findViewById<View>(R.id.tvPosAndTeam) as TextView
            if (infoView != null) {
                val position = player.position
                val team: String = player.realTeam
                // If the team string is empty, only the position is shown. Otherwise the text is
                // "position - team".
                infoView.setText(if (team.isEmpty()) position else "$position - $team")
            }
            val imgView = view.findViewById<View>(R.id.imageView) as CircleImageView
            if (imgView != null) {
                if (player.player_image_url != null && !player.player_image_url.isEmpty()) {
                    var imageUrl = player.player_image_url
                    // If "195x270" appears after the start of the URL, everything from there on is
                    // replaced by "210x210/" plus the fpId and ".jpg". For example,
                    // "base/195x270/a.png" becomes "base/210x210/<fpId>.jpg". A match at index 0
                    // leaves the URL unchanged.
                    val idx = imageUrl.indexOf("195x270")
                    if (idx > 0) {
                        imageUrl = imageUrl.substring(0, idx) + "210x210/" + player.fpId + ".jpg"
                    }
                    // Picasso shows the missing-photo drawable while loading and again if the load
                    // fails.
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing)
                            .into(imgView)
                } else {
                    Picasso.get()
                            .load(R.drawable.photo_missing) // default image
                            .into(imgView)
                }
            }
            val ageView = view.findViewById<View>(R.id.tvAge) as TextView
            // An age of 10 or less is treated as unknown, and the layout's text is kept.
            if (ageView != null && player.age > 10) {
                ageView.text = "Age: " + player.age
            }
            val handView = view.findViewById<View>(R.id.tvHand) as TextView
            // Only for MLB. When positions equals exactly "P", the throwing hand is shown. Any
            // other value shows the batting hand. An empty hand string leaves the view's text
            // unchanged.
            if (handView != null && ConfigUtils.isMLB()) {

                if (player.positions == "P") {
                    if (player.throwHand.isNotEmpty()) {
                        handView.text = "Throws: " + player.throwHand
                    }
                } else {
                    if (player.batHand.isNotEmpty()) {
                        handView.text = "Bats: " + player.batHand
                    }
                }
            }
        }
    }

    /**
     * Builds baseball rows for two years. The first year goes into projections_ll titled
     * "Projections", and the second into stats_ll titled "Stats". Each block has a title, a
     * divider, a header row of short stat names, another divider and a row of values. Only
     * stats_ll is cleared beforehand.
     */
    fun initPlayerStats(player: FantasyPlayer, view: View, activity: Context?) {
        val statsLayout = view.findViewById<View>(R.id.stats_ll) as LinearLayout
        val projectionsLayout = view.findViewById<View>(R.id.projections_ll) as LinearLayout
        if (statsLayout == null || activity == null) return
        statsLayout.removeAllViews()
        var statCodes: List<Int>
        val position = player.positions
        // Any positions string containing "P" gets the pitching stat list. The header uses an
        // exact "P" match, so the two checks can disagree for multi-position strings.
        if (position.contains("P")) {
            statCodes = ZeileProjections.DEFAULT_PITCHING_SEASON
        } else {
            statCodes = ZeileProjections.DEFAULT_BATTING_SEASON
        }
        val years = intArrayOf(2021, 2020)
        for (year in years) {
            val titleView = TextView(activity)
            var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins((20 * scaledDensity).toInt(), 0, 0, (8 * scaledDensity).toInt())

            titleView.setLayoutParams(layoutParams)
            titleView.setTextSize(16f)
            titleView.setTypeface(null, Typeface.BOLD)

            when (year) {
                2020 -> {
                    titleView.setText("$year Stats")
                }
                2021 -> {
                    titleView.setText("$year Projections")
                }
                else -> {
                    titleView.setText("")
                }
            }
            titleView.setTextColor(Color.BLACK)
            if (year == 2021) {
                projectionsLayout.addView(titleView)
            } else {
                statsLayout.addView(titleView)
            }

            val namesLayout = LinearLayout(activity)
            namesLayout.orientation = LinearLayout.HORIZONTAL
            // weightSum equals the number of stat codes, and each cell has weight 1, so every
            // column gets an equal share. With 5 codes, each cell takes one fifth of the row
            // width.
            namesLayout.weightSum = statCodes.size.toFloat()
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins((20 * scaledDensity).toInt(), 0, (20 * scaledDensity).toInt(), 0)
            namesLayout.setLayoutParams(layoutParams)

            // For line
            var line = RelativeLayout(activity)
            line.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (1 * scaledDensity).toInt()))
            line.setBackgroundColor(Color.parseColor("#e0e0e0"))
            if (year == 2021) {
                projectionsLayout.addView(line)
            } else {
                statsLayout.addView(line)
            }

            if (year == 2021) {
                projectionsLayout.addView(namesLayout)
            } else {
                statsLayout.addView(namesLayout)
            }

            val cellParams =
                    LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                    ) // using layout weight
            for (i in statCodes.indices) {
                // A stat code with no entry in SHORT_NAMES gets no header cell.
                if (statCodes[i] < ZeileProjections.SHORT_NAMES.size) {
                    val tv = TextView(activity)
                    tv.setText(ZeileProjections.SHORT_NAMES[statCodes[i]])
                    tv.setSingleLine(true)
                    tv.setTextSize(11f)
                    tv.setTypeface(null, Typeface.BOLD)
                    tv.setGravity(Gravity.CENTER)
                    tv.setTextColor(Color.parseColor("#3a3a3a"))
                    tv.setLayoutParams(cellParams)

                    namesLayout.addView(tv)
                }
            }

            // For line
            line = RelativeLayout(activity)
            line.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (1 * scaledDensity).toInt()))
            line.setBackgroundColor(Color.parseColor("#e0e0e0"))
            if (year == 2021) {
                projectionsLayout.addView(line)
            } else {
                statsLayout.addView(line)
            }

            val valuesLayout = LinearLayout(activity)
            valuesLayout.orientation = LinearLayout.HORIZONTAL
            valuesLayout.weightSum = statCodes.size.toFloat()
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins((20 * scaledDensity).toInt(), 0, (20 * scaledDensity).toInt(), (10 * scaledDensity).toInt())
            valuesLayout.setLayoutParams(layoutParams)
            if (year == 2021) {
                projectionsLayout.addView(valuesLayout)
            } else {
                statsLayout.addView(valuesLayout)
            }

            for (i in statCodes.indices) {
                // The value for each code and year comes from the player and is formatted by
                // ZeileProjections, with false passed as its last argument.
                val value = player.getStatOrProjection("mlb", statCodes[i], year)
                val tv = TextView(activity)
                tv.setLayoutParams(cellParams)
                tv.setText(ZeileProjections.format(value, statCodes[i], false))
                tv.setSingleLine(true)
                tv.setTextSize(15f)
                tv.setTextColor(Color.parseColor("#3a3a3a"))
                tv.setGravity(Gravity.CENTER)
                valuesLayout.addView(tv)
            }
        }
    }

    /**
     * Builds the football version of the same two-year blocks. The values are formatted by
     * FootballProjections from the player and the year's index in the loop.
     */
    fun initFootballPlayerStats(player: FantasyPlayer, view: View, activity: Context?) {
        val statsLayout = view.findViewById<View>(R.id.stats_ll) as LinearLayout
        val projectionsLayout = view.findViewById<View>(R.id.projections_ll) as LinearLayout
        // In preview mode, the projections section and its divider are hidden. Rows are still
        // added to the hidden layout.
        if (Helpers.getStoredBoolean("previewMode", activity!!)) {
            projectionsLayout.visibility = View.GONE
            val divider = view.findViewById<View>(R.id.projections_divider) as LinearLayout
            divider.visibility = View.GONE
        }
        if (statsLayout == null) return
        statsLayout.removeAllViews()
        // stat codes index into FootballProjections.SHORT_NAMES
        var statCodes = ArrayList<Int>()
        val position = player.position
        // Positions are tested by substring in the order QB, WR, TE, RB, K, and the first match
        // wins. A position matching none of them leaves the code list empty, which produces empty
        // header and value rows.
        if (position.contains("QB")) {
            statCodes.add(5)
            statCodes.add(6)
            statCodes.add(7)
            statCodes.add(9)
            statCodes.add(10)

        } else if (position.contains("WR")) {

            statCodes.add(11)
            statCodes.add(12)
            statCodes.add(13)

        } else if (position.contains("TE")) {

            statCodes.add(11)
            statCodes.add(12)
            statCodes.add(13)
        } else if (position.contains("RB")) {

            statCodes.add(9)
            statCodes.add(10)
            statCodes.add(12)
            statCodes.add(13)
        } else if (position.contains("K")) {

            statCodes.add(17)
            statCodes.add(18)
        }

        val years = intArrayOf(2021, 2020)
        // yearIdx is 0 for the first year (projections) and 1 for the second (stats).
        // FootballProjections.format receives this index rather than the year itself.
        for ((yearIdx, year) in years.withIndex()) {
            val titleView = TextView(activity)
            var layoutParams =
                    LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            layoutParams.setMargins((20 * scaledDensity).toInt(), 0, 0, (8 * scaledDensity).toInt())

            titleView.setLayoutParams(layoutParams)
            titleView.setTextSize(16f)
            titleView.setTypeface(null, Typeface.BOLD)

            when (year) {
                2020 -> {
                    titleView.setText("$year Stats")
                }
                2021 -> {
                    titleView.setText("$year Projections")
                }
                else -> {
                    titleView.setText("")
                }
            }
            titleView.setTextColor(Color.BLACK)
            if (year == 2021) {
                projectionsLayout.addView(titleView)
            } else {
                statsLayout.addView(titleView)
            }

            val namesLayout = LinearLayout(activity)
            namesLayout.orientation = LinearLayout.HORIZONTAL
            // Equal column widths work the same way as in initPlayerStats. Three WR codes give
            // each cell one third of the row.
            namesLayout.weightSum = statCodes.size.toFloat()
            layoutParams =
                    LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            layoutParams.setMargins(
                    (20 * scaledDensity).toInt(),
                    0,
                    (20 * scaledDensity).toInt(),
                    0
            )
            namesLayout.setLayoutParams(layoutParams)

            // For line
            var line = RelativeLayout(activity)
            line.setLayoutParams(
                    LinearLayoutCompat.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            (1 * scaledDensity).toInt()
                    )
            )
            line.setBackgroundColor(Color.parseColor("#e0e0e0"))
            if (year == 2021) {
                projectionsLayout.addView(line)
            } else {
                statsLayout.addView(line)
            }

            if (year == 2021) {
                projectionsLayout.addView(namesLayout)
            } else {
                statsLayout.addView(namesLayout)
            }

            val cellParams =
                    LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                    ) // using layout weight
            for (i in statCodes.indices) {
                // A code outside FootballProjections.SHORT_NAMES gets no header cell.
                if (statCodes[i] < FootballProjections.SHORT_NAMES.size) {
                    val tv = TextView(activity)
                    tv.text = FootballProjections.SHORT_NAMES[statCodes[i]]
                    tv.setSingleLine(true)
                    tv.setTextSize(11f)
                    tv.setTypeface(null, Typeface.BOLD)
                    tv.gravity = Gravity.CENTER
                    tv.setTextColor(Color.parseColor("#3a3a3a"))
                    tv.setLayoutParams(cellParams)

                    namesLayout.addView(tv)
                }
            }

            // For line
            line = RelativeLayout(activity)
            line.setLayoutParams(
                    LinearLayoutCompat.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            (1 * scaledDensity).toInt()
                    )
            )
            line.setBackgroundColor(Color.parseColor("#e0e0e0"))
            if (year == 2021) {
                projectionsLayout.addView(line)
            } else {
                statsLayout.addView(line)
            }

            val valuesLayout = LinearLayout(activity)
            valuesLayout.orientation = LinearLayout.HORIZONTAL
            valuesLayout.weightSum = statCodes.size.toFloat()
            layoutParams =
                    LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            layoutParams.setMargins(
                    (20 * scaledDensity).toInt(),
                    0,
                    (20 * scaledDensity).toInt(),
                    (10 * scaledDensity).toInt()
            )
            valuesLayout.setLayoutParams(layoutParams)
            if (year == 2021) {
                projectionsLayout.addView(valuesLayout)
            } else {
                statsLayout.addView(valuesLayout)
            }

            for (i in statCodes.indices) {
                player.getStatOrProjection("mlb", statCodes[i], year)
                val tv = TextView(activity)
                tv.setLayoutParams(cellParams)
                // The displayed value comes from FootballProjections.format using the player, the
                // year index and the stat code.
                tv.text = FootballProjections.format(player, yearIdx, statCodes[i])
                tv.setSingleLine(true)
                tv.setTextSize(15f)
                tv.setTextColor(Color.parseColor("#3a3a3a"))
                tv.gravity = Gravity.CENTER
                valuesLayout.addView(tv)
            }
        }
    }
}
