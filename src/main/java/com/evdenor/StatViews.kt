/*
 * Builds the small styled TextViews that show a player's stat projections, expert consensus rank
 * and average draft position, and holds the lookup tables that map positions and stat keys to
 * columns, labels, colors and drawables. Each builder reads its height from a dimension resource,
 * falling back to a multiple of screenDensity. It then gets a raw value from getPlayerProjection,
 * DraftRankings or SportCache and formats it. It pairs the value with a label in a SpannableString
 * styled through spanWith, and returns a TextView with WRAP_CONTENT width, that height and 8-unit
 * side margins. getPlayerProjection switches on ConfigUtils.isMLB() between indexed player stats
 * and FootballProjections. Every builder dereferences context with !!, so callers must pass a
 * non-null Context even though the parameter is nullable.
 */
package com.evdenor

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.stats.FootballProjections
import java.text.DecimalFormat
import java.util.Locale

/**
 * These are the same drawables the else branches of positionBackgroundMap and
 * positionTagBackgroundMap return, so an unknown position and these defaults look the same.
 */
val defaultBackground = com.evdenor.android.R.drawable.rounded_default_position_view
val defaultTagBackground = com.evdenor.android.R.drawable.rounded_default_position_tag

/**
 * Shared mutable scale factor that starts at 0 and is multiplied into the fallback heights below.
 * Until it is assigned, a fallback height is 0.
 */
var screenDensity = 0.0f

var fixedColumnMargin = 0.0f

/**
 * Stat keys listed for each football position, with "points" first in every array. The keys are
 * the ones looked up in statToString for labels and in getPlayerProjection for values. A position
 * missing from the map gives null on lookup.
 */
val positionStatMap = mapOf(
    "QB" to arrayOf("points", "pass_cmp", "pass_att", "pass_yds", "pass_tds", "pass_ints","rush_att","rush_yds","rush_tds","fumbles"),
    "RB" to arrayOf("points", "rush_att","rush_yds","rush_tds","rec_rec","rec_yds","rec_tds","fumbles"),
    "WR" to arrayOf("points", "rec_rec","rec_yds","rec_tds","rush_att","rush_yds","rush_tds","fumbles"),
    "TE" to arrayOf("points", "rec_rec","rec_yds","rec_tds","rush_att","rush_yds","rush_tds","fumbles"),
    "K" to arrayOf("points", "fg","fga","xpt"),
    "DST" to arrayOf("points", "def_sack","def_int")
)

/**
 * Stat key to short label. Several keys share a label, such as the three points variants all
 * showing "Points" and rec_rec and rec_att both showing "Rec". A key not found here makes the view
 * builders fall back to the upper-cased key.
 */
val statToString = mapOf(
    "points" to "Points",
    "points_ppr" to "Points",
    "points_half" to "Points",
    "pass_cmp" to "Pass Comp",
    "pass_att" to "Pass Att",
    "pass_yds" to "Pass Yds",
    "pass_tds" to "Pass TDs",
    "pass_ints" to "Pass Int",
    "rush_att" to "Rush Att",
    "rush_yds" to "Rush Yds",
    "rush_tds" to "Rush TDs",
    "rec_rec" to "Rec",
    "rec_att" to "Rec",
    "rec_yds" to "Rec Yds",
    "rec_tds" to "Rec TDs",
    "fumbles" to "Fumbles",
    "fga" to "FGA",
    "fa" to "FA",
    "fg" to "FG",
    "def_sack" to "Sacks",
    "def_int" to "Int",
    "xpt" to "XPT",
    "w" to "W",
    "sv" to "SV",
    "r" to "R",
    "era" to "ERA",
    "whip" to "WHIP",
    "k" to "K",
    "hr" to "HR",
    "rbi" to "RBI",
    "sb" to "SB",
    "avg" to "AVG",
    "obp" to "OBP"
)

/**
 * Team abbreviation to an ID kept as a String. Lookups are exact and case-sensitive, and an
 * unknown abbreviation yields null.
 */
val teamIDMap = mapOf(
    "ARI" to "8000",
    "ATL" to "8010",
    "BAL" to "8020",
    "BUF" to "8030",
    "CAR" to "8040",
    "CHI" to "8050",
    "CIN" to "8060",
    "CLE" to "8070",
    "DAL" to "8080",
    "DEN" to "8090",
    "DET" to "8100",
    "GB" to "8110",
    "HOU" to "8120",
    "IND" to "8130",
    "JAC" to "8140",
    "KC" to "8150",
    "MIA" to "8160",
    "MIN" to "8170",
    "NE" to "8180",
    "NO" to "8190",
    "NYG" to "8200",
    "NYJ" to "8210",
    "OAK" to "8220",
    "PHI" to "8230",
    "PIT" to "8240",
    "LAC" to "8250",
    "SF" to "8270",
    "SEA" to "8260",
    "LAR" to "8280",
    "TB" to "8290",
    "TEN" to "8300",
    "WAS" to "8310"
)

/**
 * Returns a "#RRGGBB" string that Color.parseColor can read. All the defensive codes and IDP share
 * one value. Any code not listed, including lower-case forms, falls through to the else value.
 */
fun positionTagColorMap(pos: String): String {
    return when (pos) {
        "K" -> "#008298"
        "S" -> "#AF6408"
        "CB" -> "#AF6408"
        "DB" -> "#AF6408"
        "DE" -> "#AF6408"
        "DL" -> "#AF6408"
        "DT" -> "#AF6408"
        "LB" -> "#AF6408"
        "QB" -> "#7d69b3"
        "RB" -> "#2977D1"
        "TE" -> "#D04921"
        "WR" -> "#388556"
        "DST" -> "#767676"
        "IDP" -> "#AF6408"
        else -> "#D1D1D1"
    }
}

/**
 * Picks the small tag drawable for a position code by exact, case-sensitive match. Many codes
 * share a drawable; for example QB, 1B, 3B and CI all resolve to the qb tag. Any code not listed
 * returns the default tag, the same one as defaultTagBackground.
 */
fun positionTagBackgroundMap(pos: String): Int {
    return when (pos) {
        "C" -> com.evdenor.android.R.drawable.rounded_k_position_tag
        "F" -> com.evdenor.android.R.drawable.rounded_rb_position_tag
        "G" -> com.evdenor.android.R.drawable.rounded_te_position_tag
        "K" -> com.evdenor.android.R.drawable.rounded_k_position_tag
        "P" -> com.evdenor.android.R.drawable.rounded_te_position_tag
        "S" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "1B" -> com.evdenor.android.R.drawable.rounded_qb_position_tag
        "2B" -> com.evdenor.android.R.drawable.rounded_rb_position_tag
        "3B" -> com.evdenor.android.R.drawable.rounded_qb_position_tag
        "CB" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "CF" -> com.evdenor.android.R.drawable.rounded_wr_position_tag
        "CI" -> com.evdenor.android.R.drawable.rounded_qb_position_tag
        "DB" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "DE" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "DH" -> com.evdenor.android.R.drawable.rounded_default_position_tag
        "DL" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "DT" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "LB" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "LF" -> com.evdenor.android.R.drawable.rounded_wr_position_tag
        "MI" -> com.evdenor.android.R.drawable.rounded_rb_position_tag
        "OF" -> com.evdenor.android.R.drawable.rounded_wr_position_tag
        "PF" -> com.evdenor.android.R.drawable.rounded_rb_position_tag
        "QB" -> com.evdenor.android.R.drawable.rounded_qb_position_tag
        "RB" -> com.evdenor.android.R.drawable.rounded_rb_position_tag
        "RF" -> com.evdenor.android.R.drawable.rounded_wr_position_tag
        "RP" -> com.evdenor.android.R.drawable.rounded_te_position_tag
        "SF" -> com.evdenor.android.R.drawable.rounded_rb_position_tag
        "SG" -> com.evdenor.android.R.drawable.rounded_te_position_tag
        "SP" -> com.evdenor.android.R.drawable.rounded_te_position_tag
        "SS" -> com.evdenor.android.R.drawable.rounded_rb_position_tag
        "TE" -> com.evdenor.android.R.drawable.rounded_te_position_tag
        "WR" -> com.evdenor.android.R.drawable.rounded_wr_position_tag
        "DST" -> com.evdenor.android.R.drawable.rounded_dst_position_tag
        "FLX" -> com.evdenor.android.R.drawable.rounded_flx_position_tag
        "IDP" -> com.evdenor.android.R.drawable.rounded_idp_position_tag
        "Util" -> com.evdenor.android.R.drawable.rounded_default_position_tag
        else -> com.evdenor.android.R.drawable.rounded_default_position_tag
    }
}

/**
 * Parallel to positionTagBackgroundMap but returns the larger position-view drawables. Keep the
 * two in step when adding codes. Here the default branch is keyed "UTIL", whereas the tag map uses
 * "Util"; each resolves to the default drawable, as the else branch does.
 */
fun positionBackgroundMap(pos: String): Int {
    return when (pos) {
        "C" -> com.evdenor.android.R.drawable.rounded_k_position_view
        "F" -> com.evdenor.android.R.drawable.rounded_rb_position_view
        "G" -> com.evdenor.android.R.drawable.rounded_te_position_view
        "K" -> com.evdenor.android.R.drawable.rounded_k_position_view
        "P" -> com.evdenor.android.R.drawable.rounded_te_position_view
        "S" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "1B" -> com.evdenor.android.R.drawable.rounded_qb_position_view
        "2B" -> com.evdenor.android.R.drawable.rounded_rb_position_view
        "3B" -> com.evdenor.android.R.drawable.rounded_qb_position_view
        "CB" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "CF" -> com.evdenor.android.R.drawable.rounded_wr_position_view
        "CI" -> com.evdenor.android.R.drawable.rounded_qb_position_view
        "DB" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "DE" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "DH" -> com.evdenor.android.R.drawable.rounded_default_position_view
        "DL" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "DT" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "LB" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "LF" -> com.evdenor.android.R.drawable.rounded_wr_position_view
        "MI" -> com.evdenor.android.R.drawable.rounded_rb_position_view
        "OF" -> com.evdenor.android.R.drawable.rounded_wr_position_view
        "PF" -> com.evdenor.android.R.drawable.rounded_rb_position_view
        "QB" -> com.evdenor.android.R.drawable.rounded_qb_position_view
        "RB" -> com.evdenor.android.R.drawable.rounded_rb_position_view
        "RF" -> com.evdenor.android.R.drawable.rounded_wr_position_view
        "RP" -> com.evdenor.android.R.drawable.rounded_te_position_view
        "SF" -> com.evdenor.android.R.drawable.rounded_rb_position_view
        "SG" -> com.evdenor.android.R.drawable.rounded_te_position_view
        "SP" -> com.evdenor.android.R.drawable.rounded_te_position_view
        "SS" -> com.evdenor.android.R.drawable.rounded_rb_position_view
        "TE" -> com.evdenor.android.R.drawable.rounded_te_position_view
        "WR" -> com.evdenor.android.R.drawable.rounded_wr_position_view
        "DST" -> com.evdenor.android.R.drawable.rounded_dst_position_view
        "FLX" -> com.evdenor.android.R.drawable.rounded_flx_position_view
        "IDP" -> com.evdenor.android.R.drawable.rounded_idp_position_view
        "UTIL" -> com.evdenor.android.R.drawable.rounded_default_position_view
        else -> com.evdenor.android.R.drawable.rounded_default_position_view
    }
}

/**
 * Builds a centered year label sized from year_stat_width and year_stat_height. It has 12-size
 * text, the tab_grey color and the stat_background fill.
 */
fun createYearLabel(context: Context?, year: String): View {
    // getDimension returns pixels already scaled for the display, and this is null only when
    // context is null.
    var width = context?.resources?.getDimension(com.evdenor.android.R.dimen.year_stat_width)
    if (width == null) {
        width = 16 * screenDensity
    }

    var height = context?.resources?.getDimension(com.evdenor.android.R.dimen.year_stat_height)
    if (height == null) {
        height = 8 * screenDensity
    }
    val textView = TextView(context).apply {
        isAllCaps = false
        text = year
        textSize = 12f
        setTextColor(context!!.resources.getColor(com.evdenor.android.R.color.tab_grey))
        gravity = Gravity.CENTER
        setBackgroundColor(context.resources.getColor(com.evdenor.android.R.color.stat_background))
        setWidth(width.toInt())
        // The height actually applied is 32 pixels less than the dimension or fallback value.
        setHeight(height.toInt() - 32)
        layout(32, 32, 32, 32)
    }
    return textView
}

/**
 * One-line "value label" cell for the simulator, such as "12.3 Points". It reads the projection
 * with source 1, whereas getSimulatorProjectionView passes 0.
 */
fun getSimulatorStatView(context: Context?, player: FantasyPlayer?, statType: String?): View {
    val width = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_width)
    var height = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_simulator_height)
    if (height == null) {
        height = 8 * screenDensity
    }
    // A key missing from statToString makes toString() give the text "null". The key itself is
    // then upper-cased, so "ops" shows as "OPS". A null statType throws at the !!.
    var s = statToString[statType].toString()
    if (s == "null") s = statType!!.uppercase(Locale.getDefault())
    var projection = "-"
    if(player != null){
        val proj = getPlayerProjection(player, statType, 1)
        // getPlayerProjection returns "null" when the looked-up value is null, because of
        // toString(). In that case, and for a null player, the value stays "-".
        if(proj != "null"){
            // For Baseball, format projections strangely
            if (statType == "avg" || statType == "slg" || statType == "ops" || statType == "obp") {
                val format = DecimalFormat("#.000")
                projection = format.format(proj.toDouble())
                projection = projection.trimStart('0')
            }

            else if (statType == "era" || statType == "whip") {
                val format = DecimalFormat("#.##")
                projection = format.format(proj.toDouble())
            }

            else if (proj.toDoubleOrNull() != null) {
                val format = DecimalFormat("#.#")
                projection = format.format(proj.toDouble())
            } else {
                // Non-numeric text passes through unchanged, such as the "-" getPlayerProjection
                // returns for a key it has no branch for.
                projection = proj
            }
        }
    }
    // A single space separates value and label, so both sit on one line in this cell.
    val st = SpannableString(projection + " " + s)
    spanWith(st, projection) {
        // Black overrides the TextView's silver_text base color for the value only; the grey span
        // below covers the label.
        what = ForegroundColorSpan(Color.parseColor("#000000"))
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    // Set projection bold
    spanWith(st, projection) {
        what = StyleSpan(Typeface.BOLD)
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    // Set stat grey
    spanWith(st, s) {
        what = ForegroundColorSpan(context!!.resources.getColor(com.evdenor.android.R.color.text_grey))
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }
    val textView = TextView(context).apply {
        isAllCaps = false
        text = st
        // This base color only shows on the separating space, since the value and label each get
        // their own color span.
        setTextColor(context!!.resources.getColor(com.evdenor.android.R.color.silver_text))
        gravity = Gravity.CENTER
    }
    // The width wraps the text while the height is fixed, either from
    // default_stat_simulator_height or from the density fallback.
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        height.toInt()
    )
    layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)
    textView.layoutParams = layoutParams

    return textView
}

/**
 * Same layout and formatting as getSimulatorStatView, but it reads the projection with source 0.
 * Changes to the formatting rules need to be made in both functions and in getProjectionView.
 */
fun getSimulatorProjectionView(context: Context?, player: FantasyPlayer?, statType: String?): View {
    val width = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_width)
    var height = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_simulator_height)
    if (height == null) {
        height = 8 * screenDensity
    }
    var s = statToString[statType].toString()
    if (s == "null") s = statType!!.uppercase(Locale.getDefault())
    var projection = "-"
    if(player != null){
        // Source 0 is also getPlayerProjection's default, so this matches what getProjectionView
        // reads.
        val proj = getPlayerProjection(player, statType, 0)
        if(proj != "null"){
            // For Baseball, format projections strangely
            if (statType == "avg" || statType == "slg" || statType == "ops" || statType == "obp") {
                val format = DecimalFormat("#.000")
                projection = format.format(proj.toDouble())
                projection = projection.trimStart('0')
            }

            else if (statType == "era" || statType == "whip") {
                val format = DecimalFormat("#.##")
                projection = format.format(proj.toDouble())
            }

            else if (proj.toDoubleOrNull() != null) {
                val format = DecimalFormat("#.#")
                projection = format.format(proj.toDouble())
            } else {
                projection = proj
            }
        }
    }
    val st = SpannableString(projection + " " + s)
    spanWith(st, projection) {
        what = ForegroundColorSpan(Color.parseColor("#000000"))
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    // Set projection bold
    spanWith(st, projection) {
        what = StyleSpan(Typeface.BOLD)
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    // Set stat grey
    spanWith(st, s) {
        what = ForegroundColorSpan(context!!.resources.getColor(com.evdenor.android.R.color.text_grey))
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }
    val textView = TextView(context).apply {
        isAllCaps = false
        text = st
        setTextColor(context!!.resources.getColor(com.evdenor.android.R.color.silver_text))
        gravity = Gravity.CENTER
    }
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        height.toInt()
    )
    layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)
    textView.layoutParams = layoutParams

    return textView
}

/**
 * Two-line cell with the value above its label, for example "12.3" over "Points". It is sized by
 * default_stat_height and reads getPlayerProjection with its default source.
 */
fun getProjectionView(context: Context?, player: FantasyPlayer?, statType: String?): View {
    val width = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_width)
    var height = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_height)
    if (height == null) {
        height = 8 * screenDensity
    }
    var s = statToString[statType].toString()
    if (s == "null") s = statType!!.uppercase(Locale.getDefault())
    var projection = "-"
    if(player != null){
        // No source is passed, so the default of 0 applies.
        val proj = getPlayerProjection(player, statType)
        if(proj != "null"){
            // For Baseball, format projections strangely
            if (statType == "avg" || statType == "slg" || statType == "ops" || statType == "obp") {
                val format = DecimalFormat("#.000")
                projection = format.format(proj.toDouble())
                projection = projection.trimStart('0')
            }

            else if (statType == "era" || statType == "whip") {
                val format = DecimalFormat("#.##")
                projection = format.format(proj.toDouble())
            }

            else if (proj.toDoubleOrNull() != null) {
                val format = DecimalFormat("#.#")
                projection = format.format(proj.toDouble())
            } else {
                projection = proj
            }
        }
    }
    // The newline puts the label under the value, and the sizes below are relative to the
    // TextView's text size.
    val st = SpannableString(projection + "\n" + s)

    // Set projection bigger
    spanWith(st, projection) {
        // The value is drawn at 1.1 times the base size and the label at 0.75 times.
        what = RelativeSizeSpan(1.1f)
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    // Set stat smaller
    spanWith(st, s) {
        what = RelativeSizeSpan(.75f)
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    // Set stat grey
    spanWith(st, s) {
        what = ForegroundColorSpan(context!!.resources.getColor(com.evdenor.android.R.color.text_grey))
        flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    }
    val textView = TextView(context).apply {
        isAllCaps = false
        text = st
        // Black is the base color, so the value keeps it and only the label is recolored grey.
        setTextColor(context!!.resources.getColor(com.evdenor.android.R.color.black))
        gravity = Gravity.CENTER
    }
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        height.toInt()
    )
    layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)
    textView.layoutParams = layoutParams

    return textView
}

/**
 * Shows a player's 1-based position in rankings.playerIDs as "N" over "ECR", or "-" over "ECR"
 * when there is no rank. useExpert is not read here.
 */
fun createECRRankingView(context: Context?, player: FantasyPlayer?, useExpert: Boolean, rankings: DraftRankings?): View {
    val width = context?.resources?.getDimension(com.evdenor.android.R.dimen.ecr_position_width)
    var height = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_height)
    if (height == null) {
        height = 8 * screenDensity
    }
    // The index is -1 when rankings is null. When the player's fpId is not in the list, indexOf
    // gives -1, and adding 1 makes it 0. A player at list position 0 shows as 1.
    val index = if(rankings != null) rankings.playerIDs.indexOf(player?.fpId) + 1 else -1
    // Both sentinel values, -1 for no rankings and 0 for not found, and a null player all take the
    // "-" branch.
    val st = if (index != -1 && index != 0 && player != null) {
        SpannableString("$index\nECR").apply {
            spanWith(this, index.toString()) {
                what = RelativeSizeSpan(1.1f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Set stat smaller
            spanWith(this, "ECR") {
                what = RelativeSizeSpan(.75f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Set stat grey
            spanWith(this, "ECR") {
                what = ForegroundColorSpan(context!!.resources.getColor(com.evdenor.android.R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
    } else {
        // The placeholder branch styles only "ECR", so the dash keeps the base black at normal
        // size.
        SpannableString("-\nECR").apply {
            // Set stat smaller
            spanWith(this, "ECR") {
                what = RelativeSizeSpan(.75f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Set stat grey
            spanWith(this, "ECR") {
                what = ForegroundColorSpan(context!!.resources.getColor(com.evdenor.android.R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
    }

    val textView = TextView(context).apply {
        isAllCaps = false
        text = st
        setTextColor(context!!.resources.getColor(com.evdenor.android.R.color.black))
        gravity = Gravity.CENTER
    }
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        height.toInt()
    )
    layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)
    textView.layoutParams = layoutParams

    return textView
}

/**
 * Looks up one stat for a player and returns it as text. The source is passed unchanged to the
 * underlying lookup. A key with no branch for the current sport returns "-". A lookup that yields
 * null returns the text "null", which the view builders check for separately.
 */
fun getPlayerProjection(player: FantasyPlayer, statType: String?, source: Int = 0): String {
    var stat = "-"
    // The sport is decided by global configuration, not by the player, so the same key can resolve
    // differently in the two branches.
    if(ConfigUtils.isMLB()){
        // Baseball stats are looked up by their stat index
        when (statType) {
            "g" -> {
                stat = player.getStatOrProjection(0, source).toString()
            }
            "h" -> {
                stat = player.getStatOrProjection(7, source).toString()
            }
            "k" -> {
                stat = player.getStatOrProjection(10, source).toString()
            }
            "l" -> {
                stat = player.getStatOrProjection(6, source).toString()
            }
            "r" -> {
                stat = player.getStatOrProjection(26, source).toString()
            }
            "w" -> {
                stat = player.getStatOrProjection(5, source).toString()
            }
            "1b" -> {
                stat = player.getStatOrProjection(23, source).toString()
            }
            "2b" -> {
                stat = player.getStatOrProjection(24, source).toString()
            }
            "3b" -> {
                stat = player.getStatOrProjection(25, source).toString()
            }
            "ab" -> {
                stat = player.getStatOrProjection(21, source).toString()
            }
            "bb" -> {
                stat = player.getStatOrProjection(29, source).toString()
            }
            "bs" -> {
                stat = player.getStatOrProjection(3, source).toString()
            }
            "cg" -> {
                stat = player.getStatOrProjection(15, source).toString()
            }
            "er" -> {
                stat = player.getStatOrProjection(8, source).toString()
            }
            "gs" -> {
                stat = player.getStatOrProjection(1, source).toString()
            }
            "hd" -> {
                stat = player.getStatOrProjection(16, source).toString()
            }
            "hr" -> {
                stat = player.getStatOrProjection(27, source).toString()
            }
            "ip" -> {
                stat = player.getStatOrProjection(4, source).toString()
            }
            "pa" -> {
                stat = player.getStatOrProjection(48, source).toString()
            }
            "qs" -> {
                stat = player.getStatOrProjection(14, source).toString()
            }
            "ra" -> {
                stat = player.getStatOrProjection(46, source).toString()
            }
            "sb" -> {
                stat = player.getStatOrProjection(30, source).toString()
            }
            "so" -> {
                stat = player.getStatOrProjection(31, source).toString()
            }
            "sv" -> {
                stat = player.getStatOrProjection(2, source).toString()
            }
            "tb" -> {
                stat = player.getStatOrProjection(41, source).toString()
            }
            "avg" -> {
                stat = player.getStatOrProjection(32, source).toString()
            }
            "baa" -> {
                stat = player.getStatOrProjection(49, source).toString()
            }
            "era" -> {
                stat = player.getStatOrProjection(12, source).toString()
            }
            "k/9" -> {
                stat = player.getStatOrProjection(44, source).toString()
            }
            "nsb" -> {
                stat = player.getStatOrProjection(51, source).toString()
            }
            "nsv" -> {
                stat = player.getStatOrProjection(50, source).toString()
            }

            "obp" -> {
                stat = player.getStatOrProjection(33, source).toString()
            }
            "ops" -> {
                stat = player.getStatOrProjection(35, source).toString()
            }
            "rbi" -> {
                stat = player.getStatOrProjection(28, source).toString()
            }
            "sho" -> {
                stat = player.getStatOrProjection(17, source).toString()
            }
            "slg" -> {
                stat = player.getStatOrProjection(34, source).toString()
            }
            "xbh" -> {
                stat = player.getStatOrProjection(52, source).toString()
            }
            "k/bb" -> {
                stat = player.getStatOrProjection(45, source).toString()
            }
            "nsvh" -> {
                stat = player.getStatOrProjection(43, source).toString()
            }
            "sv+h" -> {
                stat = player.getStatOrProjection(42, source).toString()
            }
            "whip" -> {
                stat = player.getStatOrProjection(13, source).toString()
            }
        }
    } else {
        // Each football key passes a fixed index to FootballProjections.format. rec_att and
        // rec_rec read the same index, 11. The three points variants read indexes 0, 1 and 2.
        when (statType) {
            "points" -> {
                stat = FootballProjections.format(player, source, 0).toString()
            }
            "pass_ints" -> {
                stat = FootballProjections.format(player, source, 7).toString()
            }
            "fumbles" -> {
                stat = FootballProjections.format(player, source, 14).toString()
            }
            "fg" -> {
                stat = FootballProjections.format(player, source, 17).toString()
            }
            "xpt" -> {
                stat = FootballProjections.format(player, source, 18).toString()
            }
            "def_sack" -> {
                stat = FootballProjections.format(player, source, 19).toString()
            }
            "rush_att" -> {
                stat = FootballProjections.format(player, source, 8).toString()
            }
            "rush_tds" -> {
                stat = FootballProjections.format(player, source, 10).toString()
            }
            "rush_yds" -> {
                stat = FootballProjections.format(player, source, 9).toString()
            }
            "rec_att" -> {
                stat = FootballProjections.format(player, source, 11).toString()
            }
            "rec_rec" -> {
                stat = FootballProjections.format(player, source, 11).toString()
            }
            "rec_tds" -> {
                stat = FootballProjections.format(player, source, 13).toString()
            }
            "rec_yds" -> {
                stat = FootballProjections.format(player, source, 12).toString()
            }
            "points_half" -> {
                stat = FootballProjections.format(player, source, 2).toString()
            }
            "pass_att" -> {
                stat = FootballProjections.format(player, source, 3).toString()
            }
            "pass_cmp" -> {
                stat = FootballProjections.format(player, source, 4).toString()
            }
            "pass_tds" -> {
                stat = FootballProjections.format(player, source, 6).toString()
            }
            "pass_yds" -> {
                stat = FootballProjections.format(player, source, 5).toString()
            }
            "points_ppr" -> {
                stat = FootballProjections.format(player, source, 1).toString()
            }
            "def_int" -> {
                stat = FootballProjections.format(player, source, 20).toString()
            }
        }
    }
    return stat
}

/**
 * Shows the player's average draft position as "value" over "ADP", or "-" over "ADP" when there is
 * none. The value comes from the "nfl" SportCache for the player's fpId and the given scoring
 * type.
 */
fun createADPView(context: Context?, player: FantasyPlayer?, scroingType: Int): View {
    val width = context?.resources?.getDimension(com.evdenor.android.R.dimen.ecr_position_width)
    // A null player passes a null fpId to the cache lookup. The player != null check below still
    // forces the placeholder.
    val adp = SportCache.getCache("nfl").getPlayerADPKotlin(player?.fpId, scroingType)
    var height = context?.resources?.getDimension(com.evdenor.android.R.dimen.default_stat_height)
    if (height == null) {
        height = 8 * screenDensity
    }
    // Only a positive ADP is shown. Zero or a negative value shows the dash. The number appears
    // through its own string form, so its decimals are whatever that form gives.
    val st = if (adp > 0 && player != null) {
        SpannableString("$adp\nADP").apply {
            spanWith(this, adp.toString()) {
                what = RelativeSizeSpan(1.1f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Set stat smaller
            spanWith(this, "ADP") {
                what = RelativeSizeSpan(.75f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Set stat grey
            spanWith(this, "ADP") {
                what = ForegroundColorSpan(context!!.resources.getColor(com.evdenor.android.R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
    } else {
        // As in createECRRankingView, only the label is styled in the placeholder, and the dash
        // keeps the base black.
        SpannableString("-\nADP").apply {
            // Set stat smaller
            spanWith(this, "ADP") {
                what = RelativeSizeSpan(.75f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Set stat grey
            spanWith(this, "ADP") {
                what = ForegroundColorSpan(context!!.resources.getColor(com.evdenor.android.R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
    }

    val textView = TextView(context).apply {
        isAllCaps = false
        text = st
        setTextColor(context!!.resources.getColor(com.evdenor.android.R.color.black))
        gravity = Gravity.CENTER
    }
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        height.toInt()
    )
    // These are the same 8-unit side margins as the other cells, so ADP and ECR columns line up
    // with the projection cells.
    layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)
    textView.layoutParams = layoutParams

    return textView
}
