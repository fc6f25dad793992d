/*
 * A permission prompt whose views are built in code from the arguments that
 * launchPermissionFragment sets. "Turn on" makes the system request on API 33 and up and closes
 * the dialog when the answer comes back; below 33 it just closes. "Not now" calls the host's
 * callback, if one is set, and then closes. Every path closes with dismissAllowingStateLoss.
 */
package com.evdenor.pushnotifications.fragments

import android.Manifest
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to allow notifications: a picture, a title, a text, "Turn on" (the system
 * permission request) and "Not now" (the host's OnNotNowClicked). Its views are built in code.
 */
class FPPushNotificationsPermissionFragment : DialogFragment() {

    interface OnNotNowClicked {
        fun onNotNowClicked()
    }

    /**
     * Held only in this instance, not in arguments, so after recreation "Not now" just closes
     * unless the host sets the callback again.
     */
    private var onNotNowClicked: OnNotNowClicked? = null

    /**
     * Registered while the fragment is constructed; the answer only closes this screen.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Allowing state loss avoids an exception if the answer arrives after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    fun setOnButtonClickCallback(callback: OnNotNowClicked) {
        onNotNowClicked = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val args = requireArguments()
        // 24dp in pixels; at density 3.0 this is 72, and the body text gets half of it, 36, above
        // and below.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(ctx)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(padding, padding, padding, padding)

        // getInt gives 0 when the key is missing, the same as "no picture", so the image view is
        // left out.
        val image = args.getInt(IMAGE)
        if (image != 0) {
            val imageView = ImageView(ctx)
            imageView.setImageResource(image)
            layout.addView(imageView)
        }
        val title = TextView(ctx)
        title.text = args.getString(TITLE)
        title.textSize = 20f
        title.setTypeface(null, Typeface.BOLD)
        title.gravity = Gravity.CENTER
        layout.addView(title)
        val body = TextView(ctx)
        body.text = args.getString(BODY)
        body.gravity = Gravity.CENTER
        body.setPadding(0, padding / 2, 0, padding / 2)
        layout.addView(body)

        val turnOn = Button(ctx)
        turnOn.text = "Turn on"
        turnOn.setOnClickListener {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; below that there is
            // nothing to request, so the button just closes the dialog.
            if (Build.VERSION.SDK_INT >= 33) {
                permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                dismissAllowingStateLoss()
            }
        }
        layout.addView(turnOn)
        val notNow = Button(ctx)
        notNow.text = "Not now"
        notNow.setOnClickListener {
            // The callback runs before the dismissal; when none is set, the button only closes the
            // dialog.
            onNotNowClicked?.onNotNowClicked()
            dismissAllowingStateLoss()
        }
        layout.addView(notNow)
        return layout
    }

    companion object {
        const val TAG = "FPPushNotificationsPermissionFragment"
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val ICON = "icon"
        private const val IMAGE = "image"

        /**
         * Shows fragment over the activity with the given texts and picture (a drawable id, 0 for
         * none). icon names the app's icon where one is shown; an empty one shows none.
         */
        @JvmStatic
        fun launchPermissionFragment(
            title: String,
            body: String,
            icon: String,
            activity: AppCompatActivity,
            image: Int,
            fragment: FPPushNotificationsPermissionFragment
        ) {
            // onCreateView calls requireArguments, so a fragment shown without going through this
            // method throws when its views are built.
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(BODY, body)
            args.putString(ICON, icon)
            args.putInt(IMAGE, image)
            fragment.arguments = args
            // Shown under TAG, which the host can use to find the dialog in the fragment manager.
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }
}
