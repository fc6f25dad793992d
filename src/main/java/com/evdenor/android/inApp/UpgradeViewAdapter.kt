/*
 * Builds three swipeable subscription pages, pro, mvp and hof, in that order. Each page's price
 * comes from an Inventory lookup keyed by a product ID built from the tier and timeFrame. Its perk
 * list is filled by an UpgradePerksAdapter created for that tier. A new billing period is set
 * through updatesPriceLabel, which stores timeFrame and calls notifyDataSetChanged. The upgrade
 * button forwards a one-based tier to the hosting activity when that activity is a
 * NewInAppPurchaseActivity.
 */
package com.evdenor.android.inApp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.evdenor.android.R
import com.evdenor.util.Inventory

import kotlin.math.floor

/**
 * The when blocks in bindViewObjects handle timeFrame values 1month, 6month and 1year, and
 * anything else falls to their else branches.
 */
class UpgradeViewAdapter(val context: Context, var inventory: Inventory?, var timeFrame: String): PagerAdapter(){

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.upgrade_view_pager, collection, false) as ViewGroup
        bindViewObjects(layout, position)
        collection.addView(layout)
        return layout
    }

    private fun bindViewObjects(view: ViewGroup, position: Int){
        val subscriptionPerksRecyclerView = view.findViewById<RecyclerView>(R.id.subscriptionPerksRecyclerView)
        val mostPopular = view.findViewById<TextView>(R.id.mostPopular)
        val borderLayout = view.findViewById<RelativeLayout>(R.id.borderLayout)
        val subscriptionType = view.findViewById<TextView>(R.id.subscriptionType)
        val subscriptionDescription = view.findViewById<TextView>(R.id.subscriptionDescription)
        val monthlyPriceText = view.findViewById<TextView>(R.id.monthlyPriceText)
        val billedSubtext = view.findViewById<TextView>(R.id.billedSubtext)
        val numberOfLeagues = view.findViewById<TextView>(R.id.numberOfLeagues)
        val numberOfLiveSyncs = view.findViewById<TextView>(R.id.numberOfLiveSyncs)
        val upgradeButton = view.findViewById<Button>(R.id.upgradeButton)
        val perkHeader = view.findViewById<TextView>(R.id.perkHeader)


        // The listener captures position, so each page's button launches its own tier.
        upgradeButton.setOnClickListener {
            launchIAPScreen(position)
        }

        // A position outside 0 to 2 keeps this mvp default; getCount never produces one.
        var subscriptionTypeLabel = "mvp"
        when(position){
            0 -> subscriptionTypeLabel = "pro"
            1 -> subscriptionTypeLabel = "mvp"
            2 -> subscriptionTypeLabel = "hof"
        }

        // product id suffix depends on the plan and billing period
        val labelsField = when(subscriptionTypeLabel+"_"+timeFrame){
            "mvp_1month", "mvp_6month", "pro_1month" -> "_2021"
            "pro_6month" -> "_2"
            else -> ""
        }
        // This is the number of months the price covers, used to turn the total into a per-month
        // figure. An unknown timeFrame gives 0.
        val timeDenominator = when(timeFrame){
            "1month" -> 1
            "6month" -> 6
            "1year" -> 12
            else -> 0
        }

        val billingPeriod = when(timeFrame){
            "1month" -> "monthly"
            "6month" -> "semi-annually"
            "1year" -> "annually"
            else -> ""
        }

        // For position 0 with 6month this yields pro_6month_android_2, and for position 2 with
        // 1year it yields hof_1year_android.
        val productID = subscriptionTypeLabel+"_"+timeFrame+"_android"+labelsField
        val skuDetails = inventory?.getSkuDetails(productID)
        // When inventory or the SKU details are null, the price text is left as the layout set it.
        // Otherwise the per-month value is floored and .99 is appended: 29.94 over 6 gives 4.99,
        // which floors to 4 and shows as 4.99.
        skuDetails?.priceMicros?.div(timeDenominator)?.let{ micros ->
            monthlyPriceText.text =  "${String.format("%.0f", floor(micros))}.99"}
        // This uses the undivided value together with the period name, such as annually.
        billedSubtext.text = context.getString(R.string.billed_subtext, "$"+skuDetails?.priceMicros, billingPeriod)

        // Pro and hof restyle the button with blue text and a blue border. Mvp keeps the layout's
        // button style and instead shows the most popular badge and a blue page border.
        when(position){
            //pro subscription
            0 -> {
                mostPopular.visibility = View.INVISIBLE
                borderLayout.background = context.resources.getDrawable(R.drawable.grey_border)
                subscriptionType.text = context.getString(R.string.pro)
                subscriptionDescription.text = context.getString(R.string.upgrade_pro_subtitle)
                upgradeButton.setTextColor(context.resources.getColor(R.color.follow_blue))
                upgradeButton.setBackgroundResource(R.drawable.blue_border)
                numberOfLeagues.text = context.getString(R.string.upgrade_number_of_leagues, "2")
                numberOfLiveSyncs.text = context.getString(R.string.upgrade_number_of_live_sync, "No")
                upgradeButton.text = context.getString(R.string.upgrade_pro)
                perkHeader.text = context.getString(R.string.upgrade_pro_perk_header)
            }

            //mvp subscription
            1 -> {
                mostPopular.visibility = View.VISIBLE
                borderLayout.background = context.resources.getDrawable(R.drawable.blue_border)
                subscriptionType.text = context.getString(R.string.mvp)
                subscriptionDescription.text = context.getString(R.string.upgrade_mvp_subtitle)
                numberOfLeagues.text = context.getString(R.string.upgrade_number_of_leagues, "10")
                numberOfLiveSyncs.text = context.getString(R.string.upgrade_number_of_live_sync, "10")
                upgradeButton.text = context.getString(R.string.upgrade_mvp)
                perkHeader.text = context.getString(R.string.upgrade_mvp_perk_header)
            }

            //hof subscription
            2 -> {
                mostPopular.visibility = View.INVISIBLE
                borderLayout.background = context.resources.getDrawable(R.drawable.grey_border)
                subscriptionType.text = context.getString(R.string.hof)
                subscriptionDescription.text = context.getString(R.string.upgrade_hof_subtitle)
                numberOfLeagues.text = context.getString(R.string.upgrade_number_of_leagues, "50")
                numberOfLiveSyncs.text = context.getString(R.string.upgrade_number_of_live_sync, "50")
                upgradeButton.text = context.getString(R.string.upgrade_hof)
                upgradeButton.setTextColor(context.resources.getColor(R.color.follow_blue))
                upgradeButton.setBackgroundResource(R.drawable.blue_border)
                perkHeader.text = context.getString(R.string.upgrade_hof_perk_header)
            }
        }

        // Each page gets its own perks adapter for its tier, laid out as a vertical list.
        subscriptionPerksRecyclerView.adapter = createSubscription(position)
        subscriptionPerksRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Maps the page position to a tier name, and any position other than 0, 1 or 2 falls back to
     * hof.
     */
    fun createSubscription(position: Int):UpgradePerksAdapter{
        when(position){
            0 -> return UpgradePerksAdapter(context, "pro")
            1 -> return UpgradePerksAdapter(context, "mvp")
            2 -> return UpgradePerksAdapter(context, "hof")
        }
        return UpgradePerksAdapter(context, "hof")
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // This is fixed at three tiers, matching the positions handled in bindViewObjects,
        // getPageTitle and createSubscription.
        return 3
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when(position){
            0 -> return "PRO"
            1 -> return "MVP"
            2 -> return "HOF"
        }
        // Positions past the three tiers get an empty title.
        return ""
    }

    /**
     * The activity receives a one-based tier: 1 is pro, 2 is mvp and 3 is hof. With any other
     * Context the click does nothing.
     */
    fun launchIAPScreen(position: Int){
        if(context is NewInAppPurchaseActivity){
            context.launchIAPScreen(position + 1)
        }
    }

    /**
     * newTimeFrame should be one of the strings bindViewObjects matches, otherwise pages bound
     * afterwards show an empty billing period.
     */
    fun updatesPriceLabel(newTimeFrame: String){
        this.timeFrame = newTimeFrame
        notifyDataSetChanged()
    }
}
