package com.evdenor.android

 /**
  * Maps a team abbreviation to its bye week number. An abbreviation not listed here returns null.
  */
 val BYEWEEKS_2019 =
     hashMapOf<String,Int>(
         "NYJ" to 10,
         "SF" to 11,
         "MIA" to 7,
         "DET" to 5,
         "BUF" to 11,
         "IND" to 7,
         "LV" to 6,
         "CHI" to 11,
         "CLE" to 9,
         "PIT" to 4,
         "TB" to 13,
         "CAR" to 13,
         "DAL" to 10,
         "BAL" to 7,
         "CIN" to 9,
         "ATL" to 10,
         "LAR" to 9,
         "NO" to 6,
         "NE" to 5,
         "DEN" to 5,
         "PHI" to 9,
         "WAS" to 8,
         "JAC" to 8,
         "HOU" to 8,
         "TEN" to 4,
         "SEA" to 6,
         "NYG" to 11,
         "GB" to 5,
         "KC" to 10,
         "LAC" to 6,
         "ARI" to 8,
         "MIN" to 7)
