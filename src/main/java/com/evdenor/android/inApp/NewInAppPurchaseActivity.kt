package com.evdenor.android.inApp

import android.os.Bundle
import com.evdenor.android.AbstractPurchaseActivity
import com.evdenor.android.databinding.ActivityNewUpgradeBinding
import com.google.android.material.tabs.TabLayout

/**
 * The legacy upgrade screen: one page per plan (PRO, MVP, HOF) with its perks and price for the
 * billing period picked in the duration tabs, and customer quotes below. A plan's button buys its
 * product for that period through in-app billing.
 */
class NewInAppPurchaseActivity : AbstractPurchaseActivity() {
    private lateinit var binding: ActivityNewUpgradeBinding
    private lateinit var upgradeViewAdapter: UpgradeViewAdapter
    private var timeFrame = "1month"
    private val timeFrames = listOf("1month", "6month", "1year")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        upgradeViewAdapter = UpgradeViewAdapter(this, null, timeFrame)
        binding.viewPager.adapter = upgradeViewAdapter
        binding.typeTabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = 1

        for (label in listOf("Monthly", "6 Months", "Annual")) {
            binding.durationTabLayout.addTab(binding.durationTabLayout.newTab().setText(label))
        }
        binding.durationTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                timeFrame = timeFrames[tab.position]
                upgradeViewAdapter.updatesPriceLabel(timeFrame)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.testimonyLayout.adapter = TestimonyAdapter(this)

        initInAppBilling()
    }

    /**
     * Buys plan level (1 pro, 2 mvp, 3 hof) for the chosen period, replacing any older product.
     */
    fun launchIAPScreen(level: Int) {
        val type = when (level) {
            1 -> "pro"
            2 -> "mvp"
            else -> "hof"
        }
        val suffix = when (type + "_" + timeFrame) {
            "mvp_1month", "mvp_6month", "pro_1month" -> "_2021"
            "pro_6month" -> "_2"
            else -> ""
        }
        purchaseProductIAP(type + "_" + timeFrame + "_android" + suffix, ArrayList())
    }
}
