/*
 * Bundles a list of auction teams with a Context.
 */
package com.evdenor.draft.auction

import android.content.Context
import java.util.ArrayList

data class Biddings(val teams : ArrayList<AuctionTeam>, val context: Context)
