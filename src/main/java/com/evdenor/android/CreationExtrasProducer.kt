/*
 * Supplies CreationExtras for ViewModel creation: a caller-given producer wins, and the activity's
 * default extras fill in when that producer is absent or returns null.
 */
package com.evdenor.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The property is copied into a local so the null check can smart-cast it.
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras
        }else {
            activity.defaultViewModelCreationExtras
        }
    }
}
