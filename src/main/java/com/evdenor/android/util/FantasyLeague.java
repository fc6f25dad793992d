package com.evdenor.android.util;

/**
 * League hosts by the leagueType code that leagues carry; the names match Helpers.getHostImageResId.
 */
public class FantasyLeague {

    public static String getTypeAsString(int leagueType) {
        switch (leagueType) {
            case 0:
                return "Manual";
            case 1:
            case 20:
                return "ESPN";
            case 2:
            case 10:
            case 19:
                return "Yahoo";
            case 3:
                return "CBS";
            case 4:
                return "MyFantasyLeague";
            case 5:
                return "NFL";
            case 6:
                return "Fleaflicker";
            case 7:
                return "Fantrax";
            case 8:
                return "FFPC";
            case 11:
                return "RT Sports";
            case 12:
                return "LeagueTycoon";
            case 13:
                return "Reality Sports Online";
            case 14:
                return "FFWC";
            case 15:
                return "Fanstar";
            case 17:
                return "Sleeper";
            case 23:
                return "NFC";
            default:
                return "Unknown";
        }
    }
}
