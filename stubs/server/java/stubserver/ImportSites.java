// Part of the stub server that stands in for the app's own servers: the fantasy sites a league is
// imported from, as the import API shows them to the app (the sites themselves can't be reached).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Two sites: one that finds a league by its ID, one that reads the user's leagues through the
 * user's site login. A site league is made from its ID: its name, ten teams and the default roster;
 * step "T" lists its teams, step "3" adds the league with the chosen team as the user's.
 */
final class ImportSites {
    static final int LEAGUE_ID_SITE = 5;
    static final int LOGIN_SITE = 3;
    static final int TEAMS = 10;

    private ImportSites() {}

    /** The import screens read "error"; the app's other calls read "message". */
    static JsonObject error(String message) {
        JsonObject o = Routes.errorMessage(message);
        o.addProperty("error", message);
        return o;
    }

    static JsonObject sites() {
        JsonArray sites = new JsonArray();
        JsonObject byId = new JsonObject();
        byId.addProperty("label", "NFL.com");
        byId.addProperty("type", LEAGUE_ID_SITE);
        byId.addProperty("active", true);
        byId.addProperty("useLeagueId", true);
        sites.add(byId);
        JsonObject byLogin = new JsonObject();
        byLogin.addProperty("label", "CBS");
        byLogin.addProperty("type", LOGIN_SITE);
        byLogin.addProperty("active", true);
        byLogin.addProperty("useLogin", true);
        byLogin.addProperty("requiresPassword", true);
        byLogin.addProperty("userPrompt", "Sign in to your CBS account to find your leagues.");
        sites.add(byLogin);
        JsonObject o = new JsonObject();
        o.add("sites", sites);
        return o;
    }

    /** Steps "T" (the teams of a league) and "3" (add the league); null for any other step. */
    static JsonObject answer(StubServer.Call c, State.User u, State state) {
        String step = c.get("step", "");
        int type = c.getInt("type", 0);
        if (type != LEAGUE_ID_SITE && type != LOGIN_SITE) {
            return null;
        }
        if (type == LOGIN_SITE && (c.get("user", "").isEmpty() || c.get("password", "").isEmpty())) {
            return error("Please sign in to your site account.");
        }
        String leagueId = c.get("leagueId", "");
        if (step.equals("T")) {
            if (leagueId.isEmpty()) {
                // a login without a league ID finds the leagues of that site account
                leagueId = String.valueOf(Math.abs(c.get("user", "").toLowerCase().hashCode()) % 100000);
            }
            if (!leagueId.matches("[0-9A-Za-z-]{1,20}")) {
                return error("No league has that ID.");
            }
            JsonArray leagues = new JsonArray();
            for (int i = 1; i <= TEAMS; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("teamName", "Team " + i);
                t.addProperty("teamId", i);
                t.addProperty("leagueId", leagueId);
                t.addProperty("leagueName", "League " + leagueId);
                leagues.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("leagues", leagues);
            return o;
        }
        if (step.equals("3")) {
            int teamId = c.getInt("teamId", 0);
            if (leagueId.isEmpty() || teamId < 1 || teamId > TEAMS) {
                return error("That team is not in the league.");
            }
            for (JsonObject l : u.leagues.values()) {
                if (l.has("leagueId") && l.get("leagueId").getAsString().equals(leagueId)
                        && l.get("leagueType").getAsInt() == type && l.get("userTeamId").getAsInt() == teamId) {
                    return error("You have already imported this league.");
                }
            }
            String key = "lg" + state.nextId();
            String positions = "QB,RB,RB,WR,WR,TE,WR/RB/TE,K,DST,BN,BN,BN,BN,BN,BN";
            JsonObject league = new JsonObject();
            league.addProperty("key", key);
            league.addProperty("leagueType", type);
            league.addProperty("leagueId", leagueId);
            league.addProperty("leagueName", c.get("leagueName", "League " + leagueId));
            league.addProperty("draftType", 1);
            league.addProperty("universe", -1);
            league.addProperty("positions", positions);
            league.addProperty("scoringType", "PPR");
            league.addProperty("isRoto", false);
            league.addProperty("isPoints", true);
            league.addProperty("draftTimestamp", 0);
            league.addProperty("totalRounds", positions.split(",").length);
            league.addProperty("teamCount", TEAMS);
            league.addProperty("userPos", teamId);
            league.addProperty("userTeamId", teamId);
            league.addProperty("keepers", "");
            league.addProperty("keeperLeague", false);
            league.addProperty("useHorse", false);
            league.addProperty("syncAssistant", "Y");
            league.addProperty("manualAssistant", "Y");
            JsonArray teams = new JsonArray();
            for (int i = 1; i <= TEAMS; i++) {
                teams.add(Drafts.teamJson(i, "Team " + i));
            }
            league.add("teams", teams);
            u.leagues.put(key, league);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("leagueKey", key);
            return o;
        }
        return null;
    }
}
