/*
 * Process-wide team data kept in a companion object: a fixed array of 32 team abbreviations and a
 * mutable bye-week map that starts empty.
 */
package com.evdenor.models.teamschedules

import java.util.HashMap

class Teams
{
    companion object {
        val teams = arrayOf("ARI","ATL","BAL","BUF","CAR","CHI","CIN","CLE","DAL","DEN","DET",
            "GB","HOU","IND","JAC","KC","MIA","MIN","NE","NO","NYG","NYJ","LV","PHI","PIT","LAC","SF","SEA","LAR","TB","TEN","WAS")

        /**
         * Shared by every caller through the companion; HashMap is not synchronized, so concurrent
         * writers need their own locking.
         */
        var byeWeekMap:HashMap<String,String>

        init {
            byeWeekMap = HashMap()
        }
    }
}
