/*
 * Shows a rating prompt and keeps its progress in the "MyPreferences" SharedPreferences. On a
 * first showing the user picks thumbs up, which leads to the rate view, or thumbs down, which
 * leads to the feedback view; once "hasSeenRatingPrompt" is set, the dialog opens straight on the
 * rate view. "seenRatingCount" goes up by one on each "not now" tap, and rating or declining
 * feedback sets it to 99. Every time the view is built, "sessionCountNew" goes up by one.
 * preferences is assigned in onCreateView, and onViewCreated reads it after that.
 */
package com.evdenor.android

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.evdenor.android.databinding.DialogRatingBinding
import com.evdenor.android.util.Helpers

class NewRatingDialog : DialogFragment(){
    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Cleared in onDestroy; handlers reach views through ?. so they do nothing once it is null.
     */
    var binding: DialogRatingBinding? = null

    companion object {
        private const val TAG = "RatingDialog"
        fun getTAG(): String {
            return TAG
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the wrap-content style applies to it.
        setStyle(STYLE_NORMAL, R.style.WrapContentDialogStyle)
        arguments?.let {
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Sizes the window to its content each time the dialog starts.
            dialog!!.window!!.setLayout(width, height)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null)
            binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRatingBinding.inflate(inflater, container, false)
        val rootView = binding!!.root
        // activity!! throws if the fragment is not attached.
        preferences = activity!!.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        // Taps outside the dialog do not close it, so the user must pick one of its controls.
        dialog!!.setCanceledOnTouchOutside(false)

        // A user who has tapped "not now" before never sees the thumbs choice again.
        if (alreadyPromptRating()){
            displayFiveStarViews()
        }else{
            binding?.thumbsDown?.let {
                it.setOnClickListener {
                    Helpers.logFirebaseEvent("rating_prompt_thumbsDown", activity)
                    displayFeedBackView()
                }
            }

            binding?.thumbsUp?.let {
                it.setOnClickListener {
                    Helpers.logFirebaseEvent("rating_prompt_thumbsUp", activity)
                    displayFiveStarViews()
                }
            }
        }



        // These run on every view creation, whichever branch was taken, so a rebuilt view logs and
        // counts again.
        Helpers.logFirebaseEvent("rating_prompt_view", activity)
        updateSessionCount()
    }

    /**
     * Defaults to false, so a fresh install shows the thumbs choice.
     */
    private fun alreadyPromptRating(): Boolean {
        return preferences!!.getBoolean("hasSeenRatingPrompt", false)
    }



    /**
     * Reused by both the thumbs-up path and the returning-user path; it replaces the thumbs with
     * the rate button and the "not now" link.
     */
    private fun displayFiveStarViews() {
        hideThumbsIcons()

        binding?.positiveButton?.let {
            it.visibility = View.VISIBLE
        }

        binding?.subText?.let {
            it.text = activity!!.getText(R.string.rating_positive_subtext)
        }

        binding?.positiveButton?.let {
            it.setOnClickListener {

                if (activity != null) {
                    Helpers.logFirebaseEvent("rating_prompt_rate", activity)
                    (activity as MainActivity?)!!.onReviewClick()
                    // Rating counts as final: 99 is above the threshold of 3.
                    maxSeenRatingCount()
                    dialog!!.dismiss()
                }
            }
        }

        binding?.negativeText?.setOnClickListener {
            remindUserLater()
        }

        // With a stored count of 4 or more, the link says "don't ask again" instead of "not now".
        if (isFinalDisplayCount()) {
            binding?.negativeText?.let {
                it.text = activity!!.getText(R.string.dont_ask_again)
            }
        }
    }

    /**
     * Sets "hasSeenRatingPrompt" and raises "seenRatingCount" by one. For example, with no stored
     * count it reads 1, logs notNow and stores 2.
     */
    private fun remindUserLater() {
        val editor = preferences.edit()
        val seenCount = preferences.getInt("seenRatingCount", 1)
        editor.putBoolean("hasSeenRatingPrompt", true)

        val nextCount = seenCount + 1
        // A tap made once the count has passed 3, when the text reads "don't ask again", is logged
        // as "dontask"; every other tap is logged as "notNow".
        if (seenCount > 3) {
            Helpers.logFirebaseEvent("rating_prompt_dontask", activity)
        } else {
            Helpers.logFirebaseEvent("rating_prompt_notNow", activity)
        }
        // apply() saves the changes in the background without blocking the tap.
        editor.putInt("seenRatingCount", nextCount)
        editor.apply()

        dialog!!.dismiss()
    }

    private fun hideThumbsIcons() {
        binding?.thumbsDown?.let {
            it.visibility = View.GONE
        }
        binding?.thumbsUp?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Counts of 4 or more are final, and so is 99 once set.
     */
    private fun isFinalDisplayCount(): Boolean {
        return preferences.getInt("seenRatingCount", 1) > 3
    }

    /**
     * Shown after thumbs down: the button offers feedback and the link declines it.
     */
    private fun displayFeedBackView() {
        hideThumbsIcons()

        binding?.positiveButton?.let {
            it.visibility = View.VISIBLE
        }

        binding?.negativeText?.let {
            it.visibility = View.VISIBLE
        }

        binding?.subText?.let {
            it.text = activity!!.getText(R.string.rating_improve)
        }

        binding?.positiveButton?.let {
            it.text = activity!!.getText(R.string.send_feedback)
        }

        binding?.negativeText?.let {
            it.text = activity!!.getText(R.string.no_thanks)
        }

        binding?.positiveButton?.let {
            it.setOnClickListener {
                // Hands off to the host's onHelpClick; the count is left as it is, so the prompt
                // can show again.
                displayZendeskFeedback()
                Helpers.logFirebaseEvent("rating_prompt_sendFeedback", activity)

                dialog!!.dismiss()
            }
        }

        binding?.negativeText?.let {
            it.setOnClickListener {
                // Declining feedback also stops the prompt, as rating does.
                maxSeenRatingCount()
                Helpers.logFirebaseEvent("rating_prompt_noThanks", activity)
                dialog!!.dismiss()
            }
        }
    }

    private fun maxSeenRatingCount() {
        val editor = preferences.edit()
        editor.putInt("seenRatingCount", 99)
        editor.apply()
    }

    private fun displayZendeskFeedback() {
        (activity as MainActivity?)!!.onHelpClick()
    }

    private fun updateSessionCount() {
        if (preferences != null) {
            // Starts from 0, so the first view stores 1.
            val sessionCount = preferences.getInt("sessionCountNew", 0)
            val incrementCount = sessionCount + 1
            val editor = preferences.edit()
            editor.putInt("sessionCountNew", incrementCount)
            editor.apply()
        }
    }
}
