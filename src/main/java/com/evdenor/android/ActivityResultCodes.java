/*
 * Shared integer request codes for activities started for a result, a NONE value set apart from
 * them, and the key of a string extra.
 */
package com.evdenor.android;

public class ActivityResultCodes {
    public static int NONE = -999;

    public static int CHEAT_SHEET_EDIT = 998;
    public static int LEAGUE_IMPORT = 999;
    public static int ONBOARD_IMPORT = 101;
    public static int SIMULATOR = 105;
    public static int EDIT_ACTIVITY = 106;
    public static int UPGRADE_ACTIVITY = 107;
    public static int LEAGUE_IMPORT_WITH_LOGIN = 104;
    public static int LOGIN_REQUEST = 103;

    // String extra identifier
    public static String PUSH_TO_ACTIVITY_STACK = "PUSH_TO_ACTIVITY_STACK";
}
