package com.evdenor.android.drafts

import java.util.ArrayList

/**
 * Top-level lists live for the whole process and are shared by every caller, not per fragment.
 */
var pitcherStats = ArrayList<String>()
var battingStats = ArrayList<String>()
var allStats = ArrayList<String>()
