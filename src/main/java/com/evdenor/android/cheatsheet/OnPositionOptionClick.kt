/*
 * Callback for a position option click and a league select click.
 */
package com.evdenor.android.cheatsheet

interface OnPositionOptionClick {
    fun onPositionOptionClick()
    fun onLeagueSelectClick()
}
