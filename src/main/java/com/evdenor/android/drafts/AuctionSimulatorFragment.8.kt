package com.evdenor.android.drafts

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import com.evdenor.draft.auction.AuctionTeam
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    /**
     * Must be assigned before the first log call, or the lateinit access throws.
     */
    internal lateinit var TAG: String

    lateinit var draft: AuctionDraft

    private lateinit var subscriptions: CompositeDisposable

    private var curRound: Int = 0

    private var resumeKey: String? = null

    /**
     * Multiplier from dp to pixels for all sizes built in code, e.g. 15dp at 2.0 gives 30px. It
     * stays 0 until assigned, which makes every scaled size 0.
     */
    private var scaledDensity: Float = 0.toFloat()

    fun resumeMock() {
        // Non-NFL sports send universe 1 or 2 as is and anything else as 0; NFL always sends -1.
        val params = hashMapOf("origin" to "android", "eligibilityRule" to "-1",
            "universe" to if (!ConfigUtils.isNFL()) if (draft?.universe == 1) "1" else if (draft?.universe == 2) "2" else "0" else "-1",
            "teamCount" to draft!!.teamCount.toString(), "scoringSystem" to draft!!.scoring.toString(),
            "isAuction" to "true", "rookiesOnly" to "false", "cheatsheetKeys" to "ECR",
            "hasIDP" to draft!!.isIDP.toString(), "draftAgainst" to "both",
            "initialAction" to "resumeMock", "cmd" to "resumeMock", "mockDraftKey" to resumeKey.toString(),
            "userPos" to draft.userPos.toString(), "round" to curRound.toString(), "sport" to "nfl".lowercase())

        // NFL uses a fixed stat list. Other sports send their own categories only when present;
        // otherwise the key is left out.
        if (ConfigUtils.isNFL())
            params["userStats"] = "26,27,28,30,32,5,2,10,12,13"
        else if (!draft.statCategories.isNullOrEmpty())
            params["userStats"] = draft.statCategories

        Log.v("AuctionParms", params.toString())

        Helpers.showLoadingIndidcator(requireContext(), "Resuming Draft")
        val auctionDraftEndpoint = service.auctionDraftEndpoint(params)


        // The request runs on the IO scheduler, and results return to the main thread because the
        // handlers touch views.
        val observable = auctionDraftEndpoint.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Kept in subscriptions so disposing them cancels the pending request.
        subscriptions.add(observable
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    try {
                        updateDraft(response)
                        // A completed draft goes straight to analysis. Otherwise views and the
                        // roster spinner are refreshed, and the nominate header appears only when
                        // the user nominates.
                        if (draft.isCompleted) {
                            showAnalysis()
                        }
                        else {
                            updateViews()
                            initalizeRosterSpinner()
                            if (draft.userNominates) {
                                displayUserNominateHeader()
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e.message)
                }

                override fun onComplete() {
                    Log.v(TAG, "onComplete")
                    Helpers.dismissDialog()
                }
            }))
    }

    /**
     * Rebuilds the standings list: one titled table per group, with a divider between groups.
     */
    fun printStandingsNFL(isStarters: Boolean, standings: JSONObject) {
        linearLayoutStandings.removeAllViews()

        // Without the starters view there is a single Overall group.
        var standingsGroups = arrayOf("Overall")

        if (isStarters) {
            standingsGroups = arrayOf("Starters", "Bench")
        }



        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins((15 * scaledDensity).toInt(), (5 * scaledDensity).toInt(), 0, (5 * scaledDensity).toInt())

        for (group in standingsGroups) {
            try {
                // Divider goes before every group except the first.
                if (standingsGroups.indexOf(group) != 0) {
                    val rl = RelativeLayout(requireContext())
                    rl.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt()))
                    rl.setBackgroundColor(Color.parseColor("#dcdcdc"))
                    linearLayoutStandings.addView(rl)
                }

                val positionTitle = TextView(requireContext())
                positionTitle.textSize = 10f

                positionTitle.text = group
                positionTitle.setTextColor(Color.parseColor("#9b9b9b"))
                positionTitle.setTypeface(null, Typeface.BOLD)
                positionTitle.layoutParams = layoutParams

                linearLayoutStandings.addView(positionTitle)

                val standingsTable = RelativeLayout(requireContext())
                // 5dp shadow strip drawn above each table.
                standingsTable.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * 5 * scaledDensity).toInt()))
                standingsTable.setBackgroundResource(R.drawable.research_shadow_bg)
                linearLayoutStandings.addView(standingsTable)

                val tableLayout: TableLayout
                tableLayout = TableLayout(requireContext())
                // Column 2 holds the bar; the columns are name, position, bar and score.
                tableLayout.setColumnStretchable(2, true) //stretch projections bars
                // Group names double as the keys of the standings object.
                val standingsArray = standings.optJSONArray(group)
                createProjectionsTable(tableLayout, standingsArray)

                linearLayoutStandings.addView(tableLayout)

                val table_params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                table_params.setMargins((15 * scaledDensity).toInt(), (0 * scaledDensity).toInt(), (15 * scaledDensity).toInt(), (5 * scaledDensity).toInt())

                tableLayout.layoutParams = table_params
            } catch (jex : JSONException) {

            }
        }
    }

    /**
     * MLB standings read each group's table from <slug>.Sums.standings.
     */
    fun printStandingsMLB(isStarters: Boolean, jsonObject: JSONObject) {
        linearLayoutStandings.removeAllViews()

        var standingsGroups = arrayOf("TeamAverages", "HittersAverages", "PitchersAverages")
        var positionGroups = arrayOf("Overall", "Hitters", "Pitchers")
        var standingsSlug = arrayOf("Team", "Hitters", "Pitchers")

        if (isStarters) {
            standingsGroups = arrayOf("StartersAverages", "BenchAverages")
            positionGroups = arrayOf("Starters", "Bench")
            standingsSlug = arrayOf("Starters", "Bench")
        }



        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins((15 * scaledDensity).toInt(), (5 * scaledDensity).toInt(), 0, (5 * scaledDensity).toInt())

        for (group in standingsGroups) {
            // Group, label and key arrays are matched by index and must keep the same length and
            // order. A missing key throws out of this method, whereas the NFL version catches per
            // group.
            val standingsObject = jsonObject.getJSONObject(standingsSlug[standingsGroups.indexOf(group)])
            val sumsObject = standingsObject.getJSONObject("Sums")
            val standingsArray = sumsObject.getJSONArray("standings")

            if (standingsGroups.indexOf(group) != 0) {
                val rl = RelativeLayout(requireContext())
                rl.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * scaledDensity).toInt()))
                rl.setBackgroundColor(Color.parseColor("#dcdcdc"))
                linearLayoutStandings.addView(rl)
            }

            val positionTitle = TextView(requireContext())
            positionTitle.textSize = 10f

            positionTitle.text = positionGroups[standingsGroups.indexOf(group)]
            positionTitle.setTextColor(Color.parseColor("#9b9b9b"))
            positionTitle.setTypeface(null, Typeface.BOLD)
            positionTitle.layoutParams = layoutParams

            linearLayoutStandings.addView(positionTitle)

            val standingsTable = RelativeLayout(requireContext())
            standingsTable.setLayoutParams(LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (1 * 5 * scaledDensity).toInt()))
            standingsTable.setBackgroundResource(R.drawable.research_shadow_bg)
            linearLayoutStandings.addView(standingsTable)

            val tableLayout: TableLayout
            tableLayout = TableLayout(requireContext())
            tableLayout.setColumnStretchable(2, true) //stretch projections bars
            createProjectionsTable(tableLayout, standingsArray)

            linearLayoutStandings.addView(tableLayout)

            val table_params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            table_params.setMargins((15 * scaledDensity).toInt(), (0 * scaledDensity).toInt(), (15 * scaledDensity).toInt(), (5 * scaledDensity).toInt())

            tableLayout.layoutParams = table_params
        }
    }

    fun createMLBStandingsSpinner(jsonObject: JSONObject) {
        val options = arrayOf("All Drafted Players", "Starters vs. Bench")
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, options)
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        standingsSpinner.setAdapter(adapter)

        standingsSpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(arg0: AdapterView<*>) {
                //Nothing
            }

            // Position 0 matches "All Drafted Players" and 1 matches "Starters vs. Bench",
            // following the options order.
            override fun onItemSelected(arg0: AdapterView<*>, view: View, position: Int, arg3: Long) {
                if (position == 0) {
                    printStandingsMLB(false, jsonObject)
                } else {
                    printStandingsMLB(true, jsonObject)
                }
            }
        })

        // Starts on "All Drafted Players" so the overall standings are shown first.
        standingsSpinner.setSelection(0)

    }

    fun createStandingsSpinner(standingsObject: JSONObject) {
        val options = arrayOf("All Drafted Players", "Starters vs. Bench")
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, options)
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        standingsSpinner.setAdapter(adapter)

        standingsSpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(arg0: AdapterView<*>) {
                //Nothing
            }

            // Picks the MLB or NFL layout per sport, while createMLBStandingsSpinner always uses
            // MLB.
            override fun onItemSelected(arg0: AdapterView<*>, view: View, position: Int, arg3: Long) {
                if (position == 0) {
                    if (ConfigUtils.isMLB())
                        printStandingsMLB(false, standingsObject)
                    else
                        printStandingsNFL(false, standingsObject)
                } else {
                    if (ConfigUtils.isMLB())
                        printStandingsMLB(true, standingsObject)
                    else
                        printStandingsNFL(true, standingsObject)
                }
            }
        })

        standingsSpinner.setSelection(0)

    }

    /**
     * Adds one row per entry: name, an empty position cell, a bar relative to the first score, and
     * the score.
     */
    fun createProjectionsTable(tableLayout: TableLayout, standingsType: JSONArray) {
        val params = TableLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val params2 = TableRow.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            (25 * scaledDensity).toInt())

        // Scales every bar against the first entry, so the array is expected to be non-empty and
        // sorted with the highest score first. An entry without a score falls back to 1000 as the
        // scale.
        val maxProjection = standingsType.optJSONObject(0).optInt("score", 1000)

        // The "#" pattern prints the score as a plain integer without grouping separators.
        val formatter = DecimalFormat("#")

        for (projIndex in 0 until standingsType.length()) {
            val projection = standingsType.optJSONObject(projIndex)
            val dScore = projection.optInt("score", 0)

            val tableRow = TableRow(requireContext())
            tableRow.layoutParams = params
            tableLayout.addView(tableRow)

            val teamName = TextView(requireContext())
            teamName.layoutParams = params2
            teamName.text = projection.optString("name")
            teamName.textSize = 12f
            teamName.isSingleLine = true
            teamName.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            teamName.gravity = Gravity.CENTER
            tableRow.addView(teamName)

            val pos = TextView(requireContext())
            pos.layoutParams = params2
            pos.textSize = 12f
            pos.text = ""
            pos.isSingleLine = true
            pos.setPadding((10 * scaledDensity).toInt(), 0, (10 * scaledDensity).toInt(), 0)
            pos.gravity = Gravity.CENTER_VERTICAL
            tableRow.addView(pos)


            val linearLayout = LinearLayout(requireContext())
            val linearLayout_params = TableRow.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                (11 * scaledDensity).toInt())
            // The left margin is a raw pixel value; the others are scaled by density.
            linearLayout_params.setMargins(10, (7 * scaledDensity).toInt(), (20 * scaledDensity).toInt(), 0)
            linearLayout.layoutParams = linearLayout_params
            linearLayout.setBackgroundColor(Color.parseColor("#cccccc"))
            linearLayout.orientation = LinearLayout.HORIZONTAL
            // 1dp padding leaves a grey border around the bar and filler.
            linearLayout.setPadding((1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt(), (1 * scaledDensity).toInt())
            tableRow.addView(linearLayout)


            // A row is the user's team when its id matches the team at userPos or when the entry
            // itself carries isUser.
            val sColor = if (projection.optInt("id", -1) == (draft.teams[draft.userPos] as AuctionTeam).id || projection.optBoolean("isUser", false)) {
                "#717171"
            } else {
                "#d8d8d8"
            }

            // Percentage of the top score, e.g. 850 against a top of 1000 gives 85, so the bar
            // takes 85 of 100 weight units.
            val fill = (dScore.toDouble() / maxProjection.toDouble()) * 100
            val myll: LinearLayout
            myll = LinearLayout(requireContext())
            Log.v(TAG, fill.toString())
            // The bar's width comes from its weight share inside the grey track.
            val myParam = LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT, fill.toFloat())
            myll.layoutParams = myParam
            myll.setBackgroundColor(Color.parseColor(sColor))
            linearLayout.addView(myll)

            val myll2: LinearLayout
            myll2 = LinearLayout(requireContext())
            // Takes the weight left over from the bar so both parts of the row share 100 units,
            // e.g. 85 and 15.
            val myParam2 = LinearLayout.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 100 - fill.toFloat())
            myll2.setBackgroundColor(Color.parseColor("#ffffff"))
            myll2.layoutParams = myParam2
            linearLayout.addView(myll2)


            val projScore = TextView(requireContext())
            projScore.layoutParams = params2
            projScore.textSize = 12f
            projScore.text = formatter.format(dScore)
            projScore.isSingleLine = true
            projScore.setPadding(0, 0, (10 * scaledDensity).toInt(), 0)
            projScore.gravity = Gravity.CENTER_VERTICAL
            tableRow.addView(projScore)

            // Uses the same user test as the bar colour, so the highlighted row and its darker bar
            // always go together.
            if (projection.optInt("id", -1) == (draft.teams[draft.userPos] as AuctionTeam).id || projection.optBoolean("isUser", false)) {
                tableRow.setBackgroundColor(Color.parseColor("#EAA844"))
                teamName.setTextColor(Color.WHITE)
                pos.setTextColor(Color.WHITE)
                projScore.setTextColor(Color.WHITE)
            } else {
                teamName.setTextColor(Color.BLACK)
                pos.setTextColor(Color.BLACK)
                projScore.setTextColor(Color.BLACK)
            }

            if (projIndex == (standingsType.length() - 1))
                break
        }
    }
}
