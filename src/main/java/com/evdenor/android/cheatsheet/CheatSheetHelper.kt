/*
 * Drives the cheat-sheet screen for a CheatSheetActivity. It binds the toolbar, search bar and two
 * bottom sheets, builds the ranking table, and handles reordering, notes, player tags and the
 * expert sync toggle, reading and writing the activity's own fields throughout. initToolbar must
 * run first because it assigns most of the lateinit views, and buildCheatSheetTable must run
 * before anything touches the table adapter. Tapping a row header opens an edit sheet and records
 * the player in the shared editState/playerToEdit pair; tapping another row moves that player, and
 * dismissEditState applies a typed rank, stores notes, refreshes and saves. Expert sync goes
 * through a Retrofit call followed by a SyncJsonFilesService reload, while tag changes go through
 * FPNetwork and rebuild the PlayerTagsMap list.
 */
package com.evdenor.android.cheatsheet

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.PlayerTagsMap
import com.evdenor.StatViewsUtils
import com.evdenor.TagPlayer
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.PlayerTags
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.di.PartnerService
import com.evdenor.fp_ui.tableview.TableView
import com.evdenor.fp_ui.tableview.listener.ITableViewListener
import com.evdenor.isIDPPosition
import com.evdenor.models.StringConstants
import com.evdenor.playercards.objects.dpi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.util.Locale
import java.util.Timer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Works on the activity passed in, kept in cheatsheetActivity, reading its cs, displayedRankings,
 * rankingsList, sheet behaviors, pDialog and did_edit instead of its own inherited activity state;
 * it also serves as the popup menu listener for the settings icon.
 */
class CheatSheetHelper(cheatSheetActivity: CheatSheetActivity) : CheatSheetActivity(), PopupMenu.OnMenuItemClickListener {
    var cheatsheetActivity: CheatSheetActivity = cheatSheetActivity
    /**
     * Taken from the activity's ctx; every dialog, toast, intent and resource lookup in this class
     * goes through it.
     */
    var context: Context = cheatSheetActivity.ctx
    /**
     * Read for two kinds of keys in this class: "admin_server" to pick the expert sync host, and
     * team names, whose values fill the "Bye" part of the player info line.
     */
    var preferences: SharedPreferences =
        cheatSheetActivity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    /**
     * Assigned in initToolbar; using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cheatSheetTableView: TableView
    /**
     * Assigned anew by every buildCheatSheetTable call; the search, row-move and edit-dismiss
     * paths all need it to exist already.
     */
    lateinit var cheatsheetTableAdapter: CheatSheetTableAdapter

    /**
     * Checked exactly when the sheet's sync mode is 1; its listener compares the switch against
     * the stored mode rather than trusting the new value.
     */
    lateinit var csExpertSyncSwitch: SwitchMaterial
    /**
     * Holds the 1-based rank of the player being edited; dismissEditState reads it back as the
     * target rank.
     */
    lateinit var etCheatsheetBottomSheetPlayerRanking: EditText
    lateinit var etCheatsheetBottomSheetPlayerNotes: EditText
    lateinit var tvCSSearchedPlayerResult: TextView
    lateinit var clCheatsheetBottomSheet: CoordinatorLayout
    lateinit var clEditCheatSheetBottomSheet: ConstraintLayout
    lateinit var clPlayerTagBottomSheet: ConstraintLayout
    lateinit var tvCheatsheetBottomSheetPlayerName: TextView
    lateinit var tvCheatsheetBottomSheetPlayerInfo: TextView
    lateinit var ivCheatsheetBottomSheetPlayerPicture: ImageView
    lateinit var llCheatsheetBottomSheetPlayerTag: LinearLayout

    lateinit var ivCheatsheetPlayerTagPlayerImage: ImageView
    lateinit var tvCheatsheetPlayerTagPlayerPosition: TextView
    lateinit var tvCheatsheetPlayerTagPlayerName: TextView
    lateinit var tvCheatsheetPlayerTagPlayerInfo: TextView
    lateinit var llCheatsheetPlayerTagEmojiHolder: LinearLayout
    lateinit var rvCheatsheetPlayerTag: RecyclerView
    lateinit var ivCheatsheetPlayerTagCreateTag: ImageView
    lateinit var tvCheatsheetPlayerTagCreateTag: TextView
    /**
     * Assigned only in populatePlayerTagBottomSheet, so updateTagsViews fails if the tag sheet has
     * never been filled.
     */
    lateinit var playerTagBottomSheetAdapter: PlayerTagBottomSheetAdapter

    /**
     * 0-based index into foundPlayerIndices of the highlighted match; the results label shows it
     * plus one.
     */
    var currentPosition: Int = 0
    /**
     * Used as the total in the results label that arrowToNextFoundPlayer writes.
     */
    var numberOfPlayersFound = 0

    /**
     * One copy shared by every instance. editState is true while the edit sheet is open and
     * playerToEdit then holds that player's id; dismissEditState resets them to false and -1.
     */
    companion object {
        /**
         * Row indices of the current search matches, in table order; cleared at the start of each
         * count and when the search bar is closed.
         */
        var foundPlayerIndices: ArrayList<Int> = arrayListOf()
        var editState = false
        var playerToEdit: Long = 0
    }

    /**
     * Notes text as loaded into the edit sheet; dismissEditState stores the notes only when the
     * field no longer equals it.
     */
    var originalString: String = ""


    private lateinit var tvCSToolbarTitle: TextView

    /**
     * Confirmation list for deletion. Choosing item 0 starts the delete and closes the activity at
     * once, without waiting for the service; "Cancel" only closes the list. The overload taking a
     * View shows the menu that leads here.
     */
    private fun showDeleteRenameMenu() {
        val options = arrayOf<CharSequence>("Delete", "Cancel")
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Delete Cheat Sheet?")
            .setItems(options) { _, which ->
                if (which == 0) {
                    // The sheet's key identifies it both for the service and for the mock-setup
                    // check in deleteSheet.
                    deleteSheet(cheatsheetActivity.cs.getKey())
                    cheatsheetActivity.finish()
                }
            }
        builder.create().show()
    }

    /**
     * Looks up every view this helper works with and attaches all listeners, so it has to run
     * before any other method here that touches those views.
     */
    fun initToolbar() {
        val csToolbar = cheatsheetActivity.findViewById<Toolbar>(R.id.tb_cheatsheet)
        cheatsheetActivity.setSupportActionBar(csToolbar)

        tvCSToolbarTitle = cheatsheetActivity.findViewById(R.id.tv_cheatsheet_title)
        val csSettingsIcon = cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_settings)
        val csBackIcon = cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_back)

        // utility bar
        val csRedoEnabledIcon =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_utility_bar_redo_enabled)
        val csRedoDisabledIcon =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_utility_bar_redo_disabled)
        val csSearchIcon =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_utility_bar_search)
        val csUndoIcon =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_utility_bar_undo)
        val csAddPlayerIcon =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_utility_bar_add_player)
        val csFindPlayerEditText =
            cheatsheetActivity.findViewById<EditText>(R.id.et_cheatsheet_find_player)
        csExpertSyncSwitch =
            cheatsheetActivity.findViewById(R.id.switch_cheatsheet_utility_bar)

        val csUtilityBar =
            cheatsheetActivity.findViewById<ConstraintLayout>(R.id.cl_cheatsheet_utility_bar)
        // find player utility bar
        val csFindPlayerUtilityBar =
            cheatsheetActivity.findViewById<ConstraintLayout>(R.id.cl_cheatsheet_find_player_utility_bar)
        val csTopDividerTwo =
            cheatsheetActivity.findViewById<RelativeLayout>(R.id.rl_cheatsheet_top_divider_two)
        val csFindPlayerDone =
            cheatsheetActivity.findViewById<TextView>(R.id.tv_cheatsheet_find_player_done)
        tvCSSearchedPlayerResult =
            cheatsheetActivity.findViewById<TextView>(R.id.tv_cheatsheet_searched_players_result)
        val csFindPlayerUp =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_find_player_arrow_up)
        val csFindPlayerDown =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_find_player_arrow_down)
        clCheatsheetBottomSheet =
            cheatsheetActivity.findViewById<CoordinatorLayout>(R.id.cl_cheatsheet_bottomsheet)
        clEditCheatSheetBottomSheet =
            cheatsheetActivity.findViewById<ConstraintLayout>(R.id.cl_cheatsheet_bottomsheet_layout)
        clPlayerTagBottomSheet =
            cheatsheetActivity.findViewById<ConstraintLayout>(R.id.cl_cheatsheet_player_tag_bottomsheet_layout)
        tvCheatsheetBottomSheetPlayerName =
            cheatsheetActivity.findViewById<TextView>(R.id.tv_cheatsheet_bottomsheet_player_name)
        tvCheatsheetBottomSheetPlayerInfo =
            cheatsheetActivity.findViewById<TextView>(R.id.tv_cheatsheet_bottomsheet_player_info)
        ivCheatsheetBottomSheetPlayerPicture =
            cheatsheetActivity.findViewById<ImageView>(R.id.iv_cheatsheet_bottomsheet_player_image)
        llCheatsheetBottomSheetPlayerTag =
            cheatsheetActivity.findViewById(R.id.ll_cheatsheet_bottomsheet_player_tag)
        etCheatsheetBottomSheetPlayerRanking =
            cheatsheetActivity.findViewById<EditText>(R.id.et_cheatsheet_bottomsheet_player_rank_box)

        ivCheatsheetPlayerTagPlayerImage = cheatsheetActivity.findViewById(R.id.iv_cheatsheet_player_tag_bottomsheet_player_image)
        tvCheatsheetPlayerTagPlayerPosition = cheatsheetActivity.findViewById(R.id.tv_cheatsheet_player_tag_bottomsheet_player_position)
        tvCheatsheetPlayerTagPlayerName = cheatsheetActivity.findViewById(R.id.tv_cheatsheet_player_tag_bottomsheet_player_name)
        tvCheatsheetPlayerTagPlayerInfo = cheatsheetActivity.findViewById(R.id.tv_cheatsheet_player_tag_bottomsheet_player_info)
        llCheatsheetPlayerTagEmojiHolder = cheatsheetActivity.findViewById(R.id.ll_cheatsheet_player_tag_bottomsheet_emoji_holder)
        rvCheatsheetPlayerTag = cheatsheetActivity.findViewById(R.id.rv_cheatsheet_player_tag_bottomsheet)
        ivCheatsheetPlayerTagCreateTag =
            cheatsheetActivity.findViewById(R.id.iv_cheatsheet_player_tag_bottomsheet_create_tag)
        tvCheatsheetPlayerTagCreateTag =
            cheatsheetActivity.findViewById(R.id.tv_cheatsheet_player_tag_bottomsheet_create_tag)

        // The keyboard's Done on the rank box commits the edit with bottomSheetMove true, so a
        // typed rank is applied; returning false leaves the action unconsumed for the default
        // handling.
        etCheatsheetBottomSheetPlayerRanking.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismissEditState(cheatsheetActivity.displayedRankings.getPlayerIDs().size, true)
                }
                return@OnEditorActionListener false
            })

        etCheatsheetBottomSheetPlayerNotes =
            cheatsheetActivity.findViewById<EditText>(R.id.et_cheatsheet_bottomsheet_player_notes)
        etCheatsheetBottomSheetPlayerNotes.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Done on the notes field closes the edit the same way, which also applies any rank
        // already typed in the rank box.
        etCheatsheetBottomSheetPlayerNotes.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismissEditState(cheatsheetActivity.displayedRankings.getPlayerIDs().size, true)
                }
                return@OnEditorActionListener false
            })

        // The title is set only when a sheet object is present.
        if (cheatsheetActivity.cs != null) tvCSToolbarTitle.text = cheatsheetActivity.cs.getTitle()

        cheatSheetTableView =
            cheatsheetActivity.findViewById<TableView>(R.id.tableView_cheatsheet_player_list)

        csToolbar.visibility = View.VISIBLE
        csTopDividerTwo.visibility = View.VISIBLE
        csUtilityBar.visibility = View.VISIBLE

        csBackIcon.setOnClickListener {
            cheatsheetActivity.onBackPressed()
        }

        // Routes a touch into the click listener so the editing look appears on the first touch;
        // returning false lets the EditText still take focus and place the cursor.
        etCheatsheetBottomSheetPlayerRanking.setOnTouchListener { _, _ ->
            etCheatsheetBottomSheetPlayerRanking.callOnClick()
            false
        }

        // The editable look and the cursor appear only when sync mode is null or any value other
        // than 1.
        etCheatsheetBottomSheetPlayerRanking.setOnClickListener {
            if (cheatsheetActivity.cs.getSyncMode() == null || cheatsheetActivity.cs.getSyncMode() != 1) {
                etCheatsheetBottomSheetPlayerRanking.background =
                    cheatsheetActivity.resources.getDrawable(R.drawable.edit_player_ranking_box)
                etCheatsheetBottomSheetPlayerRanking.setSelection(
                    etCheatsheetBottomSheetPlayerRanking.text.length
                )
                etCheatsheetBottomSheetPlayerRanking.setCursorVisible(true)
            }
        }

        // Opens the popup menu anchored on the icon; its item clicks arrive in onMenuItemClick.
        csSettingsIcon.setOnClickListener {
            showDeleteRenameMenu(it)
        }

        // Set before the change listener is attached below, so this first assignment never
        // triggers the confirmation popup.
        csExpertSyncSwitch.isChecked =
            cheatsheetActivity.cs != null && cheatsheetActivity.cs.getSyncMode() == 1

        // With expert sync on, the rank box cannot be typed into.
        etCheatsheetBottomSheetPlayerRanking.isEnabled = !csExpertSyncSwitch.isChecked

        // A popup appears only when the switch disagrees with the stored mode: mode 1 with the
        // switch off, or mode 2 with it on; a null mode never prompts. When a cancel later resets
        // the switch, this fires again but the two agree, so no second popup follows. Example:
        // mode 1, user unchecks, popup, Cancel sets checked back to true, and mode 1 plus checked
        // matches.
        csExpertSyncSwitch.setOnCheckedChangeListener { _, _ ->
            if (cheatsheetActivity.cs.getSyncMode() != null) {
                if ((cheatsheetActivity.cs.getSyncMode() == 1 && !csExpertSyncSwitch.isChecked) ||
                    (cheatsheetActivity.cs.getSyncMode() == 2 && csExpertSyncSwitch.isChecked)
                ) {
                    showToggleExpertSyncPopup()
                }
            }
        }

        // Swaps the normal utility bar for the find-player bar.
        csSearchIcon.setOnClickListener {
            csUtilityBar.visibility = View.GONE
            csFindPlayerUtilityBar.visibility = View.VISIBLE
        }

        // Ends a search: restores the utility bar, drops matches and the query, hides the count
        // and redraws the table.
        csFindPlayerDone.setOnClickListener {
            csUtilityBar.visibility = View.VISIBLE
            csFindPlayerUtilityBar.visibility = View.GONE
            foundPlayerIndices.clear()
            csFindPlayerEditText.text.clear()
            tvCSSearchedPlayerResult.visibility = View.GONE
            cheatsheetTableAdapter.notifyDataSetChanged()
            cheatsheetActivity.fillCheatSheet()
        }

        // Debounces searching: every change cancels the pending task, and once the text settles a
        // new task is scheduled one second later. Example: typing "sm" then "i" within the second
        // cancels the first task, so only "smi" is searched.
        csFindPlayerEditText.addTextChangedListener(object : TextWatcher {
            // A cancelled Timer cannot schedule again, so afterTextChanged creates a fresh one
            // each time.
            private var timer = Timer()
            private val delay: Long = 1000

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                timer.cancel()
                timer.purge()
            }

            // on pause, search
            override fun afterTextChanged(s: Editable?) {
                // Queries that are blank or shorter than two characters schedule nothing, and the
                // cancel in onTextChanged has already dropped any pending search.
                if (s != null && !s.isBlank() && s.length >= 2) {
                    timer = Timer()
                    // The task runs on the Timer's background thread, not on the UI thread.
                    timer.schedule(CheatSheetSearchTask(this@CheatSheetHelper, s), delay)
                }
            }
        })

        // Up and down step through matches with wrap-around; see arrowToNextFoundPlayer.
        csFindPlayerUp.setOnClickListener {
            arrowToNextFoundPlayer(false)
        }

        csFindPlayerDown.setOnClickListener {
            arrowToNextFoundPlayer(true)
        }
    }


    /**
     * setForceShowIcon is a restricted API, hence the lint suppression; the menu offers delete and
     * rename.
     */
    @SuppressLint("RestrictedApi")
    private fun showDeleteRenameMenu(v: View) {
        val popup = PopupMenu(context, v)
        popup.setOnMenuItemClickListener(this)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.cheat_sheet_change_delete, popup.menu)
        popup.setForceShowIcon(true)
        popup.show()
    }

    /**
     * The EditText is looked up on the dialog at click time, since the inflated view is handed to
     * the builder without being kept. An empty name only shows a toast; any other text, including
     * only spaces because the check is isEmpty, becomes the title and sets did_edit.
     */
    private fun showRenameCheatsheetPopup() {
        val inflater = cheatsheetActivity.layoutInflater
        val dialog = MaterialAlertDialogBuilder(
            context,
            R.style.AlertDialogTheme
        ).setView(inflater.inflate(R.layout.cheatsheet_edit_dialog, null))
            .setPositiveButton(cheatsheetActivity.getString(R.string.rename)) { dialog, _ ->
                val editText =
                    (dialog as Dialog).findViewById<EditText>(R.id.et_rename_cheatsheet_dialog)
                if (editText.text.toString().isEmpty()) {
                    Toast.makeText(
                        context,
                        cheatsheetActivity.getString(R.string.cheatsheet_empty_name),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    cheatsheetActivity.cs.setTitle(editText.text.toString())
                    tvCSToolbarTitle.text = editText.text.toString()
                    // did_edit is what dismissEditState checks before calling saveSheet.
                    cheatsheetActivity.did_edit = true
                }
            }
            .setNegativeButton(cheatsheetActivity.getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    /**
     * Gates tagging in order: the stored "cheatSheetCreator" flag first, showing the stored
     * "message" when off, then premium access, which otherwise leads to the upgrade dialog.
     */
    fun showTagPlayerPopup(player: FantasyPlayer, tvPlayerTag: TextView) {
        val cheatSheetCreationEnabled =
            Helpers.getStoredBoolean("cheatSheetCreator", context)

        if (!cheatSheetCreationEnabled) {
            Helpers.showComingSoon(
                context,
                Helpers.getStoredString("message", cheatsheetActivity)
            )
            return
        }

        val isPremiumLayer = ConfigUtils.isPremium(context)
        if (!isPremiumLayer) {
            cheatsheetActivity.showUpgradeDialog()
        } else {
            cheatsheetActivity.cheatSheetTags(player, tvPlayerTag)
        }
    }

    /**
     * A null item throws at the !! check. Returning false leaves the click unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.cs_menu_item_delete -> showDeleteRenameMenu()
            R.id.cs_menu_item_rename -> showRenameCheatsheetPopup()
        }
        return false
    }


    /**
     * If the main screen's mock-draft selection points at this sheet it is cleared first, so it
     * does not keep referring to a removed sheet. The delete itself is handed to
     * SyncJsonFilesService with TYPE 5, the reload broadcast name and the sheet key.
     */
    private fun deleteSheet(key: String) {
        if (MainActivity.selectedCheatsheetForMockSetup != null && MainActivity.selectedCheatsheetForMockSetup!!.getKey() == key) {
            MainActivity.selectedCheatsheetForMockSetup = null
        }
        cheatsheetActivity.pDialog = Helpers.createLoadingIndidcator(context, "Deleting Cheat Sheet")
        // Cancelable, so the user can dismiss the loading dialog before the service finishes.
        cheatsheetActivity.pDialog.setCancelable(true)
        val update1 = Intent(context, SyncJsonFilesService::class.java)
        update1.putExtra(
            "TYPE",
            5
        )
        update1.putExtra(
            "BROADCAST_TYPE",
            "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets"
        )
        update1.putExtra("CHEAT_SHEET_KEY", key)
        context.startService(update1)
    }

    /**
     * Texts and the direction come from the stored mode: anything but 1 means turning sync on
     * (onOff true) and mode 1 means turning it off. The rank box is set for the new state before
     * confirming. Cancel, or backing out, restores the pre-toggle state. Example: mode 2, switch
     * checked, onOff true, box disabled; Cancel sets the box enabled and the switch unchecked
     * again.
     */
    private fun showToggleExpertSyncPopup() {
        val title: String
        val msg: String
        val expertSyncButtonText: String
        val onOff: Boolean
        // Null is handled with the "not 1" side, so a sheet with no mode is treated as expert sync
        // off.
        if (cheatsheetActivity.cs.getSyncMode() == null || cheatsheetActivity.cs.getSyncMode() != 1) {
            title =
                context.getString(R.string.cheatsheet_turn_expert_sync_on_title)
            msg = context.getString(R.string.cheatsheet_turn_expert_sync_on_details)
            expertSyncButtonText =
                context.getString(R.string.cheatsheet_turn_expert_sync_turn_on)
            onOff = true
            etCheatsheetBottomSheetPlayerRanking.isEnabled = false
        } else {
            title =
                context.getString(R.string.cheatsheet_turn_expert_sync_off_title)
            msg = context.getString(R.string.cheatsheet_turn_expert_sync_off_details)
            expertSyncButtonText =
                context.getString(R.string.cheatsheet_turn_expert_sync_turn_off)
            onOff = false
            etCheatsheetBottomSheetPlayerRanking.isEnabled = true
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
            .setMessage(msg)
            .setPositiveButton(expertSyncButtonText) { _, _ ->
                toggleExpertSync(
                    cheatsheetActivity.cs.getKey(),
                    onOff
                )
            }
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                etCheatsheetBottomSheetPlayerRanking.isEnabled = onOff
                // Resetting the switch fires its change listener again, but it then matches the
                // stored mode and shows no second popup.
                csExpertSyncSwitch.isChecked = !onOff
            }
            .setOnCancelListener {
                etCheatsheetBottomSheetPlayerRanking.isEnabled = onOff
                csExpertSyncSwitch.isChecked = !onOff
            }
        builder.create().show()
    }

    /**
     * Toggles CheatSheet expert sync mode using partner service and calls data refresh
     * @param sheetKey String to define URL param, should be the UID of the cheat sheet
     * @param onOff Boolean to define API param, true for on, false for off
     */
    private fun toggleExpertSync(sheetKey: String, onOff: Boolean) {
        // The stored mode still holds the value from before the toggle, so this picks the same
        // direction as the popup did.
        if (cheatsheetActivity.cs.getSyncMode() == null || cheatsheetActivity.cs.getSyncMode() != 1) {
            cheatsheetActivity.pDialog =
                Helpers.createLoadingIndidcator(context, "Turning On Expert Sync")
        } else {
            cheatsheetActivity.pDialog =
                Helpers.createLoadingIndidcator(context, "Turning Off Expert Sync")
        }
        cheatsheetActivity.pDialog.setCancelable(true)

        val headers: MutableMap<String, String> = HashMap()

        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()

        // set your desired log level
        logging.level = HttpLoggingInterceptor.Level.BODY

        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()

        // add logging as last interceptor
        httpClient.addInterceptor(logging)

        // An empty or missing "admin_server" value falls through to FPNetwork.APIServer; only a
        // value containing the marker string checked here selects the other fixed host.
        val server = preferences.getString("admin_server", "")
        val baseURL: String =
            if (server != null && server.contains("dwtest")) {
                "https://staging-api.example/"
            } else {
                FPNetwork.APIServer
            }
        // The API expects "Y" to turn sync on and "N" to turn it off.
        val syncOnOff: String = if (onOff) {
            "Y"
        } else {
            "N"
        }
        headers["value"] = syncOnOff
        headers["mobile"] = "Y"

        // Retrofit rejects a base URL that does not end in "/", so both choices must keep the
        // trailing slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(
            PartnerService::class.java
        )

        // The request carries the API key, the sheet key, the action name and the Y/N value.
        val url =
            service.dynamicURLECR(
                LogInService.getApiKey(context),
                sheetKey,
                "setExpertSync",
                syncOnOff
            )
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // which the view updates below depend on.
        url.enqueue(object : Callback<Void?> {
            // Called for any HTTP response, whatever the status code. It starts a reload through
            // SyncJsonFilesService with TYPE 4, tag override and the from-cheat-sheet flag, then
            // installs the download callback.
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                val update1 = Intent(context, SyncJsonFilesService::class.java)
                update1.putExtra(
                    "TYPE",
                    4
                )
                update1.putExtra(
                    "BROADCAST_TYPE",
                    "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets"
                )
                update1.putExtra("OVERRIDE_TAGS", true)
                update1.putExtra("FROM_CHEAT_SHEET", true)
                context.startService(update1)
                // Stores an ExpertSyncDownloadCallback built around this helper in the callback
                // property this class inherits.
                val service = ExpertSyncDownloadCallback(this@CheatSheetHelper)
                callback = service
            }

            // On a network failure the switch and rank box go back to the pre-toggle state,
            // mirroring the popup's Cancel path.
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                cheatsheetActivity.pDialog.dismiss()
                etCheatsheetBottomSheetPlayerRanking.isEnabled = onOff
                csExpertSyncSwitch.isChecked = !onOff
                Toast.makeText(context, "Could not update Expert Sync", Toast.LENGTH_SHORT).show()
            }

        })
    }


    /**
     * Builds a fresh adapter and table contents on every call. Rows come from rankings' player
     * ids, and each row's cells are the fixed values 0 to 5, with the column values meaning
     * whatever the adapter gives them. The listener set here is the only route into editing and
     * moving players.
     */
    fun buildCheatSheetTable(
        rankings: DraftRankings,
        statCodeSort: Int,
        selectedAvailableIdx: Int,
        syncMode: Int,
        takenPlayers: Set<Long>
    ) {
        cheatSheetTableView.tableViewListener = object : ITableViewListener {
            override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
                // no-op
            }

            override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
                //no-op
            }

            override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
                // no-op
            }

            override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
                //no-op
            }

            // Needs "sub-pro" access, otherwise the upgrade screen opens. With sync mode 1 clicks
            // do nothing. Otherwise: not editing opens the edit sheet for this row, tapping the
            // edited player again closes without a move, and tapping another row moves the edited
            // player there. Example: editing the player at row 7 and tapping row 2 calls
            // movePlayer with row 2, so that player ends up at rank 3.
            override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
                if (ConfigUtils.hasAccessTo(context, "sub-pro")) {
                    if (cheatsheetActivity.cs.getSyncMode() == null || cheatsheetActivity.cs.getSyncMode() != 1) {
                        // row indexes displayedRankings, the list the table is showing.
                        val player = SportCache.getCache(cheatsheetActivity.displayedRankings.getSport())
                            .getPlayerFromId(cheatsheetActivity.displayedRankings.getPlayerIDs()!![row])
                        if (!editState) {
                            // Rank shown in the sheet is 1-based, so row 0 becomes rank 1.
                            openEditBottomSheet(player, cheatsheetActivity.displayedRankings.getPlayerIDs().size, row + 1)
                            Helpers.logFirebaseEvent(
                                "cheat_sheet_edit_mode",
                                context
                            )
                        } else if (playerToEdit == player.getFpId()) {
                            // bottomSheetMove is false here, so a rank typed in the box is ignored
                            // when the same row is tapped again.
                            dismissEditState(
                                cheatsheetActivity.displayedRankings.getPlayerIDs().size,
                                false
                            )
                        } else {
                            // Move first, then dismiss: dismissEditState clears playerToEdit and
                            // saves, so the order cannot be swapped.
                            movePlayer(playerToEdit, row, cheatsheetActivity.displayedRankings)
                            dismissEditState(
                                cheatsheetActivity.displayedRankings.getPlayerIDs().size,
                                false
                            )
                        }
                    }
                } else {
                    showCheatsheetUpgradeActivity()
                }
            }

            override fun onRowHeaderLongPressed(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
            }

        }

        cheatsheetTableAdapter = CheatSheetTableAdapter(
            cheatsheetActivity,
            context,
            rankings,
            statCodeSort,
            syncMode,
            selectedAvailableIdx,
            takenPlayers
        )
        cheatSheetTableView.setAdapter(cheatsheetTableAdapter)

        // Populate cell items
        val cellsList: ArrayList<List<Int>> = arrayListOf()

        // Under eligibility rule 2 the fixed id 7354 is replaced by 7354 * 1000 + 1 = 7354001 at
        // the same index, so the other ids keep their order.
        if (cheatsheetActivity.eligibilityRule == 2) {
            val mahomesId = 7354L
            // The safe call plus "== true" makes a null id list skip this step instead of
            // throwing.
            if (rankings.getPlayerIDs()?.contains(mahomesId) == true){
                val index = rankings.getPlayerIDs().indexOf(mahomesId)
                rankings.getPlayerIDs().remove(mahomesId)
                val mahomesFlexId = mahomesId*1000 + 1
                rankings.getPlayerIDs().add(index, mahomesFlexId)
            }
        }

        // One cell row per player id.
        for (i in rankings.getPlayerIDs().indices) {
            val cellList = arrayOf(0, 1, 2, 3, 4, 5)
            cellsList.add(cellList.toList())
        }

        // 125 dp converted to pixels through dpi().
        cheatSheetTableView.setRowHeaderWidth(125.dpi())

        val rowHeaderList = rankings.getPlayerIDs()

        // cellsList is passed for two of setAllItems' arguments and the player ids for the third.
        cheatsheetTableAdapter.setAllItems(cellsList, cellsList, rowHeaderList)

        cheatSheetTableView.rowHeaderRecyclerView.isNestedScrollingEnabled = true

        // Let's set a decoration to the row header
        if (cheatSheetTableView.rowHeaderRecyclerView.itemDecorationCount == 0) {
            cheatSheetTableView.rowHeaderRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // Let's set a decoration to the cells
        if (cheatSheetTableView.cellRecyclerView.itemDecorationCount == 0) {
            cheatSheetTableView.cellRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        cheatSheetTableView.cellRecyclerView.isNestedScrollingEnabled = true
    }

    /**
     * Clears the shared matches, then tests the trimmed query case-insensitively against first,
     * last and full name, recording each hit's index in CheatSheetTableAdapter.playerList.
     * Example: "son" matches last names "Johnson" and "Anderson" and records both indices. The
     * list must be non-null or the !! throws.
     */
    fun getSearchedPlayerCount(searchedPlayer: Editable?): Int {
        foundPlayerIndices.clear()
        var foundPlayersCount = 0
        for (player in CheatSheetTableAdapter.playerList!!) {
            if (player.getFirstName().contains(searchedPlayer.toString().trim(), ignoreCase = true)
                || player.getLastName().contains(
                    searchedPlayer.toString().trim(), ignoreCase = true
                ) || player.getFullName()
                    .contains(searchedPlayer.toString().trim(), ignoreCase = true)
            ) {
                foundPlayersCount++
                foundPlayerIndices.add(CheatSheetTableAdapter.playerList!!.indexOf(player))
            }
        }
        return foundPlayersCount
    }


    /**
     * Steps through matches with wrap-around: down from the last goes to the first, and up from
     * the first goes to the last. No matches means nothing happens. Example: three matches at
     * currentPosition 2, down sets 0 and the label gets 1 of 3; up from 0 sets 2 and the label
     * gets 3 of 3.
     */
    fun arrowToNextFoundPlayer(arrowDown: Boolean) {
        if (foundPlayerIndices.isEmpty() || foundPlayerIndices.size <= 0) {
        } else if (arrowDown && currentPosition < foundPlayerIndices.size - 1) {
            currentPosition += 1
            tvCSSearchedPlayerResult.text = cheatsheetActivity.getString(
                R.string.find_player_results,
                currentPosition + 1,
                numberOfPlayersFound
            )
            // Scrolls the table so the row at the match's index comes into view.
            scrollToSearchedPlayerWithOffset(
                cheatSheetTableView,
                foundPlayerIndices[currentPosition],
                0
            )
        } else if (arrowDown && currentPosition == foundPlayerIndices.size - 1) {
            currentPosition = 0
            tvCSSearchedPlayerResult.text = cheatsheetActivity.getString(
                R.string.find_player_results,
                1,
                numberOfPlayersFound
            )
            scrollToSearchedPlayerWithOffset(cheatSheetTableView, foundPlayerIndices[0], 0)
        } else if (!arrowDown && currentPosition != 0) {
            currentPosition -= 1
            tvCSSearchedPlayerResult.text = cheatsheetActivity.getString(
                R.string.find_player_results,
                currentPosition + 1,
                numberOfPlayersFound
            )
            scrollToSearchedPlayerWithOffset(
                cheatSheetTableView,
                foundPlayerIndices[currentPosition],
                0
            )
        } else if (!arrowDown && currentPosition == 0) {
            currentPosition = foundPlayerIndices.size - 1
            tvCSSearchedPlayerResult.text = cheatsheetActivity.getString(
                R.string.find_player_results,
                currentPosition + 1,
                numberOfPlayersFound
            )
            scrollToSearchedPlayerWithOffset(
                cheatSheetTableView,
                foundPlayerIndices[currentPosition],
                0
            )
        }
    }


    /**
     * Hides the tag sheet first, since both sheets share one coordinator, then collapses the edit
     * sheet into view. editState and playerToEdit are set before the range refresh, so the redrawn
     * rows see the new edit state.
     */
    fun openEditBottomSheet(player: FantasyPlayer, listSize: Int, rank: Int) {

        if (cheatsheetActivity.playerTagSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            cheatsheetActivity.playerTagSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        cheatsheetActivity.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        clCheatsheetBottomSheet.visibility = View.VISIBLE
        editState = true
        playerToEdit = player.getFpId()
        cheatsheetTableAdapter.notifyItemRangeChanged(0, listSize)
        populateBottomSheet(player, rank)
    }

    /**
     * Hides the edit sheet, makes the shared container visible, fills the content, and only then
     * expands the tag sheet so it opens already filled.
     */
    fun openPlayerTagBottomSheet(player: FantasyPlayer){
        if (cheatsheetActivity.sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            cheatsheetActivity.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        if (clCheatsheetBottomSheet.visibility != View.VISIBLE) {
            clCheatsheetBottomSheet.visibility = View.VISIBLE
        }

        populatePlayerTagBottomSheet(player)
        cheatsheetActivity.playerTagSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The shared container is hidden only while the tag sheet is hidden, so leaving edit mode does
     * not hide an open tag sheet. The rank box is then reset, notes are stored if changed, edit
     * state is cleared, the sheet refilled, and saved when did_edit is set.
     */
    fun dismissEditState(listSize: Int, bottomSheetMove: Boolean) {
        if (cheatsheetActivity.playerTagSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            clCheatsheetBottomSheet.visibility = View.GONE
        }
        // A typed rank n is applied only when the box is enabled, n is at least 1, n is at most both
        // the overall and the displayed list sizes, n differs from the player's current 1-based
        // rank, and bottomSheetMove is true. Example: with 50 displayed players and the player at
        // index 9, typing 3 moves it to index 2.
        if (etCheatsheetBottomSheetPlayerRanking.isEnabled && !etCheatsheetBottomSheetPlayerRanking.text.isNullOrBlank()
            && etCheatsheetBottomSheetPlayerRanking.text.toString().toInt() > 0 &&
            etCheatsheetBottomSheetPlayerRanking.text.toString()
                .toInt() <= cheatsheetActivity.rankingsList[0].getPlayerIDs().size &&
            etCheatsheetBottomSheetPlayerRanking.text.toString()
                .toInt() <= cheatsheetActivity.displayedRankings.getPlayerIDs().size &&
            etCheatsheetBottomSheetPlayerRanking.text.toString().toInt() != cheatsheetActivity.displayedRankings.getPlayerIDs().indexOf(
                playerToEdit
            ) + 1 && bottomSheetMove
        ) {
            // The typed rank is 1-based; movePlayer takes a 0-based row.
            movePlayer(
                playerToEdit, etCheatsheetBottomSheetPlayerRanking.text.toString().toInt() - 1,
                cheatsheetActivity.displayedRankings
            )
        }
        etCheatsheetBottomSheetPlayerRanking.background =
            cheatsheetActivity.resources.getDrawable(R.drawable.grey_player_ranking_rectangle)
        etCheatsheetBottomSheetPlayerRanking.text.clear()
        // Any change, even clearing the notes, writes the current text into the comments map under
        // the player's id as a string.
        if (originalString != etCheatsheetBottomSheetPlayerNotes.text.toString()) {
            cheatsheetActivity.did_edit = true
            cheatsheetActivity.cs.getCommentsMap()[playerToEdit.toString()] =
                etCheatsheetBottomSheetPlayerNotes.text.toString()
        }
        editState = false
        // -1 is the "no player" value while not editing.
        playerToEdit = -1
        cheatsheetTableAdapter.notifyItemRangeChanged(0, listSize)
        cheatsheetActivity.fillCheatSheet()
        // did_edit is set by moves, renames and note changes; without it nothing is saved here.
        if (cheatsheetActivity.did_edit) cheatsheetActivity.saveSheet(false)
    }

    /**
     * Fills the tag sheet: image with a fallback headshot, a rounded position chip colored by
     * position, the player's emojis, and a new adapter over every known tag for this player. Both
     * "create tag" views open the tag editor with null.
     */
    private fun populatePlayerTagBottomSheet(player: FantasyPlayer){
        val playerPosition = player.getPosition()
        val playerTagBackgroundColorResource = StatViewsUtils.positionTagColorResourceMap(playerPosition)

        // Produces "<position id> (<team>) Bye <value>", with the bye taken from preferences under
        // the team name and empty when missing. Example: "WR (KC) Bye 10".
        val tvPlayerPositionAndInfo =
            player.getPositionId() + " (" + player.getRealTeam() + ") Bye " + preferences.getString(
                player.getRealTeam(),
                ""
            )

        // An empty or null image URL loads a fixed fallback headshot; the empty_image drawable
        // shows while either loads.
        when {
            !player.getPlayer_image_url().isNullOrEmpty() -> {
                Picasso.get().load(player.getPlayer_image_url())
                    .placeholder(R.drawable.empty_image)
                    .into(ivCheatsheetPlayerTagPlayerImage)
            }
            else -> {
                Picasso.get()
                    .load("https://media.example/images/players/nfl/missing/headshot/500x500.png")
                    .placeholder(R.drawable.empty_image)
                    .into(ivCheatsheetPlayerTagPlayerImage)
            }
        }

        // Used directly as a pixel size by setAllCorners, with no dp conversion.
        val positionTagCornerSizeInPx = 6F

        val shapeAppearanceModel =
            ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    positionTagCornerSizeInPx
                )
                .build()

        // The position's color resource fills the rounded shape behind the position text.
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ContextCompat
                .getColorStateList(
                    context,
                    playerTagBackgroundColorResource
                )
        }

        ViewCompat.setBackground(
            tvCheatsheetPlayerTagPlayerPosition,
            shapeDrawable
        )

        tvCheatsheetPlayerTagPlayerPosition.text = player.getPosition()
        tvCheatsheetPlayerTagPlayerName.text = player.getFullName()
        tvCheatsheetPlayerTagPlayerInfo.text = tvPlayerPositionAndInfo

        updatePlayerTagBottomSheetPlayerTagEmojis(player, llCheatsheetPlayerTagEmojiHolder)

        // Every tag goes to the adapter, not only this player's tags.
        val cheatSheetPlayerTagList = PlayerTagsMap.getInstance().getPlayerTagList()

        playerTagBottomSheetAdapter = PlayerTagBottomSheetAdapter(
            cheatsheetActivity,
            context,
            cheatSheetPlayerTagList,
            player
        )

        rvCheatsheetPlayerTag.adapter = playerTagBottomSheetAdapter
        rvCheatsheetPlayerTag.layoutManager = LinearLayoutManager(this)

        ivCheatsheetPlayerTagCreateTag.setOnClickListener {
            cheatsheetActivity.showEditPlayerTag(null)
        }

        tvCheatsheetPlayerTagCreateTag.setOnClickListener {
            cheatsheetActivity.showEditPlayerTag(null)
        }
    }

    /**
     * Rebuilds the holder from scratch with one 12 sp emoji for each tag whose ids contain the
     * player, in tag list order. An untagged player leaves the holder empty.
     */
    fun updatePlayerTagBottomSheetPlayerTagEmojis(player: FantasyPlayer, playerTagHolder: LinearLayout) {
        if (playerTagHolder.childCount > 0) playerTagHolder.removeAllViews()
        var allPlayerTagsList = PlayerTagsMap.getInstance().getPlayerTagList()

        for (tag in allPlayerTagsList) {
            if (tag.getPlayerIds().contains(player.getFpId())) {
                addEmojiToHolder(tag.getEmoji(), playerTagHolder, 12f)
            }
        }
    }

    /**
     * Fills the edit sheet: rank box with the given rank and no cursor until clicked, name and
     * info with matching content descriptions, notes from the sheet's comments map, image, and a
     * row with one emoji per tag or a "Tag" chip when there are none. The tag row opens the tag
     * sheet for this player.
     */
    private fun populateBottomSheet(player: FantasyPlayer, rankingNumber: Int) {
        // Reset before the notes are loaded, so nothing from a previous player can be compared
        // against.
        originalString = ""
        val tagTextView = TextView(context)
        llCheatsheetBottomSheetPlayerTag.removeAllViews()
        val tvPlayerPositionAndInfo =
            player.getPositionId() + " (" + player.getRealTeam() + ") Bye " + preferences.getString(
                player.getRealTeam(),
                ""
            )
        val playerRanking = "Rank $rankingNumber"
        etCheatsheetBottomSheetPlayerRanking.setText(rankingNumber.toString())
        etCheatsheetBottomSheetPlayerRanking.setCursorVisible(false)
        etCheatsheetBottomSheetPlayerRanking.contentDescription = playerRanking
        tvCheatsheetBottomSheetPlayerName.text = player.getFullName()
        tvCheatsheetBottomSheetPlayerName.contentDescription = player.getFullName()
        tvCheatsheetBottomSheetPlayerInfo.text = tvPlayerPositionAndInfo
        tvCheatsheetBottomSheetPlayerInfo.contentDescription = tvPlayerPositionAndInfo
        // A missing or blank comment shows as an empty field.
        if (!cheatsheetActivity.cs.getCommentsMap().containsKey(player.getFpId().toString()) ||
            cheatsheetActivity.cs.getCommentsMap()[player.getFpId().toString()].toString().trim() == ""
        ) {
            etCheatsheetBottomSheetPlayerNotes.setText("")
        } else {
            etCheatsheetBottomSheetPlayerNotes.setText(cheatsheetActivity.cs.getCommentsMap()[player.getFpId().toString()].toString())
        }
        // Captured after setText, so dismissEditState detects only changes the user makes.
        originalString = etCheatsheetBottomSheetPlayerNotes.text.toString()

        when {
            !player.getPlayer_image_url().isNullOrEmpty() -> {
                Picasso.get().load(player.getPlayer_image_url())
                    .placeholder(R.drawable.empty_image)
                    .into(ivCheatsheetBottomSheetPlayerPicture)
            }
            else -> {
                Picasso.get()
                    .load("https://media.example/images/players/nfl/missing/headshot/500x500.png")
                    .placeholder(R.drawable.empty_image)
                    .into(ivCheatsheetBottomSheetPlayerPicture)
            }
        }

        //check if player is tagged
        var allPlayerTagsList = PlayerTagsMap.getInstance().getPlayerTagList()
        // This first pass only decides between emoji mode and the "Tag" chip.
        var isPlayerTagged = 0
        for (tag in allPlayerTagsList) {
            if (tag.getPlayerIds().contains(player.getFpId())) {
                isPlayerTagged += 1
            }
        }

        if (isPlayerTagged > 0) {
            //tag player if applicable
            for (tag in allPlayerTagsList) {
                if (tag.getPlayerIds().contains(player.getFpId())) {
                    // Tag-holder mode overlaps every emoji after the first and gives each one the
                    // tag button background.
                    addEmojiToHolder(
                        tag.getEmoji(),
                        llCheatsheetBottomSheetPlayerTag,
                        20f,
                        true,
                        context.getDrawable(R.drawable.tag_button_backgroud)
                    )
                }
            }
        } else {
            val tagDrawable = ContextCompat.getDrawable(context, R.drawable.cheatsheet_no_tag)
            if (tagDrawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so without this 40
                // by 40 pixel box the icon would not appear.
                tagDrawable.setBounds(0, 0, 40, 40)
            }
            tagTextView.setCompoundDrawables(tagDrawable, null, null, null)
            tagTextView.compoundDrawablePadding = 16
            tagTextView.setText(R.string.tag)
            tagTextView.setPadding(20, 0, 14, 0)
            tagTextView.background = context.getDrawable(R.drawable.no_tag_background)
            tagTextView.setTypeface(null, Typeface.NORMAL)
            llCheatsheetBottomSheetPlayerTag.addView(tagTextView)
        }

        // Set on every fill, so the click always captures the player currently shown.
        llCheatsheetBottomSheetPlayerTag.setOnClickListener {
            openPlayerTagBottomSheet(player)
        }
    }


    /**
     * Moves a player to a 0-based row of rankings, then rebuilds that player's position section
     * and, for section lists, the overall order. Removal happens before insertion, so row is the
     * final index. Example: ids [A,B,C,D], moving A to row 2 gives [B,C,D] and then [B,C,A,D], so
     * A ends at rank 3.
     */
    fun movePlayer(playerToEdit: Long, row: Int, rankings: DraftRankings) {
        val player = SportCache.getCache(cheatsheetActivity.displayedRankings.getSport()).getPlayerFromId(playerToEdit)
        val mutablePlayersList: MutableList<Long?> = mutableListOf()
        var mySection: DraftRankings? = null
        var mySectionPlayers: MutableList<Long?> = mutableListOf()
        // A defensive cheat-sheet position takes precedence; otherwise the plain position decides
        // the section.
        var playerPosition: String? = player.defensivePositionForCheatSheet(player.getPositionId())
        if (playerPosition == null) { playerPosition = player.getPosition() }
        val genPosition = playerPosition

        //get player list for the selected section
        for (p in cheatsheetTableAdapter.players!!){
            mutablePlayersList.add(p.getFpId())
        }

        //find proper section
        for (sec in cheatsheetActivity.rankingsList){
            if (sec.getPositionFilter().contains("IDP") && genPosition != null && isIDPPosition(genPosition)) {
                mySection = sec
                break
            } else if (sec.getPositionFilter() == genPosition) {
                mySection = sec
                break
            }
        }

        // Entry 0 of rankingsList is treated as the overall list here and in dismissEditState.
        val overallRankings = cheatsheetActivity.rankingsList[0].getPlayerIDs()
        val currentPlayerOverallIndex = cheatsheetActivity.rankingsList[0].getPlayerIDs().indexOf(playerToEdit)
        // -1 when no section matched.
        val currentSectionIndex = cheatsheetActivity.rankingsList.indexOf(mySection)

        val currentPlayerRowIndex = mutablePlayersList.indexOf(playerToEdit)
        //remove player from old position
        mutablePlayersList.remove(playerToEdit)

        //add player in new position
        mutablePlayersList.add(row, playerToEdit)


        // The adapter's own player list is reordered in place, so the table and the id list match.
        val masterPlayersList = cheatsheetTableAdapter.players!!
        masterPlayersList.remove(player)
        masterPlayersList.add(row, player)

        // The section is rebuilt from the new table order, keeping players whose position id
        // equals the moved player's.
        for (p in cheatsheetTableAdapter.players!!){
            if (p.getPositionId() == player.getPositionId()){
                mySectionPlayers.add(p.getFpId())
            }
        }

        if (currentSectionIndex >= 0) {
            cheatsheetActivity.rankingsList[currentSectionIndex].setPlayerIds(mySectionPlayers)
        }

        // For the master list or an IDP player the overall order is left as it is; for the master
        // list the new order is applied below through setPlayerIds.
        if (rankings.isMasterPosition() || isIDPPosition(player.getPositionId())) {

        } else if (currentPlayerRowIndex < row){
            val refPlayerOverallAfter = cheatsheetActivity.rankingsList[currentSectionIndex].getPlayerIDs()[row - 1]
            val refPlayer = SportCache.getCache(cheatsheetActivity.displayedRankings.getSport()).getPlayerFromId(refPlayerOverallAfter)
            overallRankings.remove(playerToEdit)
            overallRankings.add(overallRankings.indexOf(refPlayerOverallAfter) + 1, playerToEdit)
            cheatsheetActivity.rankingsList[0].setPlayerIds(overallRankings)
        } else {
            val refPlayerOverallAfter = cheatsheetActivity.rankingsList[currentSectionIndex].getPlayerIDs()?.get(row + 1)
            overallRankings.remove(playerToEdit)
            overallRankings.add(overallRankings.indexOf(refPlayerOverallAfter), playerToEdit)
            cheatsheetActivity.rankingsList[0].setPlayerIds(overallRankings)
        }

        // Written last, after the section and overall lists have been updated.
        rankings.setPlayerIds(mutablePlayersList)
        cheatsheetTableAdapter.notifyDataSetChanged()

        cheatsheetActivity.fillCheatSheet()
        cheatsheetActivity.did_edit = true
    }

    /**
     * Opens the upgrade screen with header, subheader, "upgrade_level" set to the pro string
     * uppercased in the default locale, and an image picked by whether the app is in NFL mode.
     */
    fun showCheatsheetUpgradeActivity() {
        val upgradeIntent = Intent(context, UpgradeActivity::class.java)

        upgradeIntent.putExtra(
            "header",
            context.getString(R.string.custom_cheat_sheets)
        )

        val upgradeLevel = context.getString(R.string.pro).uppercase(Locale.getDefault())

        upgradeIntent.putExtra("upgrade_level", upgradeLevel)

        upgradeIntent.putExtra(
            "subheader",
            context.getString(R.string.tier_upgrade_custom_cheatsheet_disc)
        )

        if (ConfigUtils.isNFL()) {
            upgradeIntent.putExtra(
                "image",
                R.drawable.cheatsheet_upgrade_image
            )
        } else {
            upgradeIntent.putExtra(
                "image",
                R.drawable.iv_cheatsheet_upgrade_mlb
            )
        }

        context.startActivity(upgradeIntent)
    }

    /**
     * Adds one centered, black TextView per call. In tag-holder mode every emoji after the first
     * gets a -10 px start margin so they overlap, plus the given background and 15 px padding; a
     * null background leaves none.
     */
    fun addEmojiToHolder(
        emoji: String?,
        textViewHolder: LinearLayout,
        fontSize: Float,
        isTagHolder: Boolean = false,
        background: Drawable? = null
    ) {
        val emojiTextView = TextView(context)
        emojiTextView.text = emoji
        emojiTextView.textSize = fontSize
        val textLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (isTagHolder && textViewHolder.childCount > 0) textLayoutParams.marginStart = -10
        emojiTextView.layoutParams = textLayoutParams
        emojiTextView.setTextColor(context.getColor(R.color.black))
        if (isTagHolder) {
            emojiTextView.background = background
            emojiTextView.setPadding(15, 15, 15, 15)
        }
        emojiTextView.gravity = Gravity.CENTER
        textViewHolder.addView(emojiTextView)
    }

    fun showCreateEmojiBottomsheet(tagToEdit: TagPlayer) {
        cheatsheetActivity.showEditPlayerTag(tagToEdit)
    }

    /**
     * Runs only with a non-empty API key. It sends tag text, emoji and player id, URL-encoded, to
     * "tagPlayer" on P1Server, adding "action=removePlayerTag" when removing. On success it
     * rebuilds the tag list and refreshes the views; a failure is only logged.
     */
    fun updatePlayerTagsOnCheck(addTagToPlayer: Boolean, tagPlayer: TagPlayer?, player: FantasyPlayer) {
        val apiKey = LogInService.getApiKey(context)
        if (!apiKey.isNullOrEmpty()) {
            val tagName = Uri.encode(tagPlayer?.getText().toString())
            val emoji = Uri.encode(tagPlayer?.getEmoji().toString())
            val id = player.getFpId().toString()

            val postPath = if (addTagToPlayer) {
                "allowMultiple=Y&forceKey=" + LogInService.getApiKey(
                    context
                ) + "&playerTag=" + tagName + "&emoji=" + emoji + "&playerId=" + id
            } else {
                "allowMultiple=Y&forceKey=" + LogInService.getApiKey(
                    context
                ) + "&playerTag=" + tagName + "&emoji=" + emoji + "&playerId=" + id + "&action=removePlayerTag"
            }

            val network = FPNetwork(
                FPNetwork.P1Server,
                "tagPlayer?$postPath",
                object : FPNetwork.NetworkCallbackInterfaceWithString {
                    override fun onDownloadFinished(result: JSONObject?, data: String?) {
                        // A null result leaves the tag list as it was, but the classic lists and
                        // the views below are still refreshed.
                        result?.let { updatePlayerTagMap(it) }
                        // the built-in tags' players become the classic lists, which the player card uploads whole
                        PlayerTagsMap.getInstance().tagPlayerList.filter { it.isDefault() }.forEach {
                            // The tag's text maps to 1, 2 or 3 in the order target, sleeper,
                            // avoid; text matching none of them gives indexOf -1 plus 1, which is
                            // 0.
                            PlayerTags.setTags(context, it.getPlayerIds().joinToString(","), listOf(StringConstants.tag_target, StringConstants.tag_sleeper, StringConstants.tag_avoid).indexOf(it.getText()) + 1)
                        }
                        updateTagsViews(false)
                    }

                    override fun onDownloadFailed(result: String?) {
                        Log.e("PlayerTagsService", "failed")
                    }

                })
            network.download()
        }
    }

    /**
     * Replaces the whole tag list with the array under "tags", each element parsed by Gson into a
     * TagPlayer. Without a "tags" key the list is left as it was.
     */
    fun updatePlayerTagMap(jsonObject: JSONObject) {
        if (jsonObject.has("tags")) {
            PlayerTagsMap.getInstance().tagPlayerList.clear()
            val tagsReturned = jsonObject.optJSONArray("tags")
            Log.e("tagtext", tagsReturned.toString())
            val tagsCount = tagsReturned.length()

            // An empty array gives an empty range, leaving the list empty after the clear.
            for (i in 0..tagsCount - 1) {
                val tagJson = tagsReturned.get(i)
                val tag = Gson().fromJson(tagJson.toString(), TagPlayer::class.java)
                PlayerTagsMap.getInstance().tagPlayerList.add(tag)
            }
        }
    }

    /**
     * Runs on the UI thread, right away when already there and posted otherwise. It redraws the
     * tag adapter, the cheat sheet and the emoji row for the adapter's player, and dismisses the
     * create-tag modal only when asked.
     */
    fun updateTagsViews(dismissBottomSheet: Boolean) {
        cheatsheetActivity.runOnUiThread {
            playerTagBottomSheetAdapter.notifyDataSetChanged()
            cheatsheetActivity.fillCheatSheet()

            cheatsheetActivity.cheatSheetHelper.updatePlayerTagBottomSheetPlayerTagEmojis(
                cheatsheetActivity.cheatSheetHelper.playerTagBottomSheetAdapter.player,
                llCheatsheetPlayerTagEmojiHolder
            )

            if (dismissBottomSheet) {
                cheatsheetActivity.createPlayerTagModalBottomSheet.dismiss()
            }
        }
    }

}
