/*
 * Holds the state of one site import in progress as a single shared object: the chosen site, the
 * entered credentials and league key, the teams found, and the team being imported. Callers reach
 * it through getInstance and clear it with reset between imports.
 */
package com.evdenor.teamimport;

import java.util.ArrayList;
import java.util.HashMap;

public class CurrentSiteImport {

    private static CurrentSiteImport _instance = null;

    public String username = "";
    public String password = "";
    public String league_key = "";
    public String league_id = "";

    public SiteImport site;
    public HashMap<String, String> manual_import;
    public ArrayList<ImportLeagueTeam> league_teams = new ArrayList<ImportLeagueTeam>();
    public ImportLeagueTeam current_import_team;

    private CurrentSiteImport() {}

    /**
     * Creates the object on the first call; later calls return that same object, so every caller
     * reads and writes the same fields.
     */
    public static CurrentSiteImport getInstance() {
        if(_instance == null) {
            _instance = new CurrentSiteImport();
        }
        return _instance;
    }

    /**
     * Replaces the team list with a new empty list rather than clearing it, so a list obtained
     * earlier keeps its contents; league_id and manual_import keep their values.
     */
    public void reset() {
        this.site = null;
        this.league_teams = new ArrayList<ImportLeagueTeam>();
        this.current_import_team = null;
        this.username = "";
        this.password = "";
        this.league_key = "";
    }
}
