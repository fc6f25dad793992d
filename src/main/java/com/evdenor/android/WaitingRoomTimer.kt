/*
 * Counts down once per second from the starting millisecond value and shows the time left as m:ss
 * on the activity's right toolbar button. In the last ten seconds the text turns red.
 */
package com.evdenor.android

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class WaitingRoomTimer(mMillisInFuture: Ref.LongRef, val activity: MainActivity) : CountDownTimer(
    mMillisInFuture.element, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // For example, 65,400 ms gives 65 seconds, shown as "1:05".
        val seconds = (millisUntilFinished.toInt() / 1000)
        if (seconds <= 10) {
            activity.right_button!!.setTextColor(activity.resources.getColor(R.color.red_timer))
        }
        activity.right_button!!.text = String.format("%01d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        val navController = activity.navController
        if (navController.currentDestination != null) {
            val destinationID = navController.currentDestination!!.id
        }
    }

}
