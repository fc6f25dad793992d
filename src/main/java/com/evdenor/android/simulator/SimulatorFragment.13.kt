package com.evdenor.android.simulator

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import java.util.Date

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {

    private var context: Context? = null

    lateinit var suggestionAdapter: SuggestionAdapter

    private val suggestedPlayers = ArrayList<FantasyPlayer>()

    override fun onDraftClick(player: FantasyPlayer?) {
        val extraParameters = hashMapOf(
            "cmd" to "draft",
            "pick" to player!!.fpId.toString()
        )
        // Unlike draftPlayer(String), this passes true as the second argument.
        callDraftEndpoint(extraParameters, true)
    }

    override fun onPlayerCardAdd(player: FantasyPlayer?) {
        suggestedPlayers.add(player!!)
        suggestionAdapter.notifyDataSetChanged()
        comparePlayers()
    }

    override fun starPlayer(playerId: String) {
    }

    override fun addPlayer(playerId: String) {
        // Player ids are looked up in the "nfl" cache; a non-numeric id makes toLong() throw.
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId.toLong())
        // An id not in the cache throws here; duplicates are not filtered out.
        suggestedPlayers.add(player!!)
        suggestionAdapter.notifyDataSetChanged()
        comparePlayers()
    }

    override fun draftPlayer(playerId: String) {
        val extraParameters = hashMapOf(
            "cmd" to "draft",
            "pick" to playerId
        )
        callDraftEndpoint(extraParameters)
    }

    open fun draftPlayer(id: Long) {
        val extraParameters = hashMapOf(
            "cmd" to "draft",
            "pick" to id.toString()
        )
        callDraftEndpoint(extraParameters, true)
    }

    interface OnPlayerClick {
        fun onPlayerClick(playerId: Long)

        fun onMoreSuggestionClick()

        fun onDraftClick(playerId: Long)
    }

    private val clockHandler = Handler()
    fun pauseTimer() {
        // A null token clears every pending callback and message on this handler.
        clockHandler.removeCallbacksAndMessages(null)
    }

    lateinit var publisherInterstitialAd: PublisherInterstitialAd

    /**
     * check premium status of the user and the configuration of the app to decide on displaying the ads
     */
    fun checkToDisplayAds() {

        // Needs context set and the fragment view created, or the !! calls throw.
        if (ConfigUtils.isPremium(context!!)) {
            // hide ad views for premium user
            view!!.findViewById<PublisherAdView>(R.id.adView).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.adViewSeparator).visibility = View.GONE
        } else {
            val adRequest = PublisherAdRequest.Builder().build()
            view!!.findViewById<PublisherAdView>(R.id.adView).loadAd(adRequest)
            // We must show interstitial if a user finished at least 5 mock draft
            if (ConfigureMockDraftActivity.getConfigValue(context!!, "DraftCompleted") >= 5) {
                val sharedPreferences = context!!.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                // The fixed past default applies when no timestamp is stored yet, so the interval
                // check passes the first time.
                val last = Date(sharedPreferences.getLong("last_ad_show", 1487808124000))

                // Elapsed time in whole seconds; an interstitial loads only when more than 360 s
                // (6 minutes) have passed, e.g. 400 s since the last one qualifies but 300 s does
                // not.
                val difference = (System.currentTimeMillis() - last.time) / 1000
                if (difference > 360) {
                    // We can show add now

                    this.publisherInterstitialAd = PublisherInterstitialAd(context!!)
                    // load the correct ad_unit_id depending on the sport
                    if (ConfigUtils.isMLB()) {
                        this.publisherInterstitialAd.adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id_mlb)
                    } else {
                        this.publisherInterstitialAd.adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id)
                    }
                    requestNewInterstitial()
                    // The timestamp is stored when the interstitial load is requested, not when it
                    // is displayed.
                    val current = Date()
                    val sharedPreferencesEditor = sharedPreferences.edit()
                    sharedPreferencesEditor.putLong("last_ad_show", current.time)
                    // commit() writes synchronously, so the next check sees the new timestamp.
                    sharedPreferencesEditor.commit()
                }
            }
        }
    }

    private fun requestNewInterstitial() {
        val adRequest = PublisherAdRequest.Builder().build()
        this.publisherInterstitialAd.loadAd(adRequest)
    }

    companion object {
        var TAG: String = "SimulatorFragment"

        fun newInstance(draftKey: String) =
            SimulatorFragment().apply {
                // The draft key is carried in the arguments under "KEY_ARG".
                arguments = Bundle().apply {
                    putParcelable(
                        "KEY_ARG",
                        SimulatorFragmentArgs(draftKey)
                    )
                }
            }
    }
}
