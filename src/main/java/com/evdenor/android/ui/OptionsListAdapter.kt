/*
 * Builds the rows of a mock draft settings list, one row per entry of codes, picking each row's
 * layout and behaviour in getView by matching the code string. Each row reads its current integer
 * setting with getConfigValue and shows it as text. A tap opens a single-choice dialog, a spinner
 * or another activity, or steps a number up or down, and each change is written back with
 * setConfigValue. Several rows read other rows' keys (Typ, LeagueType, PP) to hide themselves or
 * change their choices, so after such changes the code calls configureMockFragment.reloadList() to
 * rebuild them. The *_choice fields carry the selected dialog index from binding a row to opening
 * its dialog.
 */
package com.evdenor.android.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.DataSetObserver
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner

import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ConfigureMockDraftActivity.getConfigValue
import com.evdenor.android.ConfigureMockDraftActivity.setConfigValue
import com.evdenor.android.ConfigureMockDraftRosterActivity
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.R
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SubscriptionLevel

/**
 * codes and descriptions are indexed with the same position, so descriptions must be at least as
 * long as codes. codes supplies both the row count and the key each row reads and writes.
 * configureMockFragment may be null only on the paths that check it: the stepper's team-count path
 * falls back to the activity, while the dialog paths use !! and need it non-null.
 */
class OptionsListAdapter(val activity: Context, private val codes: Array<String>,
                         private val descriptions: Array<String>, var configureMockFragment: ConfigureMockFragment?) : ListAdapter {

    /**
     * Read once when the adapter is built, so a later change to "Adv" only shows through a new
     * adapter. Any stored value above 1 counts as advanced; 0 or 1 does not.
     */
    private val isAdvancedMode: Boolean = getConfigValue(activity, "Adv") > 1
    /**
     * Dialog index for the clock row: 15, 30, 60, 90 and 120 seconds and 0 (off) map to 0 through
     * 5, matching the order of the timers array in the clock dialog.
     */
    var clock_choice = 0
    /**
     * Dialog index for the "Unv" row, in the order Mixed, NL Only, AL Only. This order differs
     * from the stored codes.
     */
    var roster_choice = 0
    /**
     * Set while binding the "Rst" row: stored 2 gives 0, 1 gives 1, 3 gives 2 and 23 gives 3.
     * Other stored values leave it unchanged.
     */
    var league_choice = 0
    /**
     * Draft type index shared by the "Typ" row and its dialog: 0 Snake, 1 Linear, 2 Auction. It is
     * reassigned from the stored value on every bind of that row.
     */
    var type_choice = 0

    /**
     * Returns true only in advanced mode, even though isEnabled returns true for each single
     * position.
     */
    override fun areAllItemsEnabled(): Boolean {
        return isAdvancedMode
    }

    /**
     * Because there is a single view type, the list may hand any row's recycled view back as
     * convertView. getView ignores it and inflates a new view every time, so rows with different
     * layouts never get mixed.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are positions (see getItemId). They stay stable only as long as the codes array keeps
     * its order.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {
        return false
    }

    /**
     * No observer is kept, so this adapter itself never signals data changes. Rows are refreshed
     * by rebuilding through configureMockFragment.reloadList() or the activity's
     * invalidateViews().
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
    }

    override fun getCount(): Int {
        return codes.size
    }

    /**
     * Returns the code string, which is the key the row's setting is stored under.
     */
    override fun getItem(position: Int): Any {
        return codes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    /**
     * Dispatches on codes[position]. Each branch inflates its own layout, fills the title from
     * descriptions[position], reads the row's stored setting and wires a click handler on
     * over_btn, the button that covers the row. Any code without its own branch falls through to
     * the numeric stepper at the end.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val context = parent.context

        // Every branch of the when assigns view, so the !! on return cannot fail.
        var view: View? = null
        val code = codes[position]
        when (code) {
            "Adv" -> {
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_switch, parent, false)
                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.contentDescription = descriptions[position]
                optionText.isSingleLine = true
                optionText.setTypeface(null, Typeface.BOLD)

                val optionSwitch = view.findViewById<Switch>(com.evdenor.draftwizard.football.R.id.optionSwitch)
                optionSwitch.isChecked = isAdvancedMode

            }
            "Hdr" -> {
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_header, parent, false)
                val headerText = view.findViewById<TextView>(R.id.headerText)
                headerText.text = descriptions[position]
                headerText.contentDescription = descriptions[position]

                // The divider above a header is shown for every header except one in the first
                // row, so the list does not begin with a line.
                if (position != 0) {
                    val headerLine = view.findViewById<View>(R.id.top_line)
                    headerLine.visibility = View.VISIBLE
                }

            }
            "Rst" -> {
                // Roster settings row. Its value is a label only, and tapping the row opens
                // ConfigureMockDraftRosterActivity.
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_multiple_choice, parent, false)
                val icon = view.findViewById<ImageView>(R.id.icon_iv)
                icon.setImageResource(R.drawable.settings_roster_settings)

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.contentDescription = descriptions[position]
                optionText.isSingleLine = true
                optionText.setTypeface(null, Typeface.BOLD)


                val optionValue = view.findViewById<TextView>(R.id.optionValue)
                val leagueType = getConfigValue(context, code)

                val username = LogInService.getUsername(context)

                // A logged-in user (non-empty username) with a selected draft index of 0 or more
                // sees "Custom". Otherwise the stored value picks a default label; for example,
                // stored 3 gives the fourth label and league_choice 2. A value with no branch
                // leaves the layout's default text.
                if (!username.isEmpty() && getConfigValue(context, "selectedDraftIdx") >= 0) {
                    optionValue.text = "Custom"
                } else if (leagueType == 2) {
                    league_choice = 0
                    optionValue.text = "Yahoo Default"

                } else if (leagueType == 1) {
                    league_choice = 1
                    optionValue.text = "ESPN Default"

                } else if (leagueType == 5) {
                    optionValue.text = "NFL.com Default"

                } else if (leagueType == 3) {
                    league_choice = 2
                    optionValue.text = "CBS Default"

                } else if (leagueType == 23) {
                    league_choice = 3
                    optionValue.text = if (ConfigUtils.isMLB()) "NFBC Default" else "NFFC Default"

                } else if (leagueType == 101) {
                    optionValue.text = "IDP Default"

                }

                // This check runs last, so advanced mode overrides every label chosen above with
                // "Custom".
                if (isAdvancedMode) {
                    optionValue.text = "Custom"

                }

                val optionArrow = view.findViewById<ImageButton>(R.id.optionArrow)

                val clickListener = object: View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent(context, ConfigureMockDraftRosterActivity::class.java)
                        context.startActivity(intent)
                    }
                }

                // over_btn is looked up twice, and both lookups return the same button. That
                // button holds the click listener and the spoken description "title value", built
                // from the label as it stands at bind time.
                val myBtn = view.findViewById<Button>(R.id.over_btn)
                myBtn.setOnClickListener(clickListener)
                val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                myBtnDesc.contentDescription = descriptions[position] + " " + optionValue.text

            }
            "Clk" -> {
                // The clock row is hidden entirely when Typ is 2, the value the Typ row labels
                // "Auction". The view is still built and returned, so positions keep matching
                // codes.
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_multiple_choice, parent, false)
                val icon = view.findViewById<ImageView>(R.id.icon_iv)
                icon.setImageResource(R.drawable.settings_clock)

                val configId = getConfigValue(context, "Typ")
                if (configId == 2) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.contentDescription = descriptions[position]
                view.contentDescription = descriptions[position]
                optionText.setTypeface(null, Typeface.BOLD)
                optionText.isSingleLine = true

                val optionValue = view.findViewById<TextView>(R.id.optionValue)
                val timerLength = getConfigValue(context, code)

                // Maps the stored seconds to a dialog index and label; for example, 60 gives
                // clock_choice 2 and "1 min". A value not in the list, such as 45, shows "45 sec"
                // and leaves clock_choice at whatever an earlier binding set, so the dialog
                // preselects that index.
                when {
                    timerLength == 0 -> {
                        clock_choice = 5
                        optionValue.text = "Off"

                    }
                    timerLength == 60 -> {
                        clock_choice = 2
                        optionValue.text = "1 min"

                    }
                    timerLength == 120 -> {
                        clock_choice = 4
                        optionValue.text = "2 min"

                    }
                    timerLength == 15 -> {
                        clock_choice = 0
                        optionValue.text = "$timerLength sec"

                    }
                    timerLength == 30 -> {
                        clock_choice = 1
                        optionValue.text = "$timerLength sec"

                    }
                    timerLength == 90 -> {
                        clock_choice = 3
                        optionValue.text = "$timerLength sec"

                    }
                    else -> optionValue.text = "$timerLength sec"

                }

                // The dialog is built on each tap, so it opens with the current clock_choice
                // checked.
                val clickListener = object: View.OnClickListener {
                    override fun onClick(v: View) {
                        // The order of these labels fixes the index-to-seconds mapping used by
                        // clock_choice and by the branches below.
                        val timers = arrayOf<CharSequence>("15 sec", "30 sec", "1 min", "90 sec", "2 min", "Off")
                        val mBuilder = AlertDialog.Builder(activity)
                        mBuilder.setTitle("Clock Settings")
                        mBuilder.setSingleChoiceItems(timers, clock_choice, object: DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, which: Int) {
                                // The index is stored first, so the next dialog opened from this
                                // row preselects it. Any index past 4 is treated as Off and stored
                                // as 0 seconds.
                                clock_choice = which

                                if (which == 0) {
                                    optionValue.text = "15 sec"
                                    setConfigValue(context, code, 15)
                                    Helpers.logFirebaseEvent("mock_draft_clock_15", activity)
                                } else if (which == 1) {
                                    optionValue.text = "30 sec"
                                    setConfigValue(context, code, 30)
                                    Helpers.logFirebaseEvent("mock_draft_clock_30", activity)

                                } else if (which == 2) {
                                    optionValue.text = "1 min"
                                    setConfigValue(context, code, 60)
                                    Helpers.logFirebaseEvent("mock_draft_clock_60", activity)

                                } else if (which == 3) {
                                    optionValue.text = "90 sec"
                                    setConfigValue(context, code, 90)
                                    Helpers.logFirebaseEvent("mock_draft_clock_90", activity)

                                } else if (which == 4) {
                                    optionValue.text = "2 min"
                                    setConfigValue(context, code, 120)
                                    Helpers.logFirebaseEvent("mock_draft_clock_120", activity)

                                } else {
                                    setConfigValue(context, code, 0)
                                    Helpers.logFirebaseEvent("mock_draft_clock_0", activity)
                                    optionValue.text = "Off"

                                }
                                // Only this row's label is updated, in place; the list is not
                                // reloaded.
                                di.dismiss()
                            }
                        })

                        val mDialog = mBuilder.create()
                        mDialog.show()

                    }
                }


                // Shows bottom_section_line instead of bottom_line, as the RkRd and LeagueType
                // rows also do.
                val row1_view = view.findViewById<View>(R.id.bottom_line)
                row1_view.visibility = View.GONE

                val row2_view = view.findViewById<View>(R.id.bottom_section_line)
                row2_view.visibility = View.VISIBLE

                val myBtn = view.findViewById<Button>(R.id.over_btn)
                myBtn.setOnClickListener(clickListener)
                val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                myBtnDesc.contentDescription = descriptions[position] + " " + optionValue.text
            }
            "RkRd" -> {
                // Spinner row for "RkRd" offering rounds 1 to 6. The linearLayout holding it is
                // shown only when PP is 1 and LeagueType is 1, the values the other rows label
                // "Rookies Only" and "Dynasty".
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_spinner, parent, false)
                val icon = view.findViewById<ImageView>(R.id.icon_iv)
                icon.setImageResource(R.drawable.settings_clock)

                val spinner = view.findViewById<AppCompatSpinner>(R.id.spinner)
                // Declared var because the selection listener updates it. The range check below
                // uses the value as read here.
                var currentRound = getConfigValue(context, "RkRd")

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.contentDescription = descriptions[position]
                view.contentDescription = descriptions[position]
                optionText.setTypeface(null, Typeface.BOLD)
                optionText.isSingleLine = true

                val playerPool = getConfigValue(context, "PP")
                val leagueTypeConFig = getConfigValue(context, "LeagueType")

                if (playerPool == 1 && leagueTypeConFig == 1) {
                    val lr = view.findViewById<View>(R.id.linearLayout)
                    lr.visibility = View.VISIBLE
                } else {
                    val lr = view.findViewById<View>(R.id.linearLayout)
                    lr.visibility = View.GONE
                }

                val rounds = arrayOf(1, 2, 3, 4, 5, 6)
                val dataAdapter = ArrayAdapter(context, R.layout.spinner_item, rounds)
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)


                spinner.adapter = dataAdapter
                // Each selection the spinner reports writes rounds[i] back under "RkRd", so after
                // a pick the stored value is always a round from 1 to 6.
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                        currentRound = rounds[i]
                        setConfigValue(context, "RkRd", rounds[i])
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>) {

                    }
                }

                // The row-wide over_btn opens the spinner's drop-down, so a tap anywhere on the
                // row acts like a tap on the spinner.
                val clickListener = object : View.OnClickListener {
                    override fun onClick(view: View) {
                        spinner.performClick()
                    }
                }

                // A stored round r in 1..6 selects index r-1; for example, 4 selects index 3.
                // Anything else, including 0, is replaced by rounds[2], so both the stored value
                // and the spinner become round 3.
                if (currentRound > 0 && currentRound <= rounds.size) {
                    spinner.setSelection(currentRound - 1)
                } else {
                    setConfigValue(context, code, rounds[2])
                    spinner.setSelection(2)
                }

                val myBtn = view.findViewById<Button>(R.id.over_btn)
                myBtn.setOnClickListener(clickListener)

                val row1_view = view.findViewById<View>(R.id.bottom_line)
                row1_view.visibility = View.GONE

                val row2_view = view.findViewById<View>(R.id.bottom_section_line)
                row2_view.visibility = View.VISIBLE

                val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                myBtnDesc.contentDescription = descriptions[position]

            }

            "Typ" -> {
                // The subscription level is read once per bind and captured by the click listener,
                // so a level change only takes effect after the row is rebuilt.
                val level = LogInService.getLevel(context)
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_multiple_choice, parent, false)

                val icon = view.findViewById<ImageView>(R.id.icon_iv)
                icon.setImageResource(R.drawable.ic_format_list_numbered)

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.contentDescription = descriptions[position]
                optionText.setTypeface(null, Typeface.BOLD)
                optionText.isSingleLine = true

                // For BASIC and PRO users the stored type is reset to 0 on every bind. Those users
                // therefore always see "Snake" whatever was stored.
                if (level == SubscriptionLevel.BASIC || level == SubscriptionLevel.PRO) {
                    setConfigValue(context, code, 0)
                }

                val optionValue = view.findViewById<TextView>(R.id.optionValue)

                type_choice = getConfigValue(context, code)
                val leagueType = getConfigValue(context, "LeagueType")

                // Values outside 0..2 also display "Snake", but type_choice keeps the raw value.
                if (type_choice == 0) {
                    optionValue.text = "Snake"

                } else if (type_choice == 1) {
                    optionValue.text = "Linear"

                } else if (type_choice == 2) {
                    optionValue.text = "Auction"
                } else {
                    optionValue.text = "Snake"

                }

                val clickListener = object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // These subscription levels get the upgrade screen instead of the type
                        // dialog. It receives header, upgrade level, subheader and image extras.
                        if (level == SubscriptionLevel.BASIC || level == SubscriptionLevel.PRO) {
                            // Bring up the premium upgrade screen if the user isn't in the correct subscription
                            val intent = Intent(activity, UpgradeActivity::class.java)
                            intent.putExtra("header", "Auction Draft")
                            intent.putExtra("upgrade_level", "MVP")
                            intent.putExtra("subheader", "In order to use the Auction Simulator, you must have a MVP subscription")
                            if (ConfigUtils.isMLB()) {
                                intent.putExtra("image", R.drawable.premium_auction_mlb)
                            } else {
                                intent.putExtra("image", R.drawable.upgrade_pick_predictor)

                            }

                            context.startActivity(intent)


                        } else {

                            // Auction is offered only when LeagueType is 0, shown as the season
                            // option. For any other league type the dialog lists just Snake and
                            // Linear, so which can only be 0 or 1.
                            val types = if (leagueType == 0) arrayOf<CharSequence>("Snake", "Linear", "Auction") else arrayOf<CharSequence>("Snake", "Linear")
                            val mBuilder = AlertDialog.Builder(activity)
                            mBuilder.setTitle("Draft Type")
                            // type_choice supplies the item shown as checked when the dialog
                            // opens.
                            mBuilder.setSingleChoiceItems(types, type_choice, object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface, which: Int) {

                                    type_choice = which
                                    if (which == 0) {
                                        optionValue.text = "Snake"
                                        setConfigValue(context, code, 0)
                                        Helpers.logFirebaseEvent("mock_draft_snake", activity)
                                        // The list is reloaded after each change because the clock
                                        // row hides itself when Typ is 2. configureMockFragment
                                        // must be non-null here.
                                        configureMockFragment!!.reloadList()
                                    } else if (which == 1) {
                                        optionValue.text = "Linear"
                                        setConfigValue(context, code, 1)
                                        Helpers.logFirebaseEvent("mock_draft_linear", activity)
                                        configureMockFragment!!.reloadList()
                                    } else if (which == 2) {
                                        optionValue.text = "Auction"
                                        setConfigValue(context, code, 2)
                                        Helpers.logFirebaseEvent("mock_draft_auction", activity)
                                        configureMockFragment!!.reloadList()

                                    }
                                    di.dismiss()
                                }
                            })

                            val mDialog = mBuilder.create()
                            mDialog.show()

                        }

                    }
                }

                val myBtn = view.findViewById<Button>(R.id.over_btn)
                myBtn.setOnClickListener(clickListener)

                val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                myBtnDesc.contentDescription = descriptions[position] + " " + optionValue.text
            }

            "LeagueType" -> {
                val level = LogInService.getLevel(context)
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_multiple_choice, parent, false)
                val icon = view.findViewById<ImageView>(R.id.icon_iv)
                icon.setImageResource(R.drawable.ic_format_list_numbered)

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.contentDescription = descriptions[position]
                optionText.setTypeface(null, Typeface.BOLD)
                optionText.isSingleLine = true

                val optionValue = view.findViewById<TextView>(R.id.optionValue)

                // A local var captured by both listeners, so the dialog preselects the last pick
                // made in this row until the row is rebuilt. Values other than 0 and 1 show the
                // season label but are passed unchanged as the checked index.
                var leagueTypeChoice = getConfigValue(context, code)
                if (leagueTypeChoice == 0) {
                    optionValue.text = "${ConfigUtils.CURRENT_YEAR} Season"
                } else if (leagueTypeChoice == 1) {
                    optionValue.text = "Dynasty"
                } else {
                    optionValue.text = "${ConfigUtils.CURRENT_YEAR} Season"
                }

                val clickListener = object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val types = arrayOf<CharSequence>("${ConfigUtils.CURRENT_YEAR} Season", "Dynasty")
                        val mBuilder = AlertDialog.Builder(activity)
                        mBuilder.setTitle("League Type")
                        mBuilder.setSingleChoiceItems(types, leagueTypeChoice, object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {

                                leagueTypeChoice = i
                                if (i == 0) {
                                    optionValue.text = "${ConfigUtils.CURRENT_YEAR} Season"
                                    setConfigValue(context, code, 0)
                                    // The reload rebuilds the rows that read LeagueType. PP and
                                    // the RkRd spinner show or hide, Sc switches between scoring
                                    // and player pool, and Typ's dialog gains or loses Auction.
                                    configureMockFragment!!.reloadList()
                                } else if (i == 1) {
                                    optionValue.text = "Dynasty"
                                    setConfigValue(context, code, 1)
                                    configureMockFragment!!.reloadList()
                                }
                                di.dismiss()
                            }
                        })

                        val mDialog = mBuilder.create()
                        mDialog.show()
                    }
                }

                val row1_view = view.findViewById<View>(R.id.bottom_line)
                row1_view.visibility = View.GONE

                val row2_view = view.findViewById<View>(R.id.bottom_section_line)
                row2_view.visibility = View.VISIBLE

                val myBtn = view.findViewById<Button>(R.id.over_btn)
                myBtn.setOnClickListener(clickListener)

                val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                myBtnDesc.contentDescription = descriptions[position] + " " + optionValue.text
            }


            "Unv" -> {
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_multiple_choice, parent, false)
                val icon = view.findViewById<ImageView>(R.id.icon_iv)
                icon.setImageResource(R.drawable.settings_format)

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.isSingleLine = true
                optionText.setTypeface(null, Typeface.BOLD)

                val optionValue = view.findViewById<TextView>(R.id.optionValue)
                // Stored values and dialog indexes run in different orders. Stored 1 is "AL Only"
                // at index 2, stored 2 is "NL Only" at index 1, and anything else is "Mixed" at
                // index 0.
                val leagueId = getConfigValue(context, code)
                if (leagueId == 1) {
                    optionValue.text = "AL Only"
                    roster_choice = 2
                } else if (leagueId == 2) {
                    optionValue.text = "NL Only"
                    roster_choice = 1

                } else {
                    optionValue.text = "Mixed"
                    roster_choice = 0

                }

                val clickListener = object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // The label order here fixes the index mapping that roster_choice follows.
                        val roster = arrayOf<CharSequence>("Mixed", "NL Only", "AL Only")
                        val mBuilder = AlertDialog.Builder(activity)
                        mBuilder.setTitle("League Format")
                        mBuilder.setSingleChoiceItems(roster, roster_choice, object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, i: Int) {
                                roster_choice = i
                                // Converts the picked index back to a stored code: index 1 stores
                                // 2, index 0 stores -1, and any other index (only 2 in this
                                // three-item list) stores 1. Picking Mixed writes -1, which the
                                // binding above reads as Mixed through its else branch.
                                if (i == 1) {
                                    optionValue.text = "NL Only"
                                    setConfigValue(context, code, 2)
                                } else if (i == 0) {
                                    setConfigValue(context, code, -1)
                                    optionValue.text = "Mixed"
                                } else {
                                    setConfigValue(context, code, 1)
                                    optionValue.text = "AL Only"
                                }
                                dialog.dismiss()
                            }
                        })

                        val mDialog = mBuilder.create()
                        mDialog.show()

                    }

                }

                val myBtn = view.findViewById<Button>(R.id.over_btn)
                myBtn.setOnClickListener(clickListener)

                val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                myBtnDesc.contentDescription = descriptions[position] + " " + optionValue.text

            }

            "PP" -> {
                // The player pool row is shown only when LeagueType is 1; otherwise it is built
                // but GONE.
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_multiple_choice, parent, false)
                val leagueTypeConFig = getConfigValue(context, "LeagueType")

                if (leagueTypeConFig == 1) {
                    view!!.visibility = View.VISIBLE
                } else {
                    view!!.visibility = View.GONE
                }

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.isSingleLine = true
                optionText.setTypeface(null, Typeface.BOLD)

                val optionValue = view.findViewById<TextView>(R.id.optionValue)
                // Stored 1 shows "Rookies Only"; every other value, including 0, shows "All
                // Players".
                val choice = getConfigValue(context, code)
                if (choice == 1) {
                    optionValue.text = "Rookies Only"
                } else {
                    optionValue.text = "All Players"
                }

                val clickListener = object: View.OnClickListener {
                    override fun onClick(v: View) {
                        if (ConfigUtils.isNFL()) {
                        } else if (ConfigUtils.isMLB()){
                        }
                    }

                }

                val descText = descriptions[position]
                val myBtn = view.findViewById<Button>(R.id.over_btn)
                myBtn.setOnClickListener(clickListener)
                val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                myBtnDesc.contentDescription = descText + " " + optionValue.text



            }
            "Sc" -> {

                // The "Sc" row has two roles, chosen by LeagueType. When it is 1 the row becomes
                // the player pool selector; for any other value it shows scoring.
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_multiple_choice, parent, false)
                val icon = view.findViewById<ImageView>(R.id.icon_iv)
                icon.setImageResource(R.drawable.settings_format)

                val leagueTypeConFig = getConfigValue(context, "LeagueType")

                if (leagueTypeConFig == 1) {
                    val optionText = view.findViewById<TextView>(R.id.optionText)
                    // The title is fixed text here, while the spoken description below still uses
                    // descriptions[position].
                    optionText.text = "Player Pool"
                    optionText.isSingleLine = true
                    optionText.setTypeface(null, Typeface.BOLD)

                    val optionValue = view.findViewById<TextView>(R.id.optionValue)
                    // Reads "PP" rather than this row's own code, because in this mode the row
                    // edits the player pool.
                    val choice = getConfigValue(context, "PP")
                    if (choice == 1) {
                        optionValue.text = "Rookies Only"
                    } else {
                        optionValue.text = "All Players"
                    }

                    // The choice passed in is the one read at bind time. After a pick the list is
                    // reloaded, so the next tap starts from the new stored value.
                    val clickListener = View.OnClickListener { displayPlayerPoolOptions(context, choice, optionValue) }

                    val descText = descriptions[position]
                    val myBtn = view.findViewById<Button>(R.id.over_btn)
                    myBtn.setOnClickListener(clickListener)
                    val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                    myBtnDesc.contentDescription = descText + " " + optionValue.text


                } else{
                    val optionText = view.findViewById<TextView>(R.id.optionText)
                    optionText.text = descriptions[position]
                    optionText.isSingleLine = true
                    optionText.setTypeface(null, Typeface.BOLD)

                    val optionValue = view.findViewById<TextView>(R.id.optionValue)
                    val choice = getConfigValue(context, code)

                    // When ConfigUtils.isMLB() is true, the label depends on adv_category: 0 gives
                    // "5x5 Category" and anything else "Custom". Otherwise the stored scoring
                    // value is mapped; for example, 5 gives "Half-PPR" and an unmapped value gives
                    // "CUSTOM".
                    if (ConfigUtils.isMLB()) {
                        val advCategory = getConfigValue(context, "adv_category")
                        if (advCategory == 0) {
                            optionValue.text = "5x5 Category"
                        } else {
                            optionValue.text = "Custom"

                        }

                    } else {

                        if (choice == 1) {
                            optionValue.text = "Standard"

                        } else if (choice == 2) {
                            optionValue.text = "PPR"

                        } else if (choice == 5) {
                            optionValue.text = "Half-PPR"
                        } else {
                            optionValue.text = "CUSTOM"
                        }

                    }

                    // NFL scoring opens a dialog built in this class. MLB scoring is handed to the
                    // fragment through displayMLBScoringOptions.
                    val clickListener = View.OnClickListener {
                        if (ConfigUtils.isNFL()) {
                            displayNFLScoringOptions(descriptions[position], context, code, optionValue)
                        } else if (ConfigUtils.isMLB()){
                            displayMLBScoringOptions()

                        }

                    }

                    val descText = descriptions[position]
                    val myBtn = view.findViewById<Button>(R.id.over_btn)
                    myBtn.setOnClickListener(clickListener)
                    val myBtnDesc = view.findViewById<Button>(R.id.over_btn)
                    myBtnDesc.contentDescription = descText + " " + optionValue.text
                }


            }
            else -> {
                // Numeric stepper for every other code. Only "T" and "#" get an icon here and
                // visible plus and minus buttons.
                view = LayoutInflater.from(context).inflate(R.layout.fragment_option_stepper, parent, false)
                if (code == "T") {
                    val icon = view.findViewById<ImageView>(R.id.icon_iv)
                    icon.setImageResource(R.drawable.settings_number_teams)
                } else if (code == "#") {
                    val icon = view.findViewById<ImageView>(R.id.icon_iv)
                    icon.setImageResource(R.drawable.settings_draft_position)
                }

                val optionText = view.findViewById<TextView>(R.id.optionText)
                optionText.text = descriptions[position]
                optionText.isSingleLine = true
                optionText.setTypeface(null, Typeface.BOLD)

                val optionValue = view.findViewById<TextView>(R.id.optionValue)
                optionValue.text = getConfigValue(context, code).toString()

                val incrementButton = view.findViewById<Button>(R.id.incrementButton)
                val decrementButton = view.findViewById<Button>(R.id.decrementButton)
                // isEnabled returns true for every position, so both buttons are wired in this
                // branch.
                if (isEnabled(position)) {
                    // Each tap reads the stored value fresh rather than trusting the label. A step
                    // that would pass the maximum is not saved, but the colors are still computed
                    // from the attempted value. For example, T at 24 tries 25, stays at 24, and
                    // the plus button turns light gray.
                    incrementButton.setOnClickListener {
                        var value = getConfigValue(context, code)
                        value += 1
                        if (value <= getMaxValue(context, code)) {
                            setConfigValue(context, code, value)
                            optionValue.text = value.toString()
                        }
                        // After each step the plus button is greyed at or above the maximum and
                        // the minus button at or below the minimum.
                        if (value >= getMaxValue(context, code)) {
                            incrementButton.setTextColor(disabledColor)
                        } else {
                            incrementButton.setTextColor(Color.parseColor("#888888"))
                        }
                        if (value <= getMinValue(code)) {
                            decrementButton.setTextColor(disabledColor)
                        } else {
                            decrementButton.setTextColor(Color.parseColor("#888888"))
                        }
                        Helpers.logFirebaseEvent("mock_draft_" + descriptions[position] + "_increase", activity)

                    }
                    // Mirrors the increment: a step below the minimum is discarded. For example,
                    // "#" at 1 tries 0 and stays at 1.
                    decrementButton.setOnClickListener {
                        var value = getConfigValue(context, code)
                        value -= 1
                        if (value >= getMinValue(code)) {
                            setConfigValue(context, code, value)
                            optionValue.text = value.toString()
                        }
                        if (value >= getMaxValue(context, code)) {
                            incrementButton.setTextColor(disabledColor)
                        } else {
                            incrementButton.setTextColor(Color.parseColor("#888888"))
                        }
                        if (value <= getMinValue(code)) {
                            decrementButton.setTextColor(disabledColor)
                        } else {
                            decrementButton.setTextColor(Color.parseColor("#888888"))
                        }

                        // Keep the draft position within the number of teams
                        if (code == "T") {
                            // Keeps the draft position within the team count: T going from 10 to 9
                            // with # at 10 sets # to 9. The list is then rebuilt through the
                            // fragment or, when configureMockFragment is null, through
                            // invalidateViews() on the activity, which must then be a
                            // ConfigureMockDraftActivity.
                            if (getConfigValue(context, "#") > value) {
                                if (value >= getMinValue(code)) {
                                    setConfigValue(context, "#", value)
                                    configureMockFragment?.reloadList() ?: (activity as ConfigureMockDraftActivity).invalidateViews()
                                }
                            }

                        }
                        Helpers.logFirebaseEvent("mock_draft_" + descriptions[position] + "_decrease", activity)
                    }

                    // Sets the starting colors for the stored value. A button is greyed only when
                    // the value equals its bound exactly.
                    val value = getConfigValue(context, code)
                    if (value == getMaxValue(context, code)) {
                        incrementButton.setTextColor(disabledColor)
                    } else {
                        incrementButton.setTextColor(Color.parseColor("#888888"))
                    }
                    if (value == getMinValue(code)) {
                        decrementButton.setTextColor(disabledColor)
                    } else {
                        decrementButton.setTextColor(Color.parseColor("#888888"))
                    }

                } else {
                    optionText.setTextColor(disabledColor)
                    optionValue.setTextColor(disabledColor)
                    incrementButton.setTextColor(disabledColor)
                    decrementButton.setTextColor(disabledColor)
                }

                // For other stepper codes the buttons are INVISIBLE: they are not shown but still
                // take up their layout space.
                val isEitherTeamsOrDraftPos = code == "T" || code == "#"
                incrementButton.visibility = if (isEitherTeamsOrDraftPos) View.VISIBLE else View.INVISIBLE
                decrementButton.visibility = if (isEitherTeamsOrDraftPos) View.VISIBLE else View.INVISIBLE

            }
        }

        return view!!
    }

    /**
     * The dialog index equals the stored PP value: 0 is All Players and 1 is Rookies Only. The
     * label is first reset to match choice; the pick is then written under "PP" unchanged and the
     * list reloaded, so rows that read PP, such as the RkRd spinner, update.
     */
    private fun displayPlayerPoolOptions(context: Context, choice: Int, optionValue: TextView) {

        if (choice == 1) {
            optionValue.text = "Rookies Only"
        } else {
            optionValue.text = "All Players"
        }
        val roster = arrayOf<CharSequence>("All Players", "Rookies Only")
        val mBuilder = AlertDialog.Builder(activity)
        mBuilder.setTitle("Player Pool")
        mBuilder.setSingleChoiceItems(roster, choice, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                if (i == 1) {
                    optionValue.text = "Rookies Only"
                    Helpers.logFirebaseEvent("mock_draft_rookies_only", activity)
                    setConfigValue(context, "PP", i)
                    configureMockFragment!!.reloadList()

                } else {
                    optionValue.text = "All Players"
                    Helpers.logFirebaseEvent("mock_draft_all_players", activity)
                    setConfigValue(context, "PP", i)
                    configureMockFragment!!.reloadList()

                }
                di.dismiss()
            }
        })

        val mDialog = mBuilder.create()
        mDialog.show()
    }

    /**
     * Hands off to the fragment's own scoring options; configureMockFragment must be non-null.
     */
    private fun displayMLBScoringOptions() {
        configureMockFragment!!.displayMLBScoringOptions()

    }


    /**
     * Stored scoring codes map to dialog indexes: 1 to 0 (Standard), 2 to 1 (PPR) and 5 to 2
     * (Half-PPR). Any other value preselects index 0 and relabels the row "Standard" before the
     * dialog opens, replacing "CUSTOM".
     */
    private fun displayNFLScoringOptions(descText: String, context: Context, code: String, optionValue: TextView) {
        val choice = getConfigValue(context, code)
        var oldChoice = 0
        if (choice == 1) {
            oldChoice = 0
            optionValue.text = "Standard"

        } else if (choice == 2) {
            oldChoice = 1
            optionValue.text = "PPR"

        } else if (choice == 5) {
            oldChoice = 2
            optionValue.text = "Half-PPR"
        } else {
            optionValue.text = "Standard"

        }

        val roster = arrayOf<CharSequence>("Standard", "PPR", "Half-PPR")
        val mBuilder = AlertDialog.Builder(activity)
        mBuilder.setTitle("Scoring")
        mBuilder.setSingleChoiceItems(roster, oldChoice, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {

                // Converts the index to a stored code: 1 stores 2, 2 stores 5 and 0 stores 1, so
                // picking Half-PPR writes 5. The list is not reloaded; only this row's label
                // changes.
                if (which == 1) {
                    optionValue.text = "PPR"
                    Helpers.logFirebaseEvent("mock_draft_scoring_ppr", activity)

                    setConfigValue(context, code, 2)
                } else if (which == 2) {
                    optionValue.text = "Half-PPR"
                    Helpers.logFirebaseEvent("mock_draft_scoring_half", activity)
                    setConfigValue(context, code, 5)
                } else {
                    Helpers.logFirebaseEvent("mock_draft_scoring_standard", activity)
                    setConfigValue(context, code, 1)
                    optionValue.text = "Standard"

                }
                di.dismiss()
            }
        })

        val mDialog = mBuilder.create()
        mDialog.show()
    }





    /**
     * Lower bounds for the stepper: at least 4 teams, a draft position of at least 1, and 0 for
     * every other code.
     */
    private fun getMinValue(code: String): Int {
        if ("T" == code) {
            return 4
        }
        return if ("#" == code) {
            1
        } else 0
    }

    /**
     * Upper bounds for the stepper: 24 teams, 20 for "BN", 10 for other codes, and for "#" the
     * current stored team count. For example, with T at 12 the draft position can go up to 12.
     */
    private fun getMaxValue(context: Context, code: String): Int {
        if ("T" == code) {
            return 24
        }
        if ("BN" == code) {
            return 20
        }
        if ("#" == code) {
            return getConfigValue(context, "T")
        }
        return 10
    }

    /**
     * disabledColor is the light gray used for a button at its bound and for the disabled stepper
     * styling. Active buttons use the darker #888888.
     */
    companion object {
        private val disabledColor = Color.parseColor("#bbbbbb")
    }

}
