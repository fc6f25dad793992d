/*
 * Shows a temporary banner with an image, a title and an optional subtitle at the top centre of a
 * holder layout. showToast builds the banner, fills its views, adds it to the holder and fades it
 * in. Once the fade-in ends, a set displayTime posts a delayed hide on the main looper. Tapping
 * the banner or its close area calls hideToast, which fades it out and detaches it. The shared
 * hidden flag stops the timer from hiding a banner that was already dismissed.
 */
package com.evdenor.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdenor.android.DraftWizardApplication
import com.evdenor.android.R
import com.evdenor.fp_ui.DPIToPixels

class SyncToast: RelativeLayout {
    var onClick: (()->Unit)? = null

    lateinit var imageView: ImageView
    lateinit var titleTV: TextView
    lateinit var subtitleTV: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is inflated into this view and its subviews are looked up here, so the lateinit
     * fields are set before showToast writes to them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.toast_image_layout, this)

        // sub views
        imageView = findViewById(R.id.imageView)
        titleTV = findViewById(R.id.titleTV)
        subtitleTV = findViewById(R.id.subtitleTV)
        findViewById<RelativeLayout>(R.id.closeRL).setOnClickListener {
            hideToast()
        }

        setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * hideToast sets this flag before the fade starts, and the delayed timer in showToast checks
     * it.
     */
    var hidden = false

    /**
     * Fades alpha from 1 to 0 over 100 ms, then removes the view from its parent; the removal is
     * skipped when the parent is not a ViewGroup.
     */
    fun hideToast() {
        hidden = true
        val hideAnimator = ObjectAnimator.ofFloat(this@SyncToast, View.ALPHA, 1f, 0f).apply {
            interpolator = LinearInterpolator()
            this.duration = 100
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(a: Animator) {
                    // Clears the animator's listeners so the end callback does not run again.
                    removeAllListeners()
                    (parent as? ViewGroup)?.removeView(this@SyncToast)
                }
                override fun onAnimationStart(a: Animator) {}
            })
        }
        hideAnimator.start()
    }


    companion object {
        fun showToast(mainHolder: RelativeLayout? = null, title: String, imageId: Int, subtitle: String? = null,
                      displayTime: Long? = null, //can be null for toast that stays until they tap or close
                      onClick: (()->Unit)? = null,
        ) {
            // Without a main activity nothing is built or shown; the activity serves as the view's
            // context.
            val activity = DraftWizardApplication.applicationContext().mainActivity ?: return
            val toast = SyncToast(activity)
            toast.onClick = onClick
            toast.titleTV.text = title
            toast.imageView.setImageResource(imageId)
            if (subtitle == null) toast.subtitleTV.visibility = GONE
            else toast.subtitleTV.text = subtitle
            // The close area is shown only when an onClick callback is given.
            if (onClick == null) toast.findViewById<RelativeLayout>(R.id.closeRL).visibility = GONE
            val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            p.addRule(RelativeLayout.CENTER_HORIZONTAL)
            p.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // The top margin is 5 dp, converted to pixels.
            p.setMargins(0, DPIToPixels(5), 0, 0)
            toast.layoutParams = p

            // The banner starts fully transparent so the 500 ms fade-in begins from invisible.
            toast.alpha = 0f
            // The banner is added to the layout only when mainHolder is non-null.
            mainHolder?.addView(toast)
            val showAnimator = ObjectAnimator.ofFloat(toast, View.ALPHA, 0f, 1f).apply {
                interpolator = LinearInterpolator()
                this.duration = 500
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(a: Animator) {
                        removeAllListeners()
                        // The timer starts only after the fade-in ends, so with displayTime 3000
                        // the fade-out begins about 3500 ms after showToast. With a null
                        // displayTime the banner stays until it is tapped or closed.
                        displayTime?.let {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                // skip if the toast was already dismissed
                                if (toast.hidden) return@postDelayed
                                toast.hideToast()
                            }, displayTime)
                        }
                    }
                    override fun onAnimationStart(a: Animator) {}
                })
            }
            showAnimator.start()
            // A tap hides the banner first and then runs the caller's callback.
            toast.findViewById<RelativeLayout>(R.id.layoutHolder).setOnClickListener {
                toast.hideToast()
                toast.onClick?.invoke()
            }
        }
    }
}
