/*
 * Shows a pager of draft trend statistics, one tab per period key in the headers list, each tab
 * built from a map of DraftTrends keyed by period name. The outer fragment reads the map from its
 * arguments in onCreate and hands it to DraftTrendPagerAdapter in onViewCreated. The adapter wraps
 * the selected period's trend, plus the matching "prev" trend when the map has one, into the
 * arguments of a DraftTrendsDetailFragment. That page unwraps both, fills three headline counters,
 * and draws two bar charts: per-draft score and per-draft finish. When a previous trend is
 * present, each chart header also shows the change against it.
 */
package com.evdenor.android.drafts

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evdenor.getOrdinalFor
import com.evdenor.spanWith
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentDraftTrendsDetailBinding
import com.evdenor.android.databinding.FragmentDraftTrendsDetailViewBinding
import com.evdenor.android.ui.CustomViewPager
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.google.android.material.tabs.TabLayout

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat

import kotlin.math.abs
import kotlin.math.roundToInt

import org.parceler.Parcels

/**
 * Host fragment whose only shared state is the trend map, which the pager adapter receives once
 * when the view is created.
 */
class DraftTrendDetailsFragment : Fragment() {

    /**
     * Assigned from the binding in initViews, so it must not be read before initViews runs.
     */
    lateinit var viewPager: CustomViewPager
    lateinit var tab_layout: TabLayout
    /**
     * Built again on each onViewCreated, so a recreated view gets a new adapter over the same map.
     */
    private lateinit var adapter: DraftTrendPagerAdapter
    /**
     * Maps period keys such as "last5" or "prev5" to their trends, and is filled from the
     * arguments in onCreate.
     */
    var draftTrends = HashMap<String, DraftTrends>()

    /**
     * Tab order and count: these four keys become the pages, in this order, and the adapter looks
     * each one up in the map.
     */
    val headers =
        arrayListOf("last5", "last15", "last30", "year")

    var binding: FragmentDraftTrendsDetailBinding? = null

    /**
     * Puts the map into the new fragment's arguments as a Serializable under
     * "DRAFT_TREND_MAP_VALUES", which is where the new instance's onCreate reads it back.
     */
    fun newInstance(draftTrendsMap: HashMap<String, DraftTrends>): DraftTrendDetailsFragment {
        val fragment = DraftTrendDetailsFragment()
        draftTrends = draftTrendsMap
        val args = Bundle()
        args.putSerializable("DRAFT_TREND_MAP_VALUES", draftTrendsMap)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the arguments carry the key. Otherwise the map stays empty and every page
        // falls back to a blank Fragment.
        arguments?.takeIf { it.containsKey("DRAFT_TREND_MAP_VALUES") }?.apply {
            val draftTrendMap = getSerializable("DRAFT_TREND_MAP_VALUES")
            // Unchecked cast: the stored value is expected to be the same HashMap type that
            // newInstance put in.
            draftTrends = draftTrendMap as HashMap<String, DraftTrends>
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentDraftTrendsDetailBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    /**
     * Copies the bound views into the lateinit fields. If binding is null, nothing is assigned and
     * the next access to viewPager throws.
     */
    fun initViews() {
        binding?.run {
            this@DraftTrendDetailsFragment.viewPager = this.viewPager
            this@DraftTrendDetailsFragment.tab_layout = this.tabLayout
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child fragment manager scopes the page fragments to this fragment, so they are
        // destroyed along with it.
        adapter = DraftTrendPagerAdapter(childFragmentManager, requireContext(), headers, draftTrends)
        // Must run before the two lines below, because they read the lateinit fields it assigns.
        initViews()
        viewPager.adapter = adapter
        // Tab titles come from the adapter's getPageTitle for each position.
        tab_layout.setupWithViewPager(viewPager)
        // The host is expected to be MainActivity; if the fragment is attached to any other
        // activity, this cast throws ClassCastException.
        if (activity != null) {
            (activity as MainActivity).enableBackButton()
        }
    }

    /**
     * Builds one detail page per tab key. getCount follows the tabs list, while getItem only fills
     * a page whose key exists in the map.
     */
    class DraftTrendPagerAdapter(
        fm: FragmentManager,
        val context: Context,
        val tabs: ArrayList<String>,
        val draftTrendsMap: HashMap<String, DraftTrends>
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Display titles per tab key. A key missing here makes getPageTitle return the text
         * "null", because toString is called on a null lookup.
         */
        val headerMap = hashMapOf(
            "last5" to "Last 5",
            "last15" to "Last 15",
            "last30" to "Last 30",
            "year" to "ALL",
        )

        /**
         * Pairs each windowed period with the earlier window it is compared against. "year" has no
         * entry, so the ALL tab never shows difference badges.
         */
        val prevDraftTrendMap =
            hashMapOf("last5" to "prev5", "last15" to "prev15", "last30" to "prev30")

        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * Example: at position 1 the key is "last15". If the map holds both "last15" and "prev15",
         * the page receives both trends; if it holds only "last15", it receives the current trend
         * alone and shows no change values.
         */
        override fun getItem(position: Int): Fragment {
            // Guards on the total entry count of the map, not on the tab list. A map with only two
            // entries yields blank pages from position 2 onward, even when those keys would be
            // present.
            if (draftTrendsMap.size > position) {
                val draftTrendsFragment = DraftTrendsDetailFragment()
                val draftTrendClue = tabs[position]
                if (draftTrendsMap.containsKey(draftTrendClue)) {
                    val draftTrend = draftTrendsMap.get(draftTrendClue)
                    val args = Bundle()
                    // Parceler wraps the trend into a Parcelable so it can travel in a Bundle.
                    // DraftTrends must therefore be a Parceler-annotated type.
                    args.putParcelable("DRAFT_TREND_KEY", Parcels.wrap(draftTrend))
                    if (prevDraftTrendMap.containsKey(draftTrendClue)) {
                        val prevKey = prevDraftTrendMap.get(draftTrendClue)
                        if (prevKey != null && draftTrendsMap.containsKey(prevKey)) {
                            args.putParcelable(
                                "DRAFT_PREV_TREND_KEY",
                                Parcels.wrap(draftTrendsMap.get(prevKey))
                            )
                        }
                    }
                    draftTrendsFragment.arguments = args
                    return draftTrendsFragment
                }
            }
            // Fallback page with no view content, used when the size guard fails or the key is
            // absent.
            return Fragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return headerMap.get(tabs[position]).toString()
        }
    }

    /**
     * One tab's content. All of its data arrives through arguments, and its views are reached only
     * through the nullable binding.
     */
    class DraftTrendsDetailFragment : Fragment() {
        var binding: FragmentDraftTrendsDetailViewBinding? = null
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = FragmentDraftTrendsDetailViewBinding.inflate(inflater, container, false)
            return binding?.root
        }

        override fun onDestroy() {
            super.onDestroy()
            if (binding != null) {
                binding = null
            }
        }

        /**
         * Only the presence of "DRAFT_PREV_TREND_KEY" decides whether the chart headers get
         * difference values; the charts themselves are drawn in both cases.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            arguments?.takeIf { it.containsKey("DRAFT_TREND_KEY") }?.apply {
                val draftTrends = Parcels.unwrap<DraftTrends>(getParcelable("DRAFT_TREND_KEY"))
                displayDraftTrendsStats(draftTrends)
                if (containsKey("DRAFT_PREV_TREND_KEY")) {
                    val draftPrevTrends =
                        Parcels.unwrap<DraftTrends>(getParcelable("DRAFT_PREV_TREND_KEY"))
                    initAverageGradeBarChart(draftTrends, draftPrevTrends)
                    initAverageRankBarChart(draftTrends, draftPrevTrends)
                } else {
                    initAverageGradeBarChart(draftTrends, null)
                    initAverageRankBarChart(draftTrends, null)
                }
            }
        }

        /**
         * Each label is "value\nCaption". The number part is enlarged 1.3 times and made bold with
         * two separate spans applied to the same text.
         */
        private fun displayDraftTrendsStats(draftTrend: DraftTrends) {
            val draftSpan: Spannable = SpannableString("${draftTrend.count}\nDrafts")
            val winSpan: Spannable = SpannableString("${draftTrend.wins}\nWins")
            // win_rate is read as a fraction and truncated, not rounded: 0.567 becomes 56, shown
            // as "56%".
            val win_rate = (draftTrend.win_rate * 100).toInt()
            val winRateSpan: Spannable = SpannableString("$win_rate%\nWin Rate")

            draftSpan.spanWith("${draftTrend.count}") {
                this.what = RelativeSizeSpan(1.3f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            draftSpan.spanWith("${draftTrend.count}") {
                this.what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            winSpan.spanWith("${draftTrend.wins}") {
                this.what = RelativeSizeSpan(1.3f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            winSpan.spanWith("${draftTrend.wins}") {
                this.what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            winRateSpan.spanWith("$win_rate") {
                this.what = RelativeSizeSpan(1.3f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            winRateSpan.spanWith("$win_rate") {
                this.what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Skipped entirely if the view has already been released and binding is null.
            binding?.apply {
                numberOfDraftsTv.setText(draftSpan)
                numberOfWinsTv.setText(winSpan)
                numberOfWinRateTv.setText(winRateSpan)
            }
        }

        /**
         * Fills the grade header, the high and low score labels and the score bar chart. The
         * y-axis is fixed to 0–100, so scores are treated as percentages.
         */
        private fun initAverageGradeBarChart(draftTrend: DraftTrends, prevDraftTrend: DraftTrends?) {
            binding?.gradeText?.setText(draftTrend.avg_grade)
            // Example: avg 80 gets the grey background and avg 72 gets red. Any avg of 87 or more
            // leaves the background from the layout unchanged.
            if (draftTrend.avg < 87 && draftTrend.avg > 72) {
                binding?.gradeBackground?.setBackground(
                    requireContext().resources.getDrawable(
                        R.drawable.analysis_grade_back_grey
                    )
                )
            } else if (draftTrend.avg <= 72) {
                binding?.gradeBackground?.setBackground(
                    requireContext().resources.getDrawable(
                        R.drawable.analysis_grade_back_red
                    )
                )
            }
            val avgScore = draftTrend.avg.roundToInt()
            binding?.averageDraftScore?.setText("$avgScore%")

            // Only runs when a previous trend was supplied; otherwise the difference views keep
            // their layout defaults.
            prevDraftTrend?.run {
                val prevScore = this.avg
                // The difference is rounded after subtracting, so 80.4 − 78.9 = 1.5 rounds to 2
                // and counts as a rise. The sign picks the branch and the absolute value is the
                // text.
                val scoreDifference = (draftTrend.avg -
                    prevScore).roundToInt()
                binding?.averageScoreDifference?.setText("${abs(scoreDifference)}%")
                if (scoreDifference > 0) {
                    binding?.trendIv?.setVisibility(View.VISIBLE)
                    binding?.averageScoreDifference?.setTextColor(Color.parseColor("#48C96E"))
                    binding?.trendIv?.setImageResource(R.drawable.up_trend)
                    binding?.draftDiffCv?.setBackgroundColor(Color.parseColor("#E9FFEF"))
                } else if (scoreDifference == 0) {
                    // For no change the arrow is hidden, and the text colour is left as it was.
                    // The down image is still set before hiding.
                    binding?.trendIv?.setImageResource(R.drawable.down_trend)
                    binding?.trendIv?.setVisibility(View.INVISIBLE)
                    binding?.draftDiffCv?.setBackgroundColor(Color.parseColor("#EFEFEF"))

                } else {
                    binding?.trendIv?.setVisibility(View.VISIBLE)
                    binding?.averageScoreDifference?.setTextColor(Color.parseColor("#D75252"))
                    binding?.trendIv?.setImageResource(R.drawable.down_trend)
                    binding?.draftDiffCv?.setBackgroundColor(Color.parseColor("#FFE9E9"))

                }
            }

            // The score parts are truncated with toInt, so a best of 91.8 shows as "91%".
            val highScore: Spannable = SpannableString("High\n${draftTrend.best.toInt()}%")
            val lowScore: Spannable = SpannableString("Low\n${draftTrend.worst.toInt()}%")
            highScore.spanWith("${draftTrend.best.toInt()}%") {
                this.what = RelativeSizeSpan(1.5f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            lowScore.spanWith("${draftTrend.worst.toInt()}%") {
                this.what = RelativeSizeSpan(1.5f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            // Same thresholds as used for the low label further down. Example: a best of 74 is
            // silver and 73 is red.
            highScore.spanWith("${draftTrend.best.toInt()}%") {
                // Above 86 is green and 74 to 86 is silver. Anything else falls to red.
                if (draftTrend.best.toInt() > 86) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.positive_green
                        )
                    ))
                } else if (draftTrend.best.toInt() <= 86 && draftTrend.best.toInt() > 73) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.silver_text
                        )
                    ))
                } else {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.negative_red
                        )
                    ))
                }
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            highScore.spanWith("${draftTrend.best.toInt()}%") {
                this.what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            lowScore.spanWith("${draftTrend.worst.toInt()}%") {
                this.what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            lowScore.spanWith("${draftTrend.worst.toInt()}%") {
                if (draftTrend.worst.toInt() > 86) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.positive_green
                        )
                    ))
                } else if (draftTrend.worst.toInt() <= 86 && draftTrend.worst.toInt() > 73) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.silver_text
                        )
                    ))
                } else {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.negative_red
                        )
                    ))
                }
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            binding?.draftTrendHigh?.setText(highScore)
            binding?.draftTrendLow?.setText(lowScore)

            // Static chart: touch, pinch zoom, the description and the grid background are all
            // turned off.
            binding?.let { binding ->
                binding.barCharts.setDrawBarShadow(false)
                binding.barCharts.setTouchEnabled(false)
                binding.barCharts.setDrawValueAboveBar(true)
                binding.barCharts.getDescription().setEnabled(false)
                binding.barCharts.setPinchZoom(false)
                binding.barCharts.setDrawGridBackground(false)
            }
            // One bar per draft result, with the bar's x position equal to the result's index.
            val resultsList = draftTrend.draftResults
            val values = ArrayList<BarEntry>()
            val xValues = ArrayList<String>()
            var i = 0
            for (result in resultsList) {
                val score = result.score.roundToInt()
                values.add(BarEntry(i.toFloat(), score.toFloat()))
                // Only the first, middle and last bars get a date label. Example: 7 results label
                // indices 0, 3 and 6. The other entries hold empty strings, so xValues keeps one
                // entry per bar, which IndexAxisValueFormatter needs to map index to label.
                if (i == 0 || i == resultsList.size - 1 || i == (resultsList.size / 2)) {
                    xValues.add(
                        SimpleDateFormat("MM/dd").format(result.date).toString()
                    )

                } else {
                    xValues.add("")
                }
                i++
            }

            val leftAxis: YAxis? = binding?.barCharts?.getAxisLeft()
            leftAxis?.setDrawLabels(false)
            leftAxis?.setDrawGridLines(false)
            // A fixed 0–100 range keeps bar heights comparable between tabs regardless of the
            // data.
            leftAxis?.axisMinimum = 0f
            leftAxis?.axisMaximum = 100f
            leftAxis?.setDrawAxisLine(false)

            val rightAxis: YAxis? = binding?.barCharts?.getAxisRight()
            rightAxis?.setDrawLabels(false)
            rightAxis?.setDrawAxisLine(false)
            rightAxis?.setCenterAxisLabels(false)
            rightAxis?.setDrawGridLines(false)

            val l = binding?.barCharts?.getLegend()
            l?.setEnabled(false)
            // The label is never seen, because the legend is disabled above.
            val set = BarDataSet(values, "BarDataSet")

            val gradientColors = ArrayList<GradientColor>()
            gradientColors.add(
                GradientColor(
                    requireContext().resources.getColor(R.color.background_gradient_end),
                    requireContext().resources.getColor(R.color.background_gradient_end)
                )
            )
            gradientColors.add(
                GradientColor(
                    requireContext().resources.getColor(R.color.background_gradient_end),
                    requireContext().resources.getColor(R.color.background_gradient_start)
                )
            )

            // The gradient is applied to the data set through the bottom and top bar colours.
            set.setGradientColor(
                requireContext().resources.getColor(R.color.bar_chart_bottom),
                requireContext().resources.getColor(R.color.bar_chart_top)
            )

            set.setDrawValues(false)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set)

            // Spreads the single data set into BarData's vararg constructor.
            val data = BarData(*dataSets
                .toTypedArray())
            binding?.barCharts?.setData(data)
            binding?.barCharts?.setFitBars(true)

            val xAxis: XAxis? = binding?.barCharts?.getXAxis()
            xAxis?.setDrawGridLines(false)
            // Requests as many labels as bars, which together with a granularity of 1 gives one
            // formatter call per whole index.
            xAxis?.setLabelCount(xValues.size)
            xAxis?.valueFormatter = IndexAxisValueFormatter(xValues)
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.granularity = 1f
            xAxis?.setGranularityEnabled(true)

            // Unlabelled dashed midline at 50 on the left axis.
            val ll1 = LimitLine(50f, "")
            ll1.lineWidth = 2f
            ll1.enableDashedLine(15f, 23f, 0f)
            ll1.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
            ll1.lineColor =
                requireContext().resources.getColor(R.color.chart_line_limit)
            ll1.textColor =
                requireContext().resources.getColor(R.color.chart_line_limit)
            ll1.textSize = 16f
            // Clears the axis first, so running this setup again does not stack duplicate limit
            // lines.
            leftAxis?.removeAllLimitLines()
            leftAxis?.addLimitLine(ll1)

            // Dashed top line at 100, labelled "100" at its right end. Both lines are drawn behind
            // the bars by the call below.
            val ll = LimitLine(100f, "100")
            ll.lineWidth = 2f
            ll.enableDashedLine(15f, 30f, 0f)
            ll.labelPosition =
                LimitLine.LimitLabelPosition.RIGHT_TOP
            ll.textSize = 16f
            ll.lineColor = requireContext().resources.getColor(R.color.chart_line_limit)
            ll.textColor = requireContext().resources.getColor(R.color.chart_line_limit)
            leftAxis?.addLimitLine(ll)
            leftAxis?.setDrawLimitLinesBehindData(true)

            // A width of 0.5 x-units leaves an equal gap between neighbouring bars.
            data.setBarWidth(0.5f)
            binding?.barCharts?.animate()
            binding?.barCharts?.invalidate()

        }

        /**
         * Fills the finish-rank header, the best and worst finish labels and a bar chart of
         * finishes. A lower finish number counts as better throughout.
         */
        private fun initAverageRankBarChart(
            draftTrend: DraftTrends,
            prevDraftTrend: DraftTrends?
        ) {
            val resultsList = draftTrend.draftResults
            // Drops trailing zeros and keeps at most one decimal: 3.0 shows as "3" and 4.56 as
            // "4.6".
            val df = DecimalFormat("0.#")
            val tempFinish: Double = draftTrend.avg_finish
            val currectAvgFinish = df.format(tempFinish)
            binding?.averageRankScore?.setText(currectAvgFinish)

            prevDraftTrend?.run {
                val prevAvgFinish = this.avg_finish
                // Previous minus current, so a drop in the average finish is a gain. Example: 4.5
                // before and 3.2 now gives 1.3, shown green with the up arrow.
                val scoreRankDifference = prevAvgFinish - tempFinish
                binding?.averageRankDifference?.setText(df.format(Math.abs(scoreRankDifference)))
                // Unlike the grade chart, a difference of exactly zero falls into the red,
                // down-arrow branch.
                if (scoreRankDifference > 0) {
                    binding?.averageRankDifference?.setTextColor(Color.parseColor("#48C96E"))
                    binding?.trendRankIv?.setImageResource(R.drawable.up_trend)
                    binding?.draftDiffRankCv?.setBackgroundColor(Color.parseColor("#E9FFEF"))
                } else {
                    binding?.averageRankDifference?.setTextColor(Color.parseColor("#D75252"))
                    binding?.trendRankIv?.setImageResource(R.drawable.down_trend)
                    binding?.draftDiffRankCv?.setBackgroundColor(Color.parseColor("#FFE9E9"))

                }
            }

            // Finish plus the ordinal suffix returned by getOrdinalFor, for example a finish of 2
            // followed by whatever suffix that helper returns for 2.
            val high = "${draftTrend.best_finish}${getOrdinalFor(draftTrend.best_finish)}"
            val low = "${draftTrend.worst_finish}${getOrdinalFor(draftTrend.worst_finish)}"
            val highRank: Spannable = SpannableString("High\n$high")
            val lowRank: Spannable = SpannableString("Low\n$low")
            highRank.spanWith(high) {
                this.what = RelativeSizeSpan(1.5f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            lowRank.spanWith(low) {
                this.what = RelativeSizeSpan(1.5f)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            // Finish colours: below 5 is green, 5 to 7 is silver and 8 or worse is red.
            highRank.spanWith(high) {
                if (draftTrend.best_finish < 5) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.positive_green
                        )
                    ))
                } else if (draftTrend.best_finish >= 5
                    && draftTrend.best_finish < 8
                ) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.silver_text
                        )
                    ))
                } else {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.negative_red
                        )
                    ))
                }
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            highRank.spanWith(high) {
                this.what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            lowRank.spanWith(low) {
                this.what = StyleSpan(Typeface.BOLD)
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            lowRank.spanWith(low) {
                if (draftTrend.worst_finish < 5) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.positive_green
                        )
                    ))
                } else if (draftTrend.worst_finish >= 5 && draftTrend.worst_finish < 8) {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.silver_text
                        )
                    ))
                } else {
                    what = (ForegroundColorSpan(
                        requireContext().resources.getColor(
                            R.color.negative_red
                        )
                    ))
                }
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            binding?.draftTrendHighRank?.setText(highRank)
            binding?.draftTrendLowRank?.setText(lowRank)

            // Same static chart settings as the grade chart, plus a cap of 100 drawn values.
            binding?.let { binding ->
                binding.barRankCharts.let {
                    it.setDrawBarShadow(false)
                    it.setDrawValueAboveBar(true)
                    it.getDescription().setEnabled(false)
                    it.setTouchEnabled(false)
                    it.setMaxVisibleValueCount(100)
                    it.setPinchZoom(false)
                    it.setDrawGridBackground(false)
                }
            }
            val values = ArrayList<BarEntry>()
            val xValues = ArrayList<String>()
            var i = 0
            for (result in resultsList) {
                // Bar height is 100 divided by the finish, truncated to a whole number and then
                // scaled to one decimal, so a better finish gives a taller bar. Example: finish 3
                // gives 33, stored as 33.0; finish 1 gives 100.0.
                var score = BigDecimal.valueOf((100 / result.finish).toLong())
                    .setScale(1, RoundingMode.UP).toFloat()
                values.add(BarEntry(i.toFloat(), score))
                if (i == 0 || i == resultsList.size - 1 || i == (resultsList.size / 2)) {
                    xValues.add(
                        SimpleDateFormat("MM/dd").format(result.date).toString()
                    )
                } else {
                    xValues.add("")
                }
                i++
            }

            // No axisMaximum is set on this axis, so the top of the chart follows the tallest bar
            // while the bottom stays at 0.
            val leftAxis: YAxis? = binding?.barRankCharts?.getAxisLeft()
            leftAxis?.setDrawLabels(false)
            leftAxis?.setDrawGridLines(false)
            leftAxis?.axisMinimum = 0f
            leftAxis?.setDrawAxisLine(false)

            val rightAxis: YAxis? = binding?.barRankCharts?.getAxisRight()
            rightAxis?.setDrawLabels(false)
            rightAxis?.setDrawAxisLine(false)
            rightAxis?.setCenterAxisLabels(false)
            rightAxis?.setDrawGridLines(false)

            val l = binding?.barRankCharts?.getLegend()
            l?.setEnabled(false)
            val set = BarDataSet(values, "BarDataSet")

            val gradientColors = ArrayList<GradientColor>()
            gradientColors.add(
                GradientColor(
                    requireContext().resources.getColor(R.color.background_gradient_end),
                    requireContext().resources.getColor(R.color.background_gradient_end)
                )
            )
            gradientColors.add(
                GradientColor(
                    requireContext().resources.getColor(R.color.background_gradient_end),
                    requireContext().resources.getColor(R.color.background_gradient_start)
                )
            )

            set.setGradientColor(
                requireContext().resources.getColor(R.color.bar_chart_bottom),
                requireContext().resources.getColor(R.color.bar_chart_top)
            )

            set.setDrawValues(false)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set)

            val data = BarData(*dataSets
                .toTypedArray())
            // Property syntax for setData. It must come before setFitBars, which adjusts the x
            // range to the data that is already set.
            binding?.barRankCharts?.data = data
            binding?.barRankCharts?.setFitBars(true)

            val xAxis: XAxis? = binding?.barRankCharts?.getXAxis()
            xAxis?.setDrawGridLines(false)
            xAxis?.setLabelCount(xValues.size)
            xAxis?.valueFormatter = IndexAxisValueFormatter(xValues)
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.granularity = 1f
            xAxis?.setGranularityEnabled(true)

            // The same 50 and 100 dashed lines as the grade chart, cleared first so they are not
            // added twice; here the 100 line has no label.
            val ll1 = LimitLine(50f, "")
            ll1.lineWidth = 2f
            ll1.enableDashedLine(15f, 23f, 0f)
            ll1.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
            ll1.lineColor = requireContext().resources.getColor(R.color.chart_line_limit)
            ll1.textColor = requireContext().resources.getColor(R.color.chart_line_limit)
            ll1.textSize = 16f
            leftAxis?.removeAllLimitLines()
            leftAxis?.addLimitLine(ll1)

            leftAxis?.setDrawLimitLinesBehindData(true)

            data.setBarWidth(0.5f)

            val ll = LimitLine(100f, "")
            ll.lineWidth = 2f
            ll.enableDashedLine(15f, 30f, 0f)
            ll.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            ll.textSize = 16f
            ll.lineColor = requireContext().resources.getColor(R.color.chart_line_limit)
            ll.textColor = requireContext().resources.getColor(R.color.chart_line_limit)
            leftAxis?.addLimitLine(ll)
            leftAxis?.setDrawLimitLinesBehindData(true)

            data.setBarWidth(0.5f)

            // Moves the chart view 100 pixels to the right within its parent, using
            // View.offsetLeftAndRight.
            binding?.barRankCharts?.offsetLeftAndRight(100)
            binding?.barRankCharts?.animate()
            binding?.barRankCharts?.invalidate()


        }

    }


}
