/*
 * Keeps fragment saved states in memory by string key so a fragment can be recreated with its
 * earlier state: saveState captures a state only while the fragment is added, and restoreState
 * applies it only before the fragment is added.
 */
package com.evdenor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Helper class to manage saving and re-using a [Fragment.SavedState] state
 */
class FragmentStateHelper (val fragmentManager: FragmentManager) {
    private val fragmentSavedStates = mutableMapOf<String, Fragment.SavedState?>()

    fun restoreState(fragment: Fragment, key: String) {
        val state = fragmentSavedStates[key]
        // A missing key or an already added fragment leaves the fragment unchanged.
        if (state != null && !fragment.isAdded) {
            fragment.setInitialSavedState(state)
        }
    }

    fun saveState(fragment: Fragment, key: String) {
        if (fragment.isAdded) {
            fragmentSavedStates[key] = fragmentManager.saveFragmentInstanceState(fragment)
        }
    }
}
