/*
 * Builds the small styled TextViews used for player stat, projection, ranking and ADP cells,
 * together with lookup tables that turn position codes into colours and backgrounds and stat keys
 * into labels. Each view builder reads its size from dimension resources, falling back to
 * multiples of screenDensity when context is null. It asks getPlayerProjection for a raw value
 * string, normalises it with DecimalFormat, and composes a SpannableString whose parts are bolded,
 * resized or greyed through spanWith. That text then goes into a centred TextView with
 * LinearLayout params. getPlayerProjection is the shared data path: it switches on
 * ConfigUtils.isMLB() and routes a stat key either to FantasyPlayer.getStatOrProjection or to
 * FootballProjections.format. The only mutable state on this singleton is screenDensity and
 * fixedColumnMargin, which callers assign.
 */
package com.evdenor

import android.content.Context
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
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.stats.FootballProjections
import java.text.DecimalFormat
import java.util.Locale

object StatViewsUtils {

    /**
     * Dimension resource IDs: createYearLabel reads the year pair, while the simulator and
     * projection builders read the default width and height.
     */
    private const val year_stat_width = R.dimen.year_stat_width
    private const val year_stat_height = R.dimen.year_stat_height
    private const val default_stat_width = R.dimen.default_stat_width
    private const val default_stat_height = R.dimen.default_stat_height

    /**
     * Width resource read by createECRRankingView, createADPView and createECRView, each with 48 *
     * screenDensity as its fallback.
     */
    private const val ecr_position_width = R.dimen.ecr_position_width

    /**
     * Drawable IDs returned by positionBackgroundMap and positionTagBackgroundMap when a position
     * code matches none of their branches.
     */
    val defaultBackground = R.drawable.rounded_default_position_view
    val defaultTagBackground = R.drawable.rounded_default_position_tag
    /**
     * Height resource for simulator rows: getSimulatorStatView, getSimulatorProjectionView and
     * createECRView size their TextViews with it.
     */
    private const val default_stat_simulator_height = R.dimen.default_stat_simulator_height

    /**
     * Multiplier for the fallback sizes in every builder, used when context is null so no
     * dimension resource can be read; while it is still 0f those fallbacks come out as 0 pixels.
     */
    var screenDensity: Float = 0f
    var fixedColumnMargin: Float = 0f

    /**
     * Ordered stat keys to show for each football position, and every list starts with "points".
     * The keys are the ones statToString labels and getPlayerProjection's football branch
     * resolves, except "fga", which that branch answers with "-".
     */
    val positionStatMap = mapOf(
        "QB" to arrayOf(
            "points",
            "pass_cmp",
            "pass_att",
            "pass_yds",
            "pass_tds",
            "pass_ints",
            "rush_att",
            "rush_yds",
            "rush_tds",
            "fumbles"
        ),
        "RB" to arrayOf(
            "points",
            "rush_att",
            "rush_yds",
            "rush_tds",
            "rec_rec",
            "rec_yds",
            "rec_tds",
            "fumbles"
        ),
        "WR" to arrayOf(
            "points",
            "rec_rec",
            "rec_yds",
            "rec_tds",
            "rush_att",
            "rush_yds",
            "rush_tds",
            "fumbles"
        ),
        "TE" to arrayOf(
            "points",
            "rec_rec",
            "rec_yds",
            "rec_tds",
            "rush_att",
            "rush_yds",
            "rush_tds",
            "fumbles"
        ),
        "K" to arrayOf(
            "points",
            "fg",
            "fga",
            "xpt"
        ),
        "DST" to arrayOf(
            "points",
            "def_sack",
            "def_int"
        )
    )

    /**
     * Returns a colour resource ID, not a resolved colour, so callers must still look it up
     * through resources. Matching is exact and case-sensitive across football, baseball and
     * defensive codes, so "qb" or any unknown code gets queue_counter_empty.
     */
    fun getPositionColorForSimulatorRankings(position: String): Int {
        return when (position) {
            "QB" -> R.color.lavenderColor
            "RB" -> R.color.skyBlueColor
            "WR" -> R.color.draft_board_suggested_position_ranking
            "TE" -> R.color.softPinkColor
            "RP" -> R.color.peachColor
            "SP" -> R.color.softPinkColor
            "TQB" -> R.color.lavenderColor
            "TTE" -> R.color.softPinkColor
            "TK" -> R.color.peachColor
            "DST" -> R.color.lightGrayColor
            "SS" -> R.color.skyBlueColor
            "CB" -> R.color.paleYellowColor
            "DL" -> R.color.paleYellowColor
            "LB" -> R.color.paleYellowColor
            "ALL" -> R.color.draft_button_blue
            "DB" -> R.color.paleYellowColor
            "IDP" -> R.color.paleYellowColor
            "DE" -> R.color.paleYellowColor
            "DH" -> R.color.lightGrayColor
            "C" -> R.color.paleYellowColor
            "S" -> R.color.paleYellowColor
            "DT" -> R.color.paleYellowColor
            "CF" -> R.color.draft_board_suggested_position_ranking
            "K" -> R.color.peachColor
            "CI" -> R.color.lavenderColor
            "2B" -> R.color.skyBlueColor
            "3B" -> R.color.lavenderColor
            "IF" -> R.color.lavenderColor
            "MI" -> R.color.skyBlueColor
            "OF" -> R.color.draft_board_suggested_position_ranking
            "1B" -> R.color.lavenderColor
            "RF" -> R.color.draft_board_suggested_position_ranking
            "LF" -> R.color.draft_board_suggested_position_ranking
            else -> R.color.queue_counter_empty
        }
    }

    /**
     * Display labels for stat keys, where several keys share one label: all three points variants
     * show "Points", and rec_rec and rec_att both show "Rec". A missing key yields null, which the
     * builders turn into the text "null" through toString and then replace with the upper-cased
     * key, so "slg" displays as "SLG".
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
     * Team abbreviation to ID, held as strings rather than numbers. Lookups are exact, so an
     * unlisted or lower-case abbreviation returns null from the map.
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
     * Returns a literal hex colour string for a position tag. Its keys and groupings mirror
     * positionTagColorResourceMap entry for entry: QB shares with CI, 1B and 3B, and RB with SF,
     * F, MI, PF, SS and 2B. A change here needs the matching change there.
     */
    fun positionTagColorMap(pos: String): String =
        when(pos){
            "QB" ->  "#7d69b3"
            "RB" -> "#2977D1"
            "WR" -> "#388556"
            "TE" -> "#D04921"
            "K" -> "#008298"
            "DST" -> "#767676"
            "IDP" -> "#AF6408"
            "Util" -> "#BBBBBB"
            "SP" -> "#D04921"
            "RP" -> "#D04921"
            "OF" -> "#388556"
            "DH" -> "#BBBBBB"
            "C" -> "#008298"
            "CF" -> "#388556"
            "SF" -> "#2977D1"
            "F" -> "#2977D1"
            "S" -> "#AF6408"
            "DT" -> "#AF6408"
            "DE" -> "#AF6408"
            "DL" -> "#AF6408"
            "LB" -> "#AF6408"
            "CB" -> "#AF6408"
            "DB" -> "#AF6408"
            "CI" -> "#7d69b3"
            "MI" -> "#2977D1"
            "PF" -> "#2977D1"
            "SG" -> "#D04921"
            "G" -> "#D04921"
            "P" -> "#D04921"
            "SS" -> "#2977D1"
            "RF" -> "#388556"
            "LF" -> "#388556"
            "1B" -> "#7d69b3"
            "2B" -> "#2977D1"
            "3B" -> "#7d69b3"
            else -> "#D1D1D1"

        }

    /**
     * Resource-ID counterpart of positionTagColorMap, with the same key set and grouping and
     * position_default for anything unmatched. That includes "FLX", which only the two drawable
     * maps know.
     */
    fun positionTagColorResourceMap(pos: String): Int =
        when(pos){
            "QB" ->  R.color.position_qb
            "RB" -> R.color.position_rb
            "WR" -> R.color.position_wr
            "TE" -> R.color.position_te
            "K" -> R.color.position_k
            "DST" -> R.color.position_dst
            "IDP" -> R.color.position_idp
            "Util" -> R.color.position_util
            "SP" -> R.color.position_te
            "RP" -> R.color.position_te
            "OF" -> R.color.position_wr
            "DH" -> R.color.position_util
            "C" -> R.color.position_k
            "CF" -> R.color.position_wr
            "SF" -> R.color.position_rb
            "F" -> R.color.position_rb
            "S" -> R.color.position_idp
            "DT" -> R.color.position_idp
            "DE" -> R.color.position_idp
            "DL" -> R.color.position_idp
            "LB" -> R.color.position_idp
            "CB" -> R.color.position_idp
            "DB" -> R.color.position_idp
            "CI" -> R.color.position_qb
            "MI" -> R.color.position_rb
            "PF" -> R.color.position_rb
            "SG" -> R.color.position_te
            "G" -> R.color.position_te
            "P" -> R.color.position_te
            "SS" -> R.color.position_rb
            "RF" -> R.color.position_wr
            "LF" -> R.color.position_wr
            "1B" -> R.color.position_qb
            "2B" -> R.color.position_rb
            "3B" -> R.color.position_qb
            else -> R.color.position_default

        }

    /**
     * Picks the small tag drawable for a position. Non-football codes reuse the football shapes:
     * "SG" gets the TE tag and "C" the K tag. "Util" and "DH" have no branch here, unlike in the
     * colour maps, so they fall to defaultTagBackground.
     */
    fun positionTagBackgroundMap(pos: String): Int =
        when(pos){
            "QB" ->  R.drawable.rounded_qb_position_tag
            "RB" -> R.drawable.rounded_rb_position_tag
            "WR" -> R.drawable.rounded_wr_position_tag
            "TE" -> R.drawable.rounded_te_position_tag
            "FLX" -> R.drawable.rounded_flx_position_tag
            "K" -> R.drawable.rounded_k_position_tag
            "DST" -> R.drawable.rounded_dst_position_tag
            "IDP" -> R.drawable.rounded_idp_position_tag

            // other sports and defensive positions
            "C" -> R.drawable.rounded_k_position_tag
            "CF" -> R.drawable.rounded_wr_position_tag
            "SF" -> R.drawable.rounded_rb_position_tag
            "F" -> R.drawable.rounded_rb_position_tag
            "S" -> R.drawable.rounded_idp_position_tag
            "DT" -> R.drawable.rounded_idp_position_tag
            "DE" -> R.drawable.rounded_idp_position_tag
            "DL" -> R.drawable.rounded_idp_position_tag
            "LB" -> R.drawable.rounded_idp_position_tag
            "CB" -> R.drawable.rounded_idp_position_tag
            "DB" -> R.drawable.rounded_idp_position_tag
            "CI" -> R.drawable.rounded_qb_position_tag
            "MI" -> R.drawable.rounded_rb_position_tag
            "PF" -> R.drawable.rounded_rb_position_tag
            "SG" -> R.drawable.rounded_te_position_tag
            "G" -> R.drawable.rounded_te_position_tag
            "P" -> R.drawable.rounded_te_position_tag
            "SS" -> R.drawable.rounded_rb_position_tag
            "RF" -> R.drawable.rounded_wr_position_tag
            "LF" -> R.drawable.rounded_wr_position_tag
            "1B" -> R.drawable.rounded_qb_position_tag
            "2B" -> R.drawable.rounded_rb_position_tag
            "3B" -> R.drawable.rounded_qb_position_tag
            "SP" -> R.drawable.rounded_te_position_tag
            "RP" -> R.drawable.rounded_te_position_tag
            "OF" -> R.drawable.rounded_wr_position_tag

            else -> defaultTagBackground

        }

    /**
     * Full-size counterpart of positionTagBackgroundMap with the identical key set and groupings,
     * returning the *_position_view drawables and defaultBackground otherwise. Keep the two maps
     * in step.
     */
    fun positionBackgroundMap(pos: String): Int =
        when(pos){
            "QB" ->  R.drawable.rounded_qb_position_view
            "RB" -> R.drawable.rounded_rb_position_view
            "WR" -> R.drawable.rounded_wr_position_view
            "TE" -> R.drawable.rounded_te_position_view
            "FLX" -> R.drawable.rounded_flx_position_view
            "K" -> R.drawable.rounded_k_position_view
            "DST" -> R.drawable.rounded_dst_position_view
            "IDP" -> R.drawable.rounded_idp_position_view

            // other sports and defensive positions
            "C" -> R.drawable.rounded_k_position_view
            "CF" -> R.drawable.rounded_wr_position_view
            "SF" -> R.drawable.rounded_rb_position_view
            "F" -> R.drawable.rounded_rb_position_view
            "S" -> R.drawable.rounded_idp_position_view
            "DT" -> R.drawable.rounded_idp_position_view
            "DE" -> R.drawable.rounded_idp_position_view
            "DL" -> R.drawable.rounded_idp_position_view
            "LB" -> R.drawable.rounded_idp_position_view
            "CB" -> R.drawable.rounded_idp_position_view
            "DB" -> R.drawable.rounded_idp_position_view
            "CI" -> R.drawable.rounded_qb_position_view
            "MI" -> R.drawable.rounded_rb_position_view
            "PF" -> R.drawable.rounded_rb_position_view
            "SG" -> R.drawable.rounded_te_position_view
            "G" -> R.drawable.rounded_te_position_view
            "P" -> R.drawable.rounded_te_position_view
            "SS" -> R.drawable.rounded_rb_position_view
            "RF" -> R.drawable.rounded_wr_position_view
            "LF" -> R.drawable.rounded_wr_position_view
            "1B" -> R.drawable.rounded_qb_position_view
            "2B" -> R.drawable.rounded_rb_position_view
            "3B" -> R.drawable.rounded_qb_position_view
            "SP" -> R.drawable.rounded_te_position_view
            "RP" -> R.drawable.rounded_te_position_view
            "OF" -> R.drawable.rounded_wr_position_view

            else -> defaultBackground

        }

    /**
     * Builds a year header cell: grey 12sp text, centred, on the stat_background colour. Its width
     * comes from year_stat_width, and its height from year_stat_height reduced by 32 pixels.
     * context must be non-null, because both colours are read through context!!.
     */
    fun createYearLabel(context: Context?, year: String): View {

        val resources = context?.resources
        val width = resources?.getDimension(year_stat_width) ?: (16 * screenDensity)
        val height = resources?.getDimension(year_stat_height) ?: (8 * screenDensity)

        val yearStatView = TextView(context)
        yearStatView.isAllCaps = false
        yearStatView.text = year
        yearStatView.textSize = 12f
        yearStatView.setTextColor(context!!.resources.getColor(R.color.tab_grey))
        yearStatView.gravity = Gravity.CENTER
        yearStatView.setBackgroundColor(context.resources.getColor(R.color.stat_background))

        yearStatView.width = width.toInt()
        yearStatView.height = height.toInt() - 32
        yearStatView.layout(32, 32, 32, 32)

        return yearStatView
    }

    /**
     * Builds a one-line simulator cell from last season's figures, using getPlayerProjection with
     * source 1. The text is "value label" normally, "value Pts year" when isForSummary is true,
     * and "value year Points" when isForPerfectPick is true. Perfect-pick wins when both flags are
     * set, because it is assigned last.
     */
    fun getSimulatorStatView(context: Context?, player: FantasyPlayer?, statType: String?, isForSummary:Boolean?, isForPerfectPick:Boolean = false): View {
        val resources = context?.resources
        val width = resources?.getDimension(default_stat_width) ?: (16 * screenDensity)
        val height = resources?.getDimension(default_stat_simulator_height) ?: (8 * screenDensity)

        var value = "-"
        // A key absent from statToString gives null here, and toString turns it into the literal
        // "null" that is checked below.
        var stat = statToString[statType].toString()
        // Summary cells always use the label "Pts", whatever statType is, so the fallback below
        // never runs for them.
        if (isForSummary == true) {
            stat = "Pts"
        }
        // ConfigUtils.LAST_YEAR only appears in the text in summary or perfect-pick mode, but the
        // contains check further down runs in every mode.
        var year = ConfigUtils.LAST_YEAR
        // The fallback label is the upper-cased key, so "k/9" becomes "K/9". statType must be
        // non-null by this point, because a null key also looks up as "null" and then reaches
        // statType!!.
        if (stat == "null") {
            stat = statType!!.uppercase(Locale.ROOT)
        }

        if (player != null) {
            // The string "null" is treated as no data and shown as "-".
            value = getPlayerProjection(player,statType,1)
            if (value != "null") {
                // check baseball stats then format
                if (statType == "avg"|| statType == "slg"||statType== "ops"||statType== "obp") {
                    value = DecimalFormat("#.000").format(value.toDouble())
                    value = value.trimStart('0')
                }
                else if (statType== "era"||statType== "whip"){
                    value = DecimalFormat("#.##").format(value.toDouble())
                }else{
                    // Other values keep at most one decimal, but only if they parse as numbers:
                    // 245.37 becomes 245.4 and 12.0 becomes 12. Non-numeric strings such as "-"
                    // pass through unchanged.
                    if(value.toDoubleOrNull() != null) {
                        value = DecimalFormat("#.#").format(value.toDouble())
                    }
                }
            }
            else {
                value = "-"
            }
        }
        else {
            value = "-"
        }

        // Each later assignment replaces the whole string, so only the last applicable format
        // survives, and the spans below are attached to that final text.
        var builder = SpannableString("$value $stat")
        if (isForSummary == true) {
            builder = SpannableString("$value $stat $year")
        }
        if (isForPerfectPick) {
            builder = SpannableString("$value $year Points")
        }
        // Bold and 1.2x size are added as two separate spanWith calls over the value text, because
        // each call configures one span object.
        builder.spanWith(value) {
            what = StyleSpan(Typeface.BOLD)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        builder.spanWith(value) {
            what = RelativeSizeSpan(1.2f)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        // A ForegroundColorSpan overrides the TextView's silver_text colour for its range, so the
        // label shows in text_grey while the value keeps silver.
        builder.spanWith(stat) {
            what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        // The year is greyed only when it occurs in the built text, which in practice means
        // summary or perfect-pick mode.
        if (builder.contains(year!!)) {
            builder.spanWith(year!!) {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }


        val statView = TextView(context)
        statView.isAllCaps = false
        statView.text = builder
        // silver_text is the base colour, so it shows only on the parts without their own colour
        // span, chiefly the value.
        statView.setTextColor(context!!.resources.getColor(R.color.silver_text))
        statView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height.toInt()
        )
        // The left margin is 18 and the right 8, unlike the 8/8 margins of
        // getSimulatorProjectionView. Summary cells also get weight 1, so sibling cells in a
        // horizontal LinearLayout split the spare width.
        layoutParams.setMargins(pxToDp(18), 0, pxToDp(8), 0)
        if (isForSummary == true){
            layoutParams.weight = 1f
        }

        statView.layoutParams = layoutParams
        return statView
    }

    /**
     * Current-season counterpart of getSimulatorStatView: it reads projections (source 0), labels
     * summary cells "Proj" followed by ConfigUtils.CURRENT_YEAR, and uses symmetric 8/8 margins.
     * It also blanks the cell entirely when the formatted value is exactly "0".
     */
    fun getSimulatorProjectionView(context: Context?, player: FantasyPlayer?, statType: String?, isForSummary:Boolean): View {
        val resources = context?.resources
        val width = resources?.getDimension(default_stat_width) ?: (16 * screenDensity)
        val height = resources?.getDimension(default_stat_simulator_height) ?: (8 * screenDensity)

        var value = "-"
        // Summary cells get the fixed label "Proj". Otherwise the label comes from statToString,
        // or from the upper-cased key when that lookup gives "null".
        var stat: String = if (isForSummary == true){
            "Proj"
        }else {
            statToString[statType].toString()
        }

        var year = ConfigUtils.CURRENT_YEAR
        if (stat == "null") {
            stat = statType!!.uppercase()
        }

        if (player != null) {
            // The same "null" check and the same baseball and numeric formatting as
            // getSimulatorStatView are applied here to the projection value.
            value = getPlayerProjection(player,statType,0)

            if (value == "null") {
                value = "-"
            }else{
                // check baseball stats then format
                if (statType == "avg"|| statType == "slg"||statType== "ops"||statType== "obp") {
                    value = DecimalFormat("#.000").format(value.toDouble())
                    value = value.trimStart('0')
                }
                else if (statType== "era"||statType== "whip"){
                    value = DecimalFormat("#.##").format(value.toDouble())
                }else{
                    if(value.toDoubleOrNull() != null) {
                        value = DecimalFormat("#.#").format(value.toDouble())
                    }
                }
            }
        }
        else {
            value = "-"
        }

        var builder = SpannableString("$value $stat")
        if (isForSummary == true){
            builder = SpannableString("$value $stat $year")
        }
        builder.spanWith(value) {
            what = StyleSpan(Typeface.BOLD)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        builder.spanWith(value) {
            what = RelativeSizeSpan(1.2f)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        builder.spanWith(stat) {
            what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }

        val statView = TextView(context)
        statView.isAllCaps = false
        // Only an exact "0" hides the text. A projection of 0.0 formats through "#.#" to "0" and
        // shows nothing, but a 0.0 AVG formats to ".000" and is still displayed.
        if (value == "0") {
            statView.text = ""
        }
        else {
            statView.text = builder
        }
        statView.setTextColor(context!!.resources.getColor(R.color.silver_text))
        statView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height.toInt()
        )
        layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)
        if (isForSummary){
            layoutParams.weight = 1f
        }

        statView.layoutParams = layoutParams

        return statView
    }

    /**
     * Builds the two-line projection cell used outside the simulator: a bold value above a smaller
     * grey label, in black base text, default_stat_height tall. It uses getPlayerProjection's
     * default source 0 and the same baseball and numeric formatting as the simulator builders.
     */
    fun getProjectionView(context: Context?, player: FantasyPlayer?, statType: String?): View {
        val resources = context?.resources
        val width = resources?.getDimension(default_stat_width) ?: (16 * screenDensity)
        val height = resources?.getDimension(default_stat_height) ?: (8 * screenDensity)

        var value = "-"
        var stat = statToString[statType].toString()
        if (stat == "null") {
            stat = statType!!.uppercase()
        }

            if (player != null) {
                value = getPlayerProjection(player,statType)
                if (value != "null") {
                    // check baseball stats then format
                    if (statType == "avg"|| statType == "slg"||statType== "ops"||statType== "obp") {
                        value = DecimalFormat("#.000").format(value.toDouble())
                        value = value.trimStart('0')
                    }
                    else if (statType== "era"||statType== "whip"){
                        value = DecimalFormat("#.##").format(value.toDouble())
                    }else{
                    if(value.toDoubleOrNull() != null) {
                        value = DecimalFormat("#.#").format(value.toDouble())
                       }
                    }
                }
                else {
                    value = "-"
                }
            }
            else {
                value = "-"
            }

        // The newline puts the label under the value. The two label spans below shrink it to 0.8x
        // and colour it text_grey, leaving the bold value in black.
        val builder = SpannableString("$value\n$stat")

        builder.spanWith(value) {
            what = StyleSpan(Typeface.BOLD)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        builder.spanWith(stat) {
            what = RelativeSizeSpan(0.8f)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        builder.spanWith(stat) {
            what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }

        val statView = TextView(context)
        statView.isAllCaps = false
        statView.text = builder
        statView.setTextColor(context!!.resources.getColor(R.color.black))
        statView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height.toInt()
        )
        layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)

        statView.layoutParams = layoutParams

        return statView
    }

    /**
     * Shows the player's 1-based position in rankings.playerIDs as a bold number above a small
     * grey "ECR" caption. When there is no rank, it shows "-" above the caption.
     */
    fun createECRRankingView(
            context: Context?,
            player: FantasyPlayer?,
            useExpert: Boolean,
            rankings: DraftRankings?
    ): View {
        val resources = context?.resources
        val width = resources?.getDimension(ecr_position_width) ?: (48 * screenDensity)
        val height = resources?.getDimension(default_stat_height) ?: (8 * screenDensity)

        // indexOf gives -1 when the fpId is absent, so adding 1 yields 0, while a null rankings or
        // playerIDs falls to the elvis default -1. For example, an ID at index 0 shows 1, and a
        // missing ID gives 0; both 0 and -1 take the dash branch below.
        var ecrIndex = rankings?.playerIDs?.indexOf(player?.fpId)?.plus(1) ?: -1

        var builder: SpannableString
        if (ecrIndex != -1 && ecrIndex != 0 && player != null) {
            builder = SpannableString("$ecrIndex\nECR")
            builder.spanWith(ecrIndex.toString()) {
                what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            builder.spanWith("ECR") {
                what = RelativeSizeSpan(0.8f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            builder.spanWith("ECR") {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
        else {
            builder = SpannableString("-\nECR")
            builder.spanWith("ECR") {
                what = RelativeSizeSpan(0.8f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            builder.spanWith("ECR") {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }

        val statView = TextView(context)
        statView.isAllCaps = false
        statView.text = builder
        statView.setTextColor(context!!.resources.getColor(R.color.black))
        statView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height.toInt()
        )
        layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)

        statView.layoutParams = layoutParams

        return statView
    }

    /**
     * Turns a stat key into a display string for one player, where source 0 requests projections
     * and 1 last season's figures. In MLB mode the key selects an index passed to
     * getStatOrProjection; otherwise it selects an index for FootballProjections.format. Each
     * result goes through toString, so a null result would arrive as "null", which the view
     * builders test for. Keys with no branch give "-".
     */
    fun getPlayerProjection(
        player: FantasyPlayer,
        statType: String?,
        /*
        0 = projection
        1 = last season's stats
        */
        source:Int = 0
    ): String {
        // The sport is decided by ConfigUtils.isMLB() on each call, not by the key. A football key
        // such as "points" in MLB mode matches nothing in this when and reaches the final "-".
        if(ConfigUtils.isMLB()){
            when(statType) {
                "g" -> {
                    return  player.getStatOrProjection(0, source).toString()
                }
                "h" -> {
                    return player.getStatOrProjection(7, source).toString()
                }
                "k" -> {
                    return player.getStatOrProjection(10, source).toString()
                }
                "l" -> {
                    return player.getStatOrProjection(6, source).toString()
                }
                "r" -> {
                    return player.getStatOrProjection(26, source).toString()
                }
                "w" -> {
                    return player.getStatOrProjection(5, source).toString()
                }
                "3b" -> {
                    return player.getStatOrProjection(25, source).toString()
                }
                "2b" -> {
                    return player.getStatOrProjection(24, source).toString()
                }
                "1b" -> {
                    return  player.getStatOrProjection(23, source).toString()
                }
                "ab" -> {
                    return player.getStatOrProjection(21, source).toString()
                }
                "bb" -> {
                    return player.getStatOrProjection(29, source).toString()
                }
                "bs" -> {
                    return player.getStatOrProjection(3, source).toString()
                }
                "cg" -> {
                    return player.getStatOrProjection(15, source).toString()
                }
                "er" -> {
                    return player.getStatOrProjection(8, source).toString()
                }
                "gs" -> {
                    return player.getStatOrProjection(1, source).toString()
                }
                "hd" -> {
                    return player.getStatOrProjection(16, source).toString()
                }
                "hr" -> {
                    return player.getStatOrProjection(27, source).toString()
                }
                "ip" -> {
                    return player.getStatOrProjection(4, source).toString()
                }
                "pa" -> {
                    return player.getStatOrProjection(48, source).toString()
                }
                "qs" -> {
                    return player.getStatOrProjection(14, source).toString()
                }
                "ra" -> {
                    return player.getStatOrProjection(46, source).toString()
                }
                "sb" -> {
                    return player.getStatOrProjection(30, source).toString()
                }
                "so" -> {
                    return player.getStatOrProjection(31, source).toString()
                }
                "sv" -> {
                    return player.getStatOrProjection(2, source).toString()
                }
                "tb" -> {
                    return player.getStatOrProjection(41, source).toString()
                }
                "avg" -> {
                    return player.getStatOrProjection(32, source).toString()
                }
                "baa" -> {
                    return player.getStatOrProjection(49, source).toString()
                }
                "era" -> {
                    return player.getStatOrProjection(12, source).toString()
                }
                "hra" -> {
                    return player.getStatOrProjection(9, source).toString()
                }
                "k/bb" -> {
                    return player.getStatOrProjection(45, source).toString()
                }
                "k/9" -> {
                    return player.getStatOrProjection(44, source).toString()
                }
                "nsb" -> {
                    return player.getStatOrProjection(51, source).toString()
                }
                "nsv" -> {
                    return player.getStatOrProjection(50, source).toString()
                }
                "obp" -> {
                    return player.getStatOrProjection(33, source).toString()
                }
                "ops" -> {
                    return player.getStatOrProjection(35, source).toString()
                }
                "rbi" -> {
                    return player.getStatOrProjection(28, source).toString()
                }
                "sho" -> {
                    return player.getStatOrProjection(17, source).toString()
                }
                "slg" -> {
                    return player.getStatOrProjection(34, source).toString()
                }
                "xbh" -> {
                    return player.getStatOrProjection(52, source).toString()
                }
                "nsvh" -> {
                    return player.getStatOrProjection(43, source).toString()
                }
                "sv+h" -> {
                    return player.getStatOrProjection(42, source).toString()
                }
                "whip" -> {
                    return player.getStatOrProjection(13, source).toString()
                }
            }
        } else {
            // Some keys are aliases that share an index: "rec_rec" and "rec_att" both use 11, and
            // "xpt" and "xp" both use 18. Keys without a branch, "fga" among them, return "-"
            // through else.
            when(statType) {
                "points" -> return FootballProjections.format(player,source, 0).toString()
                "points_ppr" -> return FootballProjections.format(player,source, 1).toString()
                "points_half" -> return FootballProjections.format(player,source, 2).toString()
                "pass_att" -> return FootballProjections.format(player, source, 3).toString()
                "pass_cmp" -> return FootballProjections.format(player, source, 4).toString()
                "pass_yds" -> return FootballProjections.format(player, source, 5).toString()
                "pass_tds" -> return FootballProjections.format(player, source, 6).toString()
                "pass_ints" -> return FootballProjections.format(player, source, 7).toString()
                "rush_att" -> return FootballProjections.format(player, source, 8).toString()
                "rush_yds" -> return FootballProjections.format(player, source, 9).toString()
                "rush_tds" -> return FootballProjections.format(player, source, 10).toString()
                "rec_rec", "rec_att" -> return FootballProjections.format(player, source, 11).toString()
                "rec_yds" -> return FootballProjections.format(player, source, 12).toString()
                "rec_tds" -> return FootballProjections.format(player, source, 13).toString()
                "fumbles" -> return FootballProjections.format(player, source, 14).toString()
                "fg" -> return FootballProjections.format(player, source, 17).toString()
                "xpt", "xp" -> return FootballProjections.format(player, source, 18).toString()
                "def_sack" -> return FootballProjections.format(player, source, 19).toString()
                "def_int" -> return FootballProjections.format(player, source, 20).toString()
                else -> return "-"
            }
        }
        // Reached only in MLB mode, when the key has no branch in the MLB when above.
        return "-"
    }

    /**
     * Shows the player's ADP as a bold number above a small grey "ADP" caption. The cache is
     * always fetched with "nfl", and scroingType is passed to getPlayerADPKotlin unchanged.
     */
    fun createADPView(context: Context?, player: FantasyPlayer?, scroingType: Int): View {
        val resources = context?.resources
        val width = resources?.getDimension(ecr_position_width) ?: (48 * screenDensity)
        var adpIndex = SportCache.getCache("nfl").getPlayerADPKotlin(player?.fpId, scroingType)

        val height = resources?.getDimension(default_stat_height) ?: (8 * screenDensity)

        val builder: SpannableString
        // A null player, or an ADP that is zero or negative, shows "-" instead of a number.
        if (adpIndex > 0 && player != null) {
            builder = SpannableString("$adpIndex\nADP")
            builder.spanWith(adpIndex.toString()) {
                what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            builder.spanWith("ADP") {
                what = RelativeSizeSpan(0.8f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            builder.spanWith("ADP") {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }
        else {
            builder = SpannableString("-\nADP")
            builder.spanWith("ADP") {
                what = RelativeSizeSpan(0.8f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            builder.spanWith("ADP") {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }

        val statView = TextView(context)
        statView.isAllCaps = false
        statView.text = builder
        // Black is the base colour for the number; the caption's ForegroundColorSpan keeps it
        // grey.
        statView.setTextColor(context!!.resources.getColor(R.color.black))
        statView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height.toInt()
        )
        layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)

        statView.layoutParams = layoutParams

        return statView
    }

    /**
     * Builds a simulator-height cell for a best or worst expert rank, where isMinimum selects the
     * ecr_worst string and otherwise ecr_best is used. ranking must parse as an Int, because toInt
     * throws NumberFormatException otherwise. The cell always gets weight 1, so it shares row
     * width with its siblings.
     */
    fun createECRView(context: Context?, ranking: String, isMinimum: Boolean): View {
        val resources = context?.resources
        val width = resources?.getDimension(ecr_position_width) ?: (48 * screenDensity)
        val height = resources?.getDimension(default_stat_simulator_height) ?: (8 * screenDensity)

        val prefix = if (isMinimum) {
            context?.getString(R.string.ecr_worst)
        }
        else {
            context?.getString(R.string.ecr_best)
        }
        var builder: SpannableString

        // A positive rank gives one line, so "7" becomes "#7" followed by the caption, with 7 bold
        // and 1.2x. Zero or less gives "-" on one line and the grey caption on the next.
        if (ranking.toInt() > 0) {
            builder =SpannableString("#$ranking $prefix")
            builder.spanWith(ranking) {
                what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            builder.spanWith(ranking) {
                what = RelativeSizeSpan(1.2f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            // prefix is null only when context is null, since both getString calls are behind
            // context?.
            builder.spanWith(prefix!!) {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        } else {
            builder =SpannableString("-\n$prefix")
            builder.spanWith(prefix.toString()) {
                what = ForegroundColorSpan(context!!.resources.getColor(R.color.text_grey))
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
        }

        val statView = TextView(context)
        statView.isAllCaps = false
        statView.text = builder
        statView.setTextColor(context!!.resources.getColor(R.color.black))
        statView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height.toInt()
        )
        layoutParams.setMargins(pxToDp(8), 0, pxToDp(8), 0)
        layoutParams.weight = 1f

        statView.layoutParams = layoutParams

        return statView
    }
}
