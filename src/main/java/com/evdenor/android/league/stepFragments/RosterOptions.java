/*
 * Holds one roster slot definition: a position code, its display name, and how many slots of that
 * position a roster gets. It also builds the default slot lists for two sports. Each static
 * factory returns a new ArrayList, so a caller can change counts with setNumberOfPosition without
 * affecting later calls. The order of the rows is the order they are added below, and any screen
 * that lists them in sequence shows them in that order.
 */
package com.evdenor.android.league.stepFragments;

import java.util.ArrayList;

public class RosterOptions {
    /**
     * Number of slots for this position. Zero means the position is listed but not used. This is
     * the only field with a setter, so the code and the name stay fixed after construction.
     */
    int numberOfPosition;
    String positionCode;
    String positionName;


    /**
     * The code and the name come first and the count comes last. Nothing is validated, so null
     * strings or negative counts are stored as given.
     */
    public RosterOptions(String positionCode, String positionName, int numOfPos) {
        this.positionCode = positionCode;
        this.positionName = positionName;
        this.numberOfPosition = numOfPos;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public int getNumberOfPosition() {
        return numberOfPosition;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setNumberOfPosition(int numberOfPosition) {
        this.numberOfPosition = numberOfPosition;
    }

    /**
     * Builds the baseball defaults: 18 rows whose counts add up to 1+1+1+1+1+3+2+2+2+4+5 = 23
     * slots. The combined infield rows, the single outfield spots and DH all start at zero.
     */
    public static ArrayList<RosterOptions> getMlbDefaultCustomRosterSetting() {
        ArrayList<RosterOptions> rosterOptions = new ArrayList<>();
        rosterOptions.add(new RosterOptions("C", "Catchers",1 ));
        rosterOptions.add(new RosterOptions("1B", "1st Basemen",1 ));
        rosterOptions.add(new RosterOptions("2B", "2nd Basemen",1 ));
        rosterOptions.add(new RosterOptions("3B", "3rd Basemen",1 ));
        rosterOptions.add(new RosterOptions("SS", "Shortstops",1 ));
        rosterOptions.add(new RosterOptions("MI", "Middle Infielders",0 ));
        rosterOptions.add(new RosterOptions("CI", "Corner Infielders",0 ));
        rosterOptions.add(new RosterOptions("IF", "Infielders",0 ));
        rosterOptions.add(new RosterOptions("OF", "Outfielders",3 ));
        rosterOptions.add(new RosterOptions("LF", "Left Fielders",0 ));
        rosterOptions.add(new RosterOptions("CF", "Center Fielders",0 ));
        rosterOptions.add(new RosterOptions("RF", "Right Fielders",0 ));
        rosterOptions.add(new RosterOptions("Util", "Utility",2));
        rosterOptions.add(new RosterOptions("DH", "Designated Hitters",0 ));
        rosterOptions.add(new RosterOptions("SP", "Starting Pitchers",2 ));
        rosterOptions.add(new RosterOptions("RP", "Relief Pitchers",2 ));
        rosterOptions.add(new RosterOptions("P", "Pitchers",4 ));
        rosterOptions.add(new RosterOptions("BN", "Bench",5 ));
        return rosterOptions;
    }

    /**
     * playType changes only two rows. When it equals 2, WR gets 2 and the WR/RB/TE flex gets 1.
     * Any other value gives WR 3 and that flex 0. The starters still add up to 9 either way
     * (1+2+2+1+1+1+1 for type 2, 1+2+3+1+0+1+1 otherwise), plus 6 bench.
     */
    public static ArrayList<RosterOptions> getNflDefaultCustomRosterSetting(int playType) {
        ArrayList<RosterOptions> rosterOptions = new ArrayList<>();
        rosterOptions.add(new RosterOptions("QB","Quarterback",1 ));
        rosterOptions.add(new RosterOptions("RB","Running Back",2 ));
        if(playType == 2) {
            rosterOptions.add(new RosterOptions("WR","Wide Receivers",2 ));
        } else {
            rosterOptions.add(new RosterOptions("WR","Wide Receivers",3 ));
        }
        rosterOptions.add(new RosterOptions("TE","Tight Ends",1 ));
        if(playType == 2) {
            rosterOptions.add(new RosterOptions("WRT","Flex WR/RB/TE",1 ));
        } else {
            rosterOptions.add(new RosterOptions("WRT","Flex WR/RB/TE",0 ));
        }
        // The other flex rows, superflex and the individual defensive rows all start at zero. They
        // are listed but hold no slots until a caller raises their counts.
        rosterOptions.add(new RosterOptions("W/R","Flex RB/WR",0 ));
        rosterOptions.add(new RosterOptions("W/T","Flex WR/TE",0 ));
        rosterOptions.add(new RosterOptions("R/T","Flex RB/TE",0 ));
        rosterOptions.add(new RosterOptions("SF","SuperFlex QB/WR/RB/TE",0 ));
        rosterOptions.add(new RosterOptions("DST","Defense/Special Teams",1 ));
        rosterOptions.add(new RosterOptions("K","Kickers",1 ));
        rosterOptions.add(new RosterOptions("DL","Defensive Linemen",0 ));
        rosterOptions.add(new RosterOptions("LB","Linebackers",0 ));
        rosterOptions.add(new RosterOptions("IDP","Defensive Players",0 ));
        rosterOptions.add(new RosterOptions("DE","Defensive Ends",0 ));
        rosterOptions.add(new RosterOptions("DT","Defensive Tackles",0 ));
        rosterOptions.add(new RosterOptions("S","Safeties",0 ));
        rosterOptions.add(new RosterOptions("CB","Cornerbacks",0 ));
        rosterOptions.add(new RosterOptions("BN","Bench",6 ));
        return rosterOptions;
    }

}
