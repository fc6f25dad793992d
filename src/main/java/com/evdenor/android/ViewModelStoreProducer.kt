/*
 * A lazy producer that returns the given activity's ViewModelStore, so the ViewModels live as long
 * as that activity.
 */
package com.evdenor.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {

        return activity.viewModelStore
    }
}
