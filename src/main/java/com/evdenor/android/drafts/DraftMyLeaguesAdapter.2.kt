package com.evdenor.android.drafts

import com.evdenor.android.R

/**
 * Maps an integer key to its draft background drawable. Several keys share one drawable, and
 * looking up a key not listed returns null.
 */
val leagueBackground = mapOf(
    3 to R.drawable.draft_cbs_background,
    1 to R.drawable.draft_espn_background,
    20 to R.drawable.draft_espn_background,
    2 to R.drawable.draft_yahoo_background,
    19 to R.drawable.draft_yahoo_background,
    10 to R.drawable.draft_yahoo_background,
    29 to R.drawable.draft_mfl_background,
    7 to R.drawable.draft_mfl_background,
    13 to R.drawable.draft_ffpc_background,
    25 to R.drawable.draft_ffwc_background,
    26 to R.drawable.draft_fanstar_background,
    22 to R.drawable.draft_fantrax_background,
    17 to R.drawable.draft_fleaflicker_background,
    23 to R.drawable.draft_nffc_background,
    23 to R.drawable.draft_nffc_background,
    32 to R.drawable.draft_dataforce_background,
    30 to R.drawable.draft_sleeperbot_background
)
