package com.evdenor.android.util;

/**
 * League hosts by the leagueType code that leagues carry. The codes are the ones the code pairs
 * with a host elsewhere (the draft backgrounds of DraftMyLeaguesAdapter, OptionsListAdapter's
 * defaults, the eligibility rules); the names are the keys of Helpers.getHostImageResId. Type 0
 * is the user's own league, which the screens call "Custom".
 */
public class FantasyLeague {

    public static String getTypeAsString(int leagueType) {
        switch (leagueType) {
            case 0:
                return "Custom";
            case 1:
            case 20:
                return "ESPN";
            case 2:
            case 10:
            case 19:
                return "Yahoo";
            case 3:
                return "CBS";
            case 5:
                return "NFL";
            case 7:
            case 29:
                return "MyFantasyLeague";
            case 11:
                return "RT Sports";
            case 13:
                return "FFPC";
            case 17:
                return "Fleaflicker";
            case 22:
                return "Fantrax";
            case 23:
                return "NFC";
            case 25:
                return "FFWC";
            case 26:
                return "Fanstar";
            case 30:
                return "Sleeper";
            default:
                return "Unknown";
        }
    }
}
