/*
 * Shows a two-step prompt. The first screen offers thumbs up and thumbs down; picking one swaps to
 * a second screen whose positive button runs that branch's action, either opening the store
 * listing or a feedback ticket. Each step logs an analytics event with the host activity. A final
 * choice, positive or "no thanks", stores the flag through ConfigureMockDraftActivity and closes
 * the dialog.
 */
package com.evdenor.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.DialogRatingBinding
import com.evdenor.android.util.Helpers

/**
 * The rating prompt of the draft rooms and the cheat sheet: thumbs up leads to the store listing,
 * thumbs down to a feedback ticket. Rating or declining sets "RateNever" in the draft settings,
 * which the callers check before showing it again.
 */
class RatingDialogFragment : DialogFragment() {
    /**
     * Set by setActivity or else taken from the context on attach; while null, the rate, ticket
     * and flag steps are skipped and the analytics calls get null.
     */
    private var callingActivity: Activity? = null
    /**
     * Held only between onCreateView and onDestroyView; the click lambdas use the local copy taken
     * in onViewCreated.
     */
    var binding: DialogRatingBinding? = null

    fun setActivity(activity: Activity) {
        callingActivity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity given through setActivity takes precedence over the attaching context.
        if (callingActivity == null && context is Activity) {
            callingActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRatingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        Helpers.logFirebaseEvent("rating_prompt_view", callingActivity)
        // Hidden until a thumb is picked and showChoice gives the button a label and an action.
        binding.positiveButton.visibility = View.GONE
        binding.thumbsUp.setOnClickListener {
            Helpers.logFirebaseEvent("rating_prompt_thumbsUp", callingActivity)
            // The positive button's label is read when the click happens, before showChoice
            // overwrites it, so the layout's own text is used.
            showChoice(R.string.rating_positive_subtext, binding.positiveButton.text) { rate() }
        }
        binding.thumbsDown.setOnClickListener {
            Helpers.logFirebaseEvent("rating_prompt_thumbsDown", callingActivity)
            showChoice(R.string.rating_improve, getText(R.string.send_feedback)) {
                callingActivity?.let { Helpers.launchCreateTicket(it) }
            }
        }
        binding.negativeText.setOnClickListener {
            Helpers.logFirebaseEvent("rating_prompt_noThanks", callingActivity)
            rateNever()
        }
    }

    private fun showChoice(subText: Int, positiveText: CharSequence, action: () -> Unit) {
        val binding = binding ?: return
        binding.thumbsUp.visibility = View.GONE
        binding.thumbsDown.visibility = View.GONE
        binding.subText.text = getText(subText)
        binding.positiveButton.text = positiveText
        binding.positiveButton.visibility = View.VISIBLE
        binding.negativeText.text = getText(R.string.no_thanks)
        // The action runs before rateNever, so the store or ticket screen is started before the
        // flag is stored and the dialog is closed.
        binding.positiveButton.setOnClickListener {
            action()
            rateNever()
        }
    }

    private fun rate() {
        val activity = callingActivity ?: return
        Helpers.logFirebaseEvent("rating_prompt_rate", activity)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }

    private fun rateNever() {
        callingActivity?.let { ConfigureMockDraftActivity.setConfigValue(it, "RateNever", 1) }
        // dismissAllowingStateLoss closes the dialog without throwing even when the host has
        // already saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
