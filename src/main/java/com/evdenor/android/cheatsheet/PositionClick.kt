/*
 * Callback that receives a clicked position as a string.
 */
package com.evdenor.android.cheatsheet

interface PositionClick
{
    fun onPositionClick(position: String)
}
