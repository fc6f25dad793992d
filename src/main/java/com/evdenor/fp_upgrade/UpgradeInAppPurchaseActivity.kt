/*
 * Builds the upgrade screen in code from the UpgradeConfig extra and sells its products through
 * IabHelper. onCreate stacks text views and one button per product id into a LinearLayout inside a
 * ScrollView that fills binding.main. It then starts billing setup and keeps the result in
 * billingResult. Each button calls buy, which checks the login flag and the stored setup result
 * before launching a subscription flow. That flow's callback either shows the store's message or
 * returns the purchase and finishes. onDestroy disposes the helper and clears billing, after which
 * buy launches nothing.
 */
package com.evdenor.fp_upgrade

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdenor.fp_upgrade.classes.UpgradeConfig
import com.evdenor.fp_upgrade.databinding.ActivityPremiumUpgradeBinding
import com.evdenor.util.IabHelper
import com.evdenor.util.IabResult
import com.evdenor.util.Purchase

/**
 * Lists the plans of the "config" extra (PRO, MVP, HOF, and GOAT unless "goat_enabled" is
 * "false"), each with its perks and one button per product, and buys the chosen product through
 * the store's billing. A signed-out user is asked to log in first. The result carries the
 * purchase only when the store reports one; otherwise the caller gets RESULT_CANCELED.
 */
class UpgradeInAppPurchaseActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPremiumUpgradeBinding
    /**
     * Set in onCreate before any product button exists; buy reads its login flag, old product ids
     * and user id.
     */
    private lateinit var config: UpgradeConfig
    private var billing: IabHelper? = null
    /**
     * Null until the startSetup callback runs; buy refuses to purchase only once this holds a
     * failure.
     */
    private var billingResult: IabResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra the default config is used: signed out and with empty product id
        // lists, so no purchase buttons appear.
        config = intent.getParcelableExtra("config") ?: UpgradeConfig()
        // Only the exact string "false" hides GOAT; a missing extra, or a value such as "FALSE",
        // still shows it.
        val goatEnabled = intent.getStringExtra("goat_enabled") != "false"

        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(32, 32, 32, 32)
        list.addView(text(config.upgradeSubtitle, 20f, true))
        if (!config.isLoggedIn) {
            list.addView(text(config.upgradeDescription, 15f, false))
        }
        addPlan(list, "PRO", config.upgradeProSubtitle, config.proFeatureList, config.proProductIds)
        addPlan(list, "MVP", config.upgradeMvpSubtitle, config.mvpFeatureList, config.mvpProductIds)
        addPlan(list, "HOF", config.upgradeHofSubtitle, config.hofFeatureList, config.hofProductIds)
        if (goatEnabled) {
            addPlan(list, "GOAT", config.upgradeGoatSubtitle, config.goatFeatureList, config.goatProductIds)
        }
        // Bottom blurbs are appended in the order top-left, top-right, bottom-left, bottom-right,
        // one per line, and empty ones are skipped.
        for (feature in listOf(config.bottomFeatureTopLeft, config.bottomFeatureTopRight,
                config.bottomFeatureBottomLeft, config.bottomFeatureBottomRight)) {
            if (feature.isNotEmpty()) list.addView(text(feature, 13f, false))
        }
        val scroll = ScrollView(this)
        scroll.addView(list)
        binding.main.addView(scroll, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        billing = IabHelper(this, "")
        billing?.startSetup { result -> billingResult = result }
    }

    private fun text(value: String, size: Float, bold: Boolean): TextView {
        val tv = TextView(this)
        tv.text = value
        tv.textSize = size
        tv.setTextColor(Color.rgb(34, 34, 34))
        if (bold) tv.setTypeface(null, Typeface.BOLD)
        tv.setPadding(0, 12, 0, 12)
        return tv
    }

    /**
     * Adds a heading, the subtitle if it is not empty, one bullet line per perk and one button per
     * product id labelled with the raw id; a plan with no ids gets no button.
     */
    private fun addPlan(list: LinearLayout, level: String, subtitle: String, perks: List<String>, productIds: List<String>) {
        list.addView(text(level, 18f, true))
        if (subtitle.isNotEmpty()) list.addView(text(subtitle, 14f, false))
        for (perk in perks) list.addView(text("• $perk", 14f, false))
        for (productId in productIds) {
            val button = Button(this)
            button.text = productId
            button.setOnClickListener { buy(productId) }
            list.addView(button)
        }
    }

    /**
     * Buys productId as a subscription that replaces any of the older products.
     */
    fun buy(productId: String) {
        if (!config.isLoggedIn) {
            showMessage(config.upgradeDescription)
            return
        }
        val setup = billingResult
        if (setup != null && setup.isFailure) {
            showMessage(setup.message)
            return
        }
        billing?.launchSubscriptionPurchaseFlow(this, productId, config.oldProductIds, PURCHASE_REQUEST,
            { result: IabResult, purchase: Purchase? ->
                if (result.isFailure || purchase == null) {
                    showMessage(result.message)
                } else {
                    // The returned product id comes from purchase.sku as the store reports it, not
                    // from the tapped button's id.
                    val data = android.content.Intent()
                    data.putExtra("purchaseToken", purchase.token)
                    data.putExtra("productId", purchase.sku)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }, config.user_id ?: "")
    }

    private fun showMessage(message: String) {
        // No dialog is built once finish() has been called or the activity is otherwise finishing.
        if (isFinishing) return
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        billing?.dispose()
        // Cleared so the ?. call in buy launches no purchase flow after the helper has been
        // disposed.
        billing = null
    }

    companion object {
        const val PURCHASE_REQUEST = 10001
    }
}
