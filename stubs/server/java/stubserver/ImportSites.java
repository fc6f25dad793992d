// Part of the stub server that stands in for the app's own servers: the fantasy sites a league is
// imported from, as the import API shows them to the app (the sites themselves can't be reached).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Five sites: one that finds a league by its ID, one that reads the user's leagues through the
 * user's site login, one whose league lists and league data are read in the app's web view (the
 * steps file below) and sent to step "import", one whose steps (in its site entry) run its sign-in page in the app's web
 * view and hand the site session's cookies to step "T", and one whose own import page (iframeUrl)
 * imports a league by its ID and sends the app back its key. Their leagues are the data file's
 * "siteLeagues" (type, leagueId, leagueName, teams; a login or steps site's also account and
 * password); a team's id is its place in the list, from 1.
 * Step "T" lists a league's teams, step "3" adds the league with the chosen team as the user's.
 * The site whose imports, league refreshes and logins run in the app's web view gets its steps file
 * (horses/VERSION/yahooMobileImportSteps.json) and its pages (site/...): a session check, a login
 * page, the sign-in the login page calls with a site account of the data file, and the account's
 * leagues and a league's data, which the steps' scripts read for the account of the session cookie.
 */
final class ImportSites {
    static final int LEAGUE_ID_SITE = 5;
    static final int LOGIN_SITE = 3;
    static final int STEPS_SITE = 1;
    static final int IFRAME_SITE = 17;
    static final int HORSE_SITE = 2;
    /** The steps site's sessions: the session cookie its sign-in gave, and the account it is for. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    private ImportSites() {}

    /** The import screens read "error"; the app's other calls read "message". */
    static JsonObject error(String message) {
        JsonObject o = Routes.errorMessage(message);
        o.addProperty("error", message);
        return o;
    }

    static JsonObject sites(String base) {
        JsonArray sites = new JsonArray();
        JsonObject byId = site(sites, "NFL.com", LEAGUE_ID_SITE);
        byId.addProperty("useLeagueId", true);
        JsonObject byLogin = site(sites, "CBS", LOGIN_SITE);
        byLogin.addProperty("useLogin", true);
        byLogin.addProperty("requiresPassword", true);
        byLogin.addProperty("userPrompt", "Sign in to your CBS account to find your leagues.");
        site(sites, "Yahoo", HORSE_SITE).addProperty("useHorse", true);
        site(sites, "ESPN", STEPS_SITE).add("mobile_imports_steps", cookieSteps(base));
        JsonObject byPage = site(sites, "Fleaflicker", IFRAME_SITE);
        byPage.addProperty("useIframe", true);
        byPage.addProperty("iframeUrl", base + "/p1/site/import?email=");
        JsonObject o = new JsonObject();
        o.add("sites", sites);
        return o;
    }

    /** An active site of the list, added to it; the caller adds how its import runs. */
    private static JsonObject site(JsonArray sites, String label, int type) {
        JsonObject site = new JsonObject();
        site.addProperty("label", label);
        site.addProperty("type", type);
        site.addProperty("active", true);
        sites.add(site);
        return site;
    }

    /** The site's leagues this call may read: by its league ID, or those of the site login it sends. */
    private static JsonArray leagues(StubServer.Call c, Data data, int type) {
        String leagueId = c.get("leagueId", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.siteLeagues) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("type").getAsInt() != type
                    || (!leagueId.isEmpty() && !l.get("leagueId").getAsString().equals(leagueId))) {
                continue;
            }
            if (type == LOGIN_SITE && !(l.get("account").getAsString().equalsIgnoreCase(c.get("user", ""))
                    && l.get("password").getAsString().equals(c.get("password", "")))) {
                continue;
            }
            if (type == STEPS_SITE && !(l.get("account").getAsString().equalsIgnoreCase(c.get("swid", ""))
                    && l.get("account").getAsString().equalsIgnoreCase(SESSIONS.getOrDefault(c.get("s2", ""), "")))) {
                continue;
            }
            found.add(l);
        }
        return found;
    }

    /**
     * Steps "T" (the teams of a league) and "3" (add the league); "import" adds the league the web
     * view read (its "selection") as "3" does, and so does a refresh of such a league (updateLeagueJSON),
     * which keeps its key and records the sync as configureDraft's does. Null for any other step.
     */
    static JsonObject answer(StubServer.Call c, State.User u, State state, Data data) {
        String step = c.get("step", "");
        int type = c.getInt("type", 0);
        JsonObject old = u.leagues.get(c.get("key", ""));
        if ("api/updateLeagueJSON".equals(c.path) && old != null && old.get("leagueType").getAsInt() == HORSE_SITE) {
            String key = c.get("key");
            // its place in the list holds an empty league while it is added again, so it is no duplicate of itself
            u.leagues.put(key, new JsonObject());
            c.params.put("type", "" + HORSE_SITE);
            c.params.put("selection", "[" + c.get("data", "{}") + "]");
            JsonObject added = answer(copyWithStep(c, "import"), u, state, data);
            if (!added.has("key")) {
                u.leagues.put(key, old);
                return added;
            }
            JsonObject league = u.leagues.remove(added.get("key").getAsString());
            league.addProperty("key", key);
            league.addProperty("lastSync", System.currentTimeMillis() / 1000);
            league.addProperty("lastSyncType", HORSE_SITE);
            u.leagues.put(key, league);
            return league.deepCopy();
        }
        if (type == HORSE_SITE && step.equals("import")) {
            JsonObject picked = JsonParser.parseString(c.get("selection", "[{}]")).getAsJsonArray().get(0).getAsJsonObject();
            c.params.put("leagueId", picked.has("leagueId") ? picked.get("leagueId").getAsString() : "");
            c.params.put("teamId", picked.has("teamId") ? picked.get("teamId").getAsString() : "");
            JsonObject added = answer(copyWithStep(c, "3"), u, state, data);
            if (added.has("key")) {
                JsonArray keys = new JsonArray();
                keys.add(added.get("key"));
                added.add("newLeagues", keys);
            }
            return added;
        }
        if (type != LEAGUE_ID_SITE && type != LOGIN_SITE && type != STEPS_SITE && type != IFRAME_SITE && type != HORSE_SITE
                || !step.equals("T") && !step.equals("3")) {
            return null;
        }
        if (type == LOGIN_SITE && (c.get("user", "").isEmpty() || c.get("password", "").isEmpty())
                || type == STEPS_SITE && (c.get("s2", "").isEmpty() || c.get("swid", "").isEmpty())) {
            return error("Please sign in to your site account.");
        }
        JsonArray leagues = leagues(c, data, type);
        if (leagues.size() == 0) {
            return error(type == LOGIN_SITE || type == STEPS_SITE ? "No leagues for that site login." : "No league has that ID.");
        }
        if (step.equals("T")) {
            JsonArray teams = new JsonArray();
            for (JsonElement e : leagues) {
                JsonObject l = e.getAsJsonObject();
                JsonArray names = l.getAsJsonArray("teams");
                for (int i = 0; i < names.size(); i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("teamName", names.get(i).getAsString());
                    t.addProperty("teamId", i + 1);
                    t.addProperty("leagueId", l.get("leagueId").getAsString());
                    t.addProperty("leagueName", l.get("leagueName").getAsString());
                    teams.add(t);
                }
            }
            JsonObject o = new JsonObject();
            o.add("leagues", teams);
            return o;
        }
        JsonObject site = leagues.get(0).getAsJsonObject();
        String leagueId = site.get("leagueId").getAsString();
        JsonArray names = site.getAsJsonArray("teams");
        int teamId = c.getInt("teamId", 0);
        if (c.get("leagueId", "").isEmpty() || teamId < 1 || teamId > names.size()) {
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
        league.addProperty("leagueName", site.get("leagueName").getAsString());
        league.addProperty("draftType", 1);
        league.addProperty("universe", -1);
        league.addProperty("positions", positions);
        league.addProperty("scoringType", "PPR");
        league.addProperty("isRoto", false);
        league.addProperty("isPoints", true);
        league.addProperty("draftTimestamp", 0);
        league.addProperty("totalRounds", positions.split(",").length);
        league.addProperty("teamCount", names.size());
        league.addProperty("userPos", teamId);
        league.addProperty("userTeamId", teamId);
        league.addProperty("keepers", "");
        league.addProperty("keeperLeague", false);
        league.addProperty("useHorse", type == HORSE_SITE);
        league.addProperty("syncAssistant", "Y");
        league.addProperty("manualAssistant", "Y");
        JsonArray teams = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            teams.add(Drafts.teamJson(i + 1, names.get(i).getAsString()));
        }
        league.add("teams", teams);
        u.leagues.put(key, league);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("leagueKey", key);
        o.addProperty("leagueType", type);
        return o;
    }

    /** The web-view site's steps and pages; null for other paths. */
    static StubServer.Reply page(StubServer.Call c, Data data) {
        String p = c.path;
        String site = c.base + "/p1/site/";
        if (p.startsWith("horses/") && p.endsWith("/yahooMobileImportSteps.json")) {
            JsonObject o = new JsonObject();
            o.addProperty("cdn_version", p.split("/")[1]);
            o.add("check_login", steps(site + "session", false));
            o.add("login_steps", steps(site + "login", true));
            // the signed-in account's leagues, then the chosen league's data (leagueData: the chosen team)
            String account = "decodeURIComponent((document.cookie.match(/site_session=([^;]*)/)||[])[1]||'')";
            o.add("all_leagues", script("fetch('" + site + "leagues?account='+" + account + ")", "found_leagues", false));
            o.add("league_data_fetch", script("fetch('" + site + "league?account='+" + account
                    + "+'&leagueId='+leagueData.leagueId+'&teamId='+leagueData.teamId+'&key='+(leagueData.key||''))", "league", true));
            return StubServer.Reply.json(o);
        }
        // the pages report to the app through its "ImportTeamWebSteps" bridge; the session is a cookie
        String report = "function report(m){ImportTeamWebSteps.sendMessage(JSON.stringify(m));}";
        if (p.equals("site/session")) {
            return html("<p>Checking your sign-in...</p><script>" + report
                    + "report({user_logged_in: document.cookie.indexOf('site_session=') >= 0});</script>");
        }
        if (p.equals("site/login")) {
            return html(loginForm() + "<script>" + report + onSignIn("document.cookie='site_session='"
                    + "+encodeURIComponent(j.userEmail)+'; path=/';report({user_logged_in: true, userEmail: j.userEmail});"));
        }
        if (p.equals("site/cookies")) {
            // the steps site's sign-in: its session cookies are what the page hands the app
            return html(loginForm() + "<script>" + report + onSignIn("report({espn_s2: j.session, SWID: j.userEmail});"));
        }
        if (p.equals("site/import")) {
            // the site's own import page: it imports the league with the user's key (forceKey), then
            // sends the app the league's key through the app's link
            return html("<form id='f'><input name='leagueId' placeholder='League ID'><input name='teamId' type='number'"
                    + " placeholder='Your team (1 = first)'><button>Import</button></form><p id='e'></p><script>"
                    + "var q=new URLSearchParams(location.search);"
                    + "document.getElementById('f').onsubmit=function(ev){ev.preventDefault();"
                    + "var b=new URLSearchParams(new FormData(this));b.set('step','3');b.set('type','" + IFRAME_SITE + "');"
                    + "b.set('sport','nfl');b.set('p','dw-android');b.set('forceKey',q.get('forceKey'));"
                    + "fetch('../api/addLeagueJSON',{method:'POST',body:b}).then(function(r){return r.json();})"
                    + ".then(function(j){if(j.error){document.getElementById('e').textContent=j.error;return;}"
                    + "location.href='evdenor://import?importDone&LeagueKey='+j.key;});};</script>");
        }
        if (p.equals("site/leagues") || p.equals("site/league")) {
            // what the steps' scripts read: the account's teams, or the chosen league with that team
            JsonArray found = new JsonArray();
            for (JsonElement e : data.siteLeagues) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("type").getAsInt() != HORSE_SITE || !l.get("account").getAsString().equalsIgnoreCase(c.get("account", ""))
                        || p.equals("site/league") && !l.get("leagueId").getAsString().equals(c.get("leagueId", ""))) {
                    continue;
                }
                JsonArray names = l.getAsJsonArray("teams");
                for (int i = 0; i < names.size(); i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("teamName", names.get(i).getAsString());
                    t.addProperty("teamId", i + 1);
                    t.addProperty("leagueId", l.get("leagueId").getAsString());
                    t.addProperty("leagueName", l.get("leagueName").getAsString());
                    if (p.equals("site/league") && c.getInt("teamId", 0) == i + 1) {
                        t.add("teams", names);
                        if (!c.get("key", "").isEmpty()) {
                            t.addProperty("key", c.get("key"));
                        }
                        JsonObject o = new JsonObject();
                        o.add("league", t);
                        return StubServer.Reply.json(o);
                    }
                    found.add(t);
                }
            }
            JsonObject o = p.equals("site/league") ? error("That team is not in your leagues.") : new JsonObject();
            o.add("found_leagues", found);
            return StubServer.Reply.json(o);
        }
        if (p.equals("site/signin")) {
            for (JsonElement e : data.siteLeagues) {
                JsonObject l = e.getAsJsonObject();
                if (l.has("account") && l.get("account").getAsString().equalsIgnoreCase(c.get("user", ""))
                        && l.get("password").getAsString().equals(c.get("password", ""))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userEmail", l.get("account").getAsString());
                    String session = UUID.randomUUID().toString();
                    SESSIONS.put(session, l.get("account").getAsString());
                    o.addProperty("session", session);
                    return StubServer.Reply.json(o);
                }
            }
            return StubServer.Reply.json(error("That email and password don't match an account."));
        }
        return null;
    }

    private static String loginForm() {
        return "<form id='f'><input name='user' placeholder='Email'><input name='password' type='password'"
                + " placeholder='Password'><button>Sign in</button></form><p id='e'></p>";
    }

    /** The login form's submit: the sign-in call, then that script with its answer j. */
    private static String onSignIn(String then) {
        return "document.getElementById('f').onsubmit=function(ev){ev.preventDefault();"
                + "fetch('signin',{method:'POST',body:new URLSearchParams(new FormData(this))}).then(function(r){return r.json();})"
                + ".then(function(j){if(j.error){document.getElementById('e').textContent=j.error;return;}" + then + "});};</script>";
    }

    /**
     * The steps site's steps: its sign-in page, whose message must hold both session cookies; then
     * step "T" with them reads the account's leagues (a message without them loads the page again).
     */
    private static JsonObject cookieSteps(String base) {
        JsonObject step = new JsonObject();
        step.addProperty("stepNumber", 1);
        step.addProperty("stepType", "loadUrl");
        step.addProperty("url", base + "/p1/site/cookies");
        step.addProperty("handleData", "parse_to_json");
        step.addProperty("webviewVisible", true);
        JsonObject success = new JsonObject();
        JsonArray keys = new JsonArray();
        keys.add("espn_s2");
        keys.add("SWID");
        success.add("keysExist", keys);
        success.addProperty("callURL", base + "/p1/api/addLeagueJSON?step=T");
        JsonArray params = new JsonArray();
        for (String[] kv : new String[][] {{"s2", "espn_s2"}, {"swid", "SWID"}}) {
            JsonObject param = new JsonObject();
            param.addProperty("urlKey", kv[0]);
            param.addProperty("jsonKey", kv[1]);
            params.add(param);
        }
        success.add("parameters", params);
        step.add("success", success);
        JsonObject failure = new JsonObject();
        failure.addProperty("goToStep", 1);
        step.add("failure", failure);
        JsonObject android = new JsonObject();
        android.add("1", step);
        JsonObject o = new JsonObject();
        o.add("steps_android", android);
        return o;
    }

    /** The call's copy with another step. */
    private static StubServer.Call copyWithStep(StubServer.Call c, String step) {
        StubServer.Call copy = new StubServer.Call();
        copy.params.putAll(c.params);
        copy.params.put("step", step);
        return copy;
    }

    /**
     * One step: a script in the site's page (after the session check) that reads that JSON and
     * sends it to the app, which hands on its key as the step's answer once that key has items.
     */
    private static JsonObject script(String fetch, String key, boolean needsLeague) {
        JsonObject step = new JsonObject();
        step.addProperty("stepNumber", 1);
        step.addProperty("stepType", "javascript");
        step.addProperty("javascript", fetch + ".then(function(r){return r.text();})"
                + ".then(function(t){ImportTeamWebSteps.sendMessage(t);});");
        step.addProperty("javascriptRequiresLeagueData", needsLeague);
        step.addProperty("handleData", "parse_to_json");
        step.addProperty("webviewVisible", false);
        JsonObject success = new JsonObject();
        JsonArray keys = new JsonArray();
        keys.add(key);
        success.add("keysExist", keys);
        success.addProperty("handleData", "returnJSON");
        step.add("success", success);
        JsonObject failure = new JsonObject();
        failure.addProperty("goToStep", 2);
        failure.addProperty("failureMessage", "No leagues found.");
        step.add("failure", failure);
        JsonObject android = new JsonObject();
        android.add("1", step);
        JsonObject o = new JsonObject();
        o.add("steps_android", android);
        return o;
    }

    /** One step: load the page, whose script's message is read as JSON. */
    private static JsonObject steps(String url, boolean visible) {
        JsonObject step = new JsonObject();
        step.addProperty("stepNumber", 1);
        step.addProperty("stepType", "loadUrl");
        step.addProperty("url", url);
        step.addProperty("handleData", "parse_to_json");
        step.addProperty("webviewVisible", visible);
        JsonObject android = new JsonObject();
        android.add("1", step);
        JsonObject o = new JsonObject();
        o.add("steps_android", android);
        return o;
    }

    private static StubServer.Reply html(String body) {
        return new StubServer.Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta name='viewport'"
                + " content='width=device-width'></head><body>" + body + "</body></html>");
    }
}
