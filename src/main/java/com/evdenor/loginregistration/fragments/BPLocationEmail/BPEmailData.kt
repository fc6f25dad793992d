package com.evdenor.loginregistration.fragments.BPLocationEmail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The address the email screen collects, kept across configuration changes.
 */
class BPEmailData : ViewModel() {
    val email = MutableStateFlow("")
}
