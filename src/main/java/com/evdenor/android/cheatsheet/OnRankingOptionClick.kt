/*
 * Callback for four ranking source choices: consensus projection, custom expert, default expert
 * and expert sync.
 */
package com.evdenor.android.cheatsheet

interface OnRankingOptionClick {

    fun onConsensusProjectionClick()
    fun onCustomExpertClick()
    fun onDefaultExpertSelect()
    fun onExpertSyncClick()

}
