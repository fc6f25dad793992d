/*
 * Holds the settings of one scheduled fantasy draft and answers the draft-order, keeper and
 * scoring questions that callers ask about it. An instance is built from a MockDraft, a
 * MultiUserDraft, or a JSON object; the JSON path reads league, team and sync fields, plus
 * per-stat point values when the sport is NFL with custom scoring. The pick sequence is a
 * DraftOrder built once and cached: from the custom order string when one exists, otherwise from
 * draft type, round count and team ids. Keeper lookups, per-team pick counts and round lists all
 * walk that order. Keepers live in one semicolon-separated string that is split and parsed again
 * on every call, and scoring getters fall back to fixed defaults when a value is null.
 */
package com.evdenor.draft;

import android.content.Context;

import com.evdenor.android.drafts.Drafts;
import com.evdenor.android.drafts.MockDraft;
import com.evdenor.android.drafts.MultiUserDraft;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.ZeileProjections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The draft type codes below are passed, together with round count and team ids, to
 * DraftOrder.generateDraftOrder to lay out the picks; the MultiUserDraft constructor always uses
 * SNAKE.
 */
public class ScheduledDraft extends Drafts implements CustomScoringSettings, Serializable {

	// Supported draftTypes
	public static final int SNAKE = 1;
	public static final int LINEAR = 2;
	public static final int AUCTIONS = 3;
	public static final int SYNCHED = 4;
    public static final int THIRD_ROUND_REVERSAL = 5;

    private static final Logger log = Logger.getLogger();

    private int leagueType = 0;
    private String leagueName;
    public String logoUrl;
    private int draftType = 0;
    private int universe = 0;
    protected int eligibilityRule = -1;
    private int totalRounds = 0;
    /**
     * Stays -1 until a constructor sets it from the team list or from the JSON "teamCount" key;
     * the two-argument constructor leaves it at -1.
     */
    int teamCount = -1;
    protected int userTeamId = 0;
    private Integer yahooProfileIndex = 0;
    public String conferenceId = "";
    public String profileIndex = "";
    public String accessToken = "";
    public String server = "";
    public String manualAssistant = "";
    public String syncAssistant = "";
    /**
     * A non-empty value takes precedence over the generated order in getDraftOrder, and
     * hasCustomOrder compares against it.
     */
    private String customDraftOrder = "";
 
    private String key;
    private String leagueId;
    private String yahooKey;
    private String username;
    /**
     * Entries are separated by ";" and fields within an entry by ",". As the readers below use
     * them, the fields are team id, player id, round, rank within that round, and cost. Readers
     * skip any entry that has too few fields for the question they answer.
     */
    private String keepers;
    /**
     * Read only through getPosMax, which turns null into an empty string.
     */
    private String posMax;
    private int teamBudget;
    private boolean keeperLeague;

    private String positions;
    private String syncAction = "";
    private String scoringType;
    
    /**
     * These starting values stand unless the JSON constructor sees NFL custom scoring with the
     * matching key. The getters below also supply their own fallback if a field is null.
     */
    private Double rushYdsPts = 1.0; // RUSHING OFFENSE
    private Double rushYdsUnit = 10.0;
    private Double rushAtt = 0.0;
    private Double rushTD = 6.0;
    
    private Double passYdsPts = 1.0; // PASSING OFFENSE
    private Double passYdsUnit = 25.0;
    private Double passAtt = 0.0;
    private Double passComp = 0.0;
    private Double passTD = 4.0;
    private Double passInt = -2.0;
		
    private Double recYdsPts = 1.0; // RECEIVING OFFENSE
    private Double recYdsUnit = 10.0;
    private Double recRB = 0.0;
    private Double recWR = 0.0;
    private Double recTE = 0.0;
    private Double recTD = 6.0;
    
    private Double twoPtConv = 2.0; // MISCELLANEOUS OFFENSE
    private Double retTD = 0.0;
    private Double fumble = -2.0;
    
    private Double soloTacke = 1.5; // LINEBACKER/DEFENSIVE LINEMEN
    private Double assistedTackle = 0.75;
    private Double tackleForLoss = 2.5;
    private Double fumbleForced = 4.0;
    private Double fumbleRecovered = 4.0;
    
    private Double idpInt = 5.0; // DEFENSIVE BACK
    private Double idpTD = 6.0;
    private Double idpSafety = 2.0;
    private Double idpSack = 4.0;
    private Double passDef = 1.5;
    
    private String stats;
    private String diStatus;

    /**
     * The boxed Boolean and Integer fields in this group stay null when their JSON keys are
     * absent. isRoto and isPoints turn null into false.
     */
    private Integer diTeamsWithPatterns;
    private Boolean diEnabledInSimulator;
    private String scoringCategories;
    private Boolean isRoto;
    private Boolean isPoints;

    public Date draftTime;

    /**
     * A comma-separated list of point values indexed by stat slot. Both getPoints overloads read
     * it only when isPoints() is true.
     */
    private String pointsDef;
    public boolean useCustomScoring = false;
    public boolean useHorse = false;
    private Integer playoffTeams = 0;

    /**
     * Every constructor assigns it; the first three always use "nfl". It selects the SportCache
     * used for player lookups and the eligibility rule.
     */
    private final String sport;

	private List<FantasyTeam> teams = null;
	private List<Integer> teamIds = null;
    /**
     * Built lazily by getDraftOrder and then reused, so later changes to teamIds, draftType or
     * totalRounds do not reach it. The MockDraft and MultiUserDraft constructors fill it straight
     * away.
     */
    private DraftOrder draftOrder = null;
	private Map<Integer, String> teamMap = null;
	/**
	 * Cached by getTotalPlayerCountMap; it is rebuilt only while it is null or empty.
	 */
	Map<Integer, Integer> totalPlayerCountMap = null;

    private boolean dynasty = false;
    private boolean rookieDraft = false;

    /**
     * Maps a league type to a sync product name: each of the listed types gives "sub-mvp", and any
     * other type gives null. The instance overload calls it only when a league id is present.
     */
    public static String getSyncProduct (int type) {
        switch (type) {
            case 3:
            case 5:
            case 7:
            case 10:
            case 11:
            case 13:
            case 17:
            case 22:
            case 23:
            case 25:
            case 26:
            case 28:
            case 29:
            case 30:
            case 32:
                return "sub-mvp";
            default:
                return null;
        }
    }

    /**
     * Sets only sport, league type and league id. Teams, team ids and the team map stay null, so
     * getUserPos returns 1 and the draft order is built from null team ids if it is ever
     * requested.
     */
    public ScheduledDraft(int leagueType, String leagueId) {
        this.sport = "nfl";
        this.leagueType = leagueType;
        this.leagueId = leagueId;
    }

	/**
	 * Copies the mock draft's settings and teams, then builds the order from the mock's own order
	 * string. If any step throws, the exception is logged and the fields after it keep their
	 * defaults.
	 */
	public ScheduledDraft(MockDraft draft) {
    	this.sport = "nfl";
    	try {
    		this.leagueType = draft.getType();
    		this.draftType = draft.getDraftType();
    		this.universe = draft.getUniverse();
    		this.positions = draft.getPositions();
    		this.scoringType = draft.getScoring();
    		this.totalRounds = draft.getTotalRounds();
    		this.userTeamId = draft.getTeamId();
    		this.teams = new ArrayList<FantasyTeam>();
    		this.teamIds = new ArrayList<Integer>();
    		this.teamMap = new HashMap<Integer, String>();
    		this.teams.addAll(draft.getTeams());
    		for (FantasyTeam team : teams) {
    			this.teamIds.add(team.id);
    			this.teamMap.put(team.id, team.getName());
    		}
    		this.teamCount = teams.size();
            this.draftOrder = DraftOrder.generateCustomDraftOrder(draft.getDraftOrder());
    	} catch (Exception e) {
    		Logger.getLogger().severe(e.toString());
    	}
      	
    }
    
	/**
	 * Forces league type 0 and snake order. The round count equals the number of roster slots, and
	 * the order is generated at once from the team ids collected in the loop.
	 */
	public ScheduledDraft(MultiUserDraft draft) {
    	this.sport = "nfl";
    	try {
            this.leagueType = 0;
            this.draftType = SNAKE;
    		this.universe = draft.getUniverse();
    		this.positions = draft.getPositions();
    		this.scoringType = draft.getScoring();
    		// Round count here is the number of roster slots. Example: 16 positions
    		// give 16.
    		this.totalRounds = draft.getPositions().split(",").length;
    		this.teams = new ArrayList<FantasyTeam>();
    		this.teamIds = new ArrayList<Integer>();
    		this.teamMap = new HashMap<Integer, String>();
    		this.teams.addAll(draft.getTeams());
    		for (FantasyTeam team : teams) {
    			this.teamIds.add(team.id);
    			this.teamMap.put(team.id, team.getName());
	            // The last team whose participant is flagged as the user becomes userTeamId. If
	            // none is flagged, the id stays 0.
	            if (team.participant != null && team.participant.isUser) {
	                this.userTeamId = team.id;
	            }
    		}
    		this.teamCount = teams.size();
    		this.draftOrder = DraftOrder.generateDraftOrder(draftType, totalRounds, teamIds);
    	} catch (Exception e) {

    		Logger.getLogger().severe(e.toString());
    	}
      	
    }
		
	/**
	 * Reads the draft from JSON. The keys "key", "leagueType", "draftType", "leagueName",
	 * "positions", "totalRounds", "teamCount", "userTeamId", "keeperLeague" and "teams" are
	 * required. A missing or mistyped required key throws JSONException, which is logged, and
	 * every field assigned after that point keeps its default. Optional keys are guarded with has
	 * or opt calls.
	 */
	public ScheduledDraft(final String sport, final JSONObject scheduledDraft) {
    	this.sport = sport;
    	try {

            this.key = scheduledDraft.getString("key");
            this.leagueType = scheduledDraft.getInt("leagueType");

            this.draftType = scheduledDraft.getInt("draftType");
            if (scheduledDraft.has("universe")) {
                this.universe = scheduledDraft.getInt("universe");
            }

            if (scheduledDraft.has("leagueId")) {
                this.leagueId = scheduledDraft.getString("leagueId");
            }
            
            if (scheduledDraft.has("customDraftOrder")) {
                this.customDraftOrder = scheduledDraft.optString("customDraftOrder", "");
            }

            this.leagueName = scheduledDraft.getString("leagueName");
            this.positions = scheduledDraft.getString("positions");
            if (scheduledDraft.has("posMax")) {
                this.posMax = scheduledDraft.getString("posMax");
            }

            // Scoring Settings
            this.scoringType = scheduledDraft.optString("scoringType", "");
            
            if (scheduledDraft.has("stats")) {
                this.stats = scheduledDraft.getString("stats");
            }
            if (scheduledDraft.has("scoringCategories")) {
                this.scoringCategories = scheduledDraft.getString("scoringCategories");
            }
            if (scheduledDraft.has("pointsDef")) {
                this.pointsDef = scheduledDraft.getString("pointsDef");
            }
            // A missing or non-boolean value is swallowed, and the field stays null; isRoto() then
            // reports false.
            try {
                this.isRoto = scheduledDraft.getBoolean("isRoto");
            } catch (Exception e) {
                // ignore
            }
            try {
                this.isPoints = scheduledDraft.getBoolean("isPoints");
            } catch (Exception e) {
                // ignore
        	}

            // The timestamp is milliseconds since the epoch, as Date(long) expects. If it is
            // absent, draftTime stays null.
            try {
                long time = scheduledDraft.getLong("draftTimestamp");
                this.draftTime = new Date(time);
            } catch (JSONException e) {
                // ignore
            }

            this.totalRounds = scheduledDraft.getInt("totalRounds");
            this.teamCount = scheduledDraft.getInt("teamCount");
            this.userTeamId = scheduledDraft.getInt("userTeamId");
            
            if (scheduledDraft.has("yahooKey")) {
                this.yahooKey = scheduledDraft.getString("yahooKey");
            }
            if (scheduledDraft.has("yahooProfileIndex")) {
                this.yahooProfileIndex = scheduledDraft.getInt("yahooProfileIndex");
            }
            if (scheduledDraft.has("username")) {
                this.username = scheduledDraft.getString("username");
            }
            
            if (scheduledDraft.has("conferenceId")) {
                this.conferenceId = scheduledDraft.getString("conferenceId");
            }
            if (scheduledDraft.has("accessToken")) {
                this.accessToken = scheduledDraft.getString("accessToken");
            }
            if (scheduledDraft.has("server")) {
                this.server = scheduledDraft.getString("server");
            }
            
            if (scheduledDraft.has("conferenceId")) {
                this.conferenceId = scheduledDraft.getString("conferenceId");
            }
            if (scheduledDraft.has("profileIndex")) {
                this.profileIndex = scheduledDraft.getString("profileIndex");
            }
            // manualAssistant falls back to the "syncAssistant" value when its own key is missing,
            // while syncAssistant is still read separately below.
            if (scheduledDraft.has("manualAssistant")) {
                this.manualAssistant = scheduledDraft.getString("manualAssistant");
            } else if (scheduledDraft.has("syncAssistant")) {
                this.manualAssistant = scheduledDraft.getString("syncAssistant");
            }
            if (scheduledDraft.has("syncAssistant")) {
                this.syncAssistant = scheduledDraft.getString("syncAssistant");
            }
            
            if (scheduledDraft.has("keepers")) {
                this.keepers = scheduledDraft.getString("keepers");
            }
            if (scheduledDraft.has("teamBudget")) {
                this.teamBudget = scheduledDraft.getInt("teamBudget");
            }
            // Required key: without it the constructor aborts here, so teams, team ids and the
            // scoring overrides below are never read.
            this.keeperLeague = scheduledDraft.getBoolean("keeperLeague");
            
            if (scheduledDraft.has("conferenceId")) {
                this.conferenceId = scheduledDraft.getString("conferenceId");
            }

            try {
                this.useHorse = scheduledDraft.getBoolean("useHorse");
            } catch (Exception e) {
        		// ignore
        	}
            
            this.syncAction = scheduledDraft.optString("syncAction", "");
            
            // The teams, team ids and team map are rebuilt together, so all three hold the same
            // teams in JSON array order; that order feeds the generated draft order.
            this.teams = new ArrayList<FantasyTeam>();
            this.teamIds = new ArrayList<Integer>();
            this.teamMap = new HashMap<Integer, String>();
            JSONArray jTeams = scheduledDraft.getJSONArray("teams");
            for (int i = 0; i < jTeams.length(); i++) {
                JSONObject object = jTeams.getJSONObject(i);
                FantasyTeam team = new FantasyTeam();
                // The logo is optional, and teams without one get a null logo. The "id" and "name"
                // keys are required, and a missing one aborts the constructor.
                if (object.has("logo")) {
                    team = new FantasyTeam(object.getInt("id"), object.getString("name"), object.getString("logo"));
                } else {
                    team = new FantasyTeam(object.getInt("id"), object.getString("name"), null);
                }
                
                this.teams.add(team);
                this.teamIds.add(team.getId());
                this.teamMap.put(team.getId(), team.getName());
            }
                        
            if (scheduledDraft.has("leagueId")) {
                this.leagueId = scheduledDraft.getString("leagueId");
            }
            if (scheduledDraft.has("logoUrl")) {
                this.logoUrl = scheduledDraft.getString("logoUrl");
            }
            if (scheduledDraft.has("diStatus")) {
                this.diStatus = scheduledDraft.getString("diStatus");
            }
            if (scheduledDraft.has("diTeamsWithPatterns")) {
                this.diTeamsWithPatterns = scheduledDraft.getInt("diTeamsWithPatterns");
            }
            if (scheduledDraft.has("diEnabledInSimulator")) {
                this.diEnabledInSimulator = scheduledDraft.getBoolean("diEnabledInSimulator");
            }
            // The JSON key is "playoffsTeams"; when it is absent, playoffTeams stays 0.
            if (scheduledDraft.has("playoffsTeams")) {
                this.playoffTeams = scheduledDraft.getInt("playoffsTeams");
            }
            
            // Per-stat values are taken only for NFL drafts whose scoring type is exactly
            // "CUSTOM". Any other combination keeps the field defaults, even when the keys are
            // present.
            if (this.sport.equals("nfl") && "CUSTOM".equals(this.scoringType)) {
            	if (scheduledDraft.has("passTD")) {
            		this.passTD = scheduledDraft.getDouble("passTD");
            	}
            	if (scheduledDraft.has("passYdsPts")) {
            		this.passYdsPts = scheduledDraft.getDouble("passYdsPts");
            	}
            	if (scheduledDraft.has("passYdsUnit")) {
            		this.passYdsUnit = scheduledDraft.getDouble("passYdsUnit");
            	}
            	if (scheduledDraft.has("passInt")) {
            		this.passInt = scheduledDraft.getDouble("passInt");
            	}
            	if (scheduledDraft.has("passAtt")) {
            		this.passAtt = scheduledDraft.getDouble("passAtt");
            	}
            	if (scheduledDraft.has("passComp")) {
            		this.passComp = scheduledDraft.getDouble("passComp");
            	}
            	if (scheduledDraft.has("recTD")) {
            		this.recTD = scheduledDraft.getDouble("recTD");
            	}
            	if (scheduledDraft.has("recYdsPts")) {
            		this.recYdsPts = scheduledDraft.getDouble("recYdsPts");
            	}
            	if (scheduledDraft.has("recYdsUnit")) {
            		this.recYdsUnit = scheduledDraft.getDouble("recYdsUnit");
            	}
            	if (scheduledDraft.has("recWR")) {
            		this.recWR = scheduledDraft.getDouble("recWR");
            	}
            	if (scheduledDraft.has("recRB")) {
            		this.recRB = scheduledDraft.getDouble("recRB");
            	}
            	if (scheduledDraft.has("recTE")) {
            		this.recTE =  scheduledDraft.getDouble("recTE");
            	}
            	if (scheduledDraft.has("rushTD")) {
            		this.rushTD = scheduledDraft.getDouble("rushTD");
            	}
            	if (scheduledDraft.has("rushYdsPts")) {
            		this.rushYdsPts = scheduledDraft.getDouble("rushYdsPts");
            	}
            	if (scheduledDraft.has("rushYdsUnit")) {
            		this.rushYdsUnit = scheduledDraft.getDouble("rushYdsUnit");
            	}
            	if (scheduledDraft.has("rushAtt")) {
            		this.rushAtt = scheduledDraft.getDouble("rushAtt");
            	}
            	if (scheduledDraft.has("retTD")) {
            		this.retTD = scheduledDraft.getDouble("retTD");
            	}
            	if (scheduledDraft.has("fumble")) {
            		this.fumble = scheduledDraft.getDouble("fumble");
            	}
            	if (scheduledDraft.has("twoPtConv")) {
            		this.twoPtConv = scheduledDraft.getDouble("twoPtConv");
            	}
            	if (scheduledDraft.has("soloTacke")) {
            		this.soloTacke = scheduledDraft.getDouble("soloTacke");
            	}
            	if (scheduledDraft.has("assistedTackle")) {
            		this.assistedTackle = scheduledDraft.getDouble("assistedTackle");
            	}
            	if (scheduledDraft.has("tackleForLoss")) {
            		this.tackleForLoss = scheduledDraft.getDouble("tackleForLoss");
            	}
            	if (scheduledDraft.has("fumbleForced")) {
            		this.fumbleForced = scheduledDraft.getDouble("fumbleForced");
            	}
            	if (scheduledDraft.has("fumbleRecovered")) {
            		this.fumbleRecovered = scheduledDraft.getDouble("fumbleRecovered");
            	}
            	if (scheduledDraft.has("idpInt")) {
            		this.idpInt = scheduledDraft.getDouble("idpInt");
            	}
            	if (scheduledDraft.has("idpTD")) {
            		this.idpTD = scheduledDraft.getDouble("idpTD");
            	}
            	if (scheduledDraft.has("idpSafety")) {
            		this.idpSafety = scheduledDraft.getDouble("idpSafety");
            	}
            	if (scheduledDraft.has("idpSack")) {
            		this.idpSack = scheduledDraft.getDouble("idpSack");
            	}
                if (scheduledDraft.has("passDef")) {
            		this.passDef= scheduledDraft.getDouble("passDef");
            	}
            }
            // The flag is true only when the key exists and holds true; it is independent of the
            // scoring type check above.
            this.useCustomScoring = scheduledDraft.has("useCustomScoring") && scheduledDraft.getBoolean("useCustomScoring");
            this.dynasty = scheduledDraft.optBoolean("dynasty", false);
            this.rookieDraft = scheduledDraft.optBoolean("rookieDraft", false);
    	} catch (JSONException e) {
    		Logger.getLogger().severe(e.toString());
		}
	}
	
    public String getPosMax() {
        return null == posMax ? "" : posMax;
    }
    
    /**
     * True only when a custom order string exists and the order it yields differs from the order
     * generated from draft type, rounds and team ids. A custom string that reproduces the standard
     * layout counts as not custom.
     */
    public boolean hasCustomOrder() {
        return customDraftOrder != null && !customDraftOrder.isEmpty() && !getDraftOrder().equals(DraftOrder.generateDraftOrder(draftType, totalRounds, teamIds));
    }
    
    public String getKeepers() {
        return null == keepers ? "" : keepers;
    }
    
    /**
     * Needs the empty check because "".split(";") returns one empty element. For example,
     * "3,101;4,202" gives 2.
     */
    public int getKeepersCount() {
        return getKeepers().isEmpty() ? 0 : getKeepers().split(";").length;
    }
    
    /**
     * Collects the cached players whose keeper entry names this team. Entries with fewer than two
     * fields are skipped, and so are ids that the sport cache cannot resolve. A non-numeric player
     * id throws NumberFormatException out of the method.
     */
    public List<FantasyPlayer> getKeepers(int teamId) {
        List<FantasyPlayer> keepers = new ArrayList<FantasyPlayer>();
        SportCache sportCache = SportCache.getCache(sport);
        String[] keepersInfo = getKeepers().split(";");
        
        for (String keeperInfo : keepersInfo) {
            String[] keeper = keeperInfo.split(",");
            if (keeper.length < 2) {
                continue;
            }
            
            if (keeper[0].equals(String.valueOf(teamId))) {
                FantasyPlayer player = sportCache.getPlayerFromId(Long.valueOf(keeper[1]));
                if (player != null) {
                    keepers.add(player);
                }
            }
        }
        return keepers;
    }
    
    /**
     * Returns the fifth field of the first entry with five or more fields that names this player.
     * A non-numeric cost gives 0, as does a player with no such entry. For example, "3,101,2,1,15"
     * gives 15 for player 101.
     */
    public int getKeeperCost(Long playerId) {
        String[] keepersInfo = getKeepers().split(";");
        for (String keeperInfo : keepersInfo) {
            String[] keeper = keeperInfo.split(",");
            if (keeper.length < 5) {
                continue;
            }
            
            if (keeper[1].equals(String.valueOf(playerId))) {
                int keeperCost = 0;
                try {
                    keeperCost = Integer.valueOf(keeper[4]);
                } catch (NumberFormatException ignored) {}
                return keeperCost;
            }
        }
        return 0;
    }
    
    /**
     * Matches on the player id field alone, so a keeper held by any team counts.
     */
    public boolean isKeeper(Long playerId) {
        String[] keepersInfo = getKeepers().split(";");
        for (String keeperInfo : keepersInfo) {
            String[] keeper = keeperInfo.split(",");
            if (keeper.length < 2) {
                continue;
            }
            
            if (keeper[1].equals(String.valueOf(playerId))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Collects keepers that are not tied to a draft round. An entry qualifies when it has exactly
     * two fields, or when its round field is empty, "0" or "-1".
     */
    public List<Long> getPreDraftKeepers() {
        List<Long> preDraftKeepers = new ArrayList<Long>();
        String[] keepersInfo = getKeepers().split(";");
        
        for (String keeperInfo : keepersInfo) {
            String[] keeper = keeperInfo.split(",");
            if (keeper.length == 2) {
                long keeperPlayerId = Long.valueOf(keeper[1]);
                preDraftKeepers.add(keeperPlayerId);
            } else if (keeper.length >= 3) {
                // String.split drops trailing empty fields, so an empty round is seen here only
                // when a later field follows it, as in "3,101,,1".
                if (keeper[2].isEmpty() || keeper[2].equals("0") || keeper[2].equals("-1")) {
                    long keeperPlayerId = Long.valueOf(keeper[1]);
                    preDraftKeepers.add(keeperPlayerId);
                }
            }
        }
        return preDraftKeepers;
    }
    
    /**
     * Finds the team and round that own this pick, then looks for a keeper entry with that team
     * and round. The rank field, defaulting to 1, chooses which of the team's picks in that round
     * the keeper fills. For example, an entry "3,101,5,2" fills team 3's second pick in round 5.
     * This returns null when no entry matches or the player is not cached.
     */
    public FantasyPlayer getKeeperAtPosition(int position) {
        int teamId = getDraftOrder().getTeamId(position);
        int round = getDraftOrder().getRound(position);
        
        SportCache sportCache = SportCache.getCache(sport);
        String[] keepersInfo = getKeepers().split(";");
        
        for (String keeperInfo : keepersInfo) {
            String[] keeper = keeperInfo.split(",");
            if (keeper.length < 3) {
                continue;
            }
            
            if (keeper[0].equals(String.valueOf(teamId)) && keeper[2].equals(String.valueOf(round))) {
                int rank = 1;
                FantasyPlayer player = sportCache.getPlayerFromId(Long.valueOf(keeper[1]));
                if (keeper.length > 3) {
                    rank = Integer.valueOf(keeper[3]);
                }
                // When this pick is not the ranked slot, the loop keeps looking, because another
                // keeper entry may match the same team and round.
                if (position == getDraftOrder().getRankedPickInRound(teamId, round, rank)) {
                    return player;
                }
            }
        }
        return null;
    }
    
    /**
     * Lists, in pick order, the round of each pick this team makes that no keeper fills. A round
     * appears twice if the team has two open picks in it. Each pick rescans the keeper string, so
     * the cost grows with picks times keepers.
     */
    public List<Integer> getRoundsForTeamId(int teamId) {
        List<Integer> rounds = new ArrayList<Integer>();
        for (int pick = 0; pick < getDraftOrder().getTotalPicks(); pick++) {
            if (getDraftOrder().getTeamId(pick) == teamId && getKeeperAtPosition(pick) == null) {
                rounds.add(getDraftOrder().getRound(pick));
            }
        }
        return rounds;
    }

    /**
     * Built on the first call and cached, as described on the field. A non-empty custom string
     * wins over the generated layout.
     */
    public DraftOrder getDraftOrder() {
        if(draftOrder == null) {
            if (customDraftOrder != null && !customDraftOrder.isEmpty()) {
                draftOrder = DraftOrder.generateCustomDraftOrder(customDraftOrder);
            } else {
                draftOrder = DraftOrder.generateDraftOrder(draftType, totalRounds, teamIds);
            }
        }
    	return draftOrder;
    }
    
    public String getCustomDraftOrder() {
    	return customDraftOrder;
    }
    
    /**
     * Counts each team's open picks, meaning picks that no keeper fills, and in keeper leagues
     * adds that team's keepers. For example, with 15 rounds and 2 keepers placed in that team's
     * picks, the count is 13 + 2 = 15. A team with no open pick gets no entry, because only teams
     * seen in the first loop are keys.
     */
    public Map<Integer, Integer> getTotalPlayerCountMap(){
    	
    	if(totalPlayerCountMap == null || totalPlayerCountMap.isEmpty()){
    		totalPlayerCountMap = new HashMap<Integer, Integer>();
    		
    		for (int pick = 0; pick < getDraftOrder().getTotalPicks(); pick++) {
    		    if (getKeeperAtPosition(pick) == null) {
        			int teamIdForPick = getDraftOrder().getTeamId(pick);
        			if(totalPlayerCountMap.containsKey(teamIdForPick)){
        				totalPlayerCountMap.put(teamIdForPick, totalPlayerCountMap.get(teamIdForPick) + 1);
        			}else{
        				totalPlayerCountMap.put(teamIdForPick, 1);
        			}
    		    }
        	}
    		
    		if (isKeeperLeague()) {
	    		// Values are replaced while iterating over keySet, which does not add or remove
	    		// keys.
	    		for (int teamId : totalPlayerCountMap.keySet()) {
	    		    List<FantasyPlayer> keepers = getKeepers(teamId);
	    		    totalPlayerCountMap.put(teamId, totalPlayerCountMap.get(teamId) + keepers.size());
	    		}
    		}
    	}
		return totalPlayerCountMap;
    }
    
    public String getLeagueName() {
    	return leagueName;
    }

    public int getLeagueType() {
        return leagueType;
    }
    
    public int getDraftType() {
        return draftType;
    }

    @Override
    public int getUniverse() {
		return universe;
	}

    @Override
    public String getStats() {
		return stats;
	}
    
    public String getSyncAction() {
        return syncAction;
    }
    
    public String getLeagueId() {
    	return leagueId;
    }

    @Override
    public String getPositions() {
        return positions;
    }

    @Override
    public String getScoring() {
    	return scoringType;
    }
    
    public String getScoringType() {
    	return scoringType;
    }

    public int getTotalRounds() {
    	return totalRounds;
    }

    @Override
    public int getTeamCount() {
    	return teamCount;
    }
    
    public int getUserTeamId() {
    	return userTeamId;
    }
    
    public boolean isKeeperLeague() {
        return keeperLeague;
    }
    
    public int getTeamBudget() {
        return teamBudget;
    }

    @Override
    public String getKey() {
    	return key;
    }

    /**
     * Returns 1 for every instance; the league type is available separately from getLeagueType.
     */
    @Override
	public int getType() {
		return 1;
	}
    
    /**
     * Gives the user's zero-based position in the team id list, or -1 when the user's id is not in
     * it (indexOf behaviour).
     */
    public int getUserPos() {
    	return teamIds != null ? teamIds.indexOf(userTeamId) : 1;
    }
     
	public List<FantasyTeam> getTeams() {
		return teams;
	}

	public void setTeams(List<FantasyTeam> teams) {
		this.teams = teams;
	}

    public Integer getPlayoffTeams() {
        return playoffTeams;
    }
    
    public String getDiStatus() {
        return diStatus;
    }
    
    public Integer getDiTeamsWithPatterns() {
        return diTeamsWithPatterns;
    }
    
    public Boolean getDiEnabledInSimulator() {
        return diEnabledInSimulator;
    }
    
    public void setDiEnabledInSimulator(Boolean diEnabledInSimulator) {
        this.diEnabledInSimulator = diEnabledInSimulator;
    }
    
    /**
     * Abbreviated flex codes are first rewritten to the slash-joined form used in the positions
     * string, and then matching slots are counted. For example, with positions
     * "QB,WR/RB,WR/RB,BN", "W/R" gives 2. Other codes are matched as given.
     */
    public int getPositionCount(String position) {
        String newPosition = position;
        if (position.equals("W/R")) {
            newPosition = "WR/RB";
        } else if (position.equals("WRT")) {
            newPosition = "WR/RB/TE";
        } else if (position.equals("W/T")) {
            newPosition = "WR/TE";
        } else if (position.equals("R/T")) {
            newPosition = "RB/TE";
        } else if (position.equals("SF")) {
            newPosition = "QB/WR/RB/TE";
        }
        
    	int teamPositionsCount = 0;
    	String[] playerPositions = positions.split(",");
    	
    	for (String teamPosition : playerPositions) {
    		if (teamPosition.equals(newPosition)) {
    			teamPositionsCount++;
    		}
    	}
    	return teamPositionsCount;
    }
    
    /**
     * Access is checked against the product named by getSyncProduct(), which is null without a
     * league id or for an unlisted league type.
     */
    public boolean hasSync(Context context) {
        return ConfigUtils.hasAccessTo(context, getSyncProduct());
    }
    
    /**
     * A draft without a league id has no sync product, whatever its league type.
     */
    public String getSyncProduct() {
        if (leagueId != null && !leagueId.isEmpty()) {
            return getSyncProduct(leagueType);
        }
        return null;
    }
    
    public boolean isRoto() {
        return isRoto != null ? isRoto : false;
    }
    
    public boolean isUseHorse() {
        return useHorse;
    }
    
    @Override
    public boolean isPoints() {
        return isPoints != null ? isPoints : false;
    }
    
    public boolean isDynasty() {
        return dynasty;
    }
    
    public boolean isRookieDraft() {
        return rookieDraft;
    }
    
    public String getScoringCategories() {
        return scoringCategories;
    }
    
    /**
     * For custom scoring, the wide receiver reception value decides: 0.5 or more counts as PPR, so
     * 0.5 gives true and 0.25 gives false. Other scoring types must be exactly "PPR".
     */
    public boolean isPPR() {
    	if ("CUSTOM".equals(getScoringType())) {
    		return recWR != null && recWR >= 0.5;
    	} else 
    	return "PPR".equals(getScoringType());
    }
    
    @Override
    public double getPoints(int index) {
        // Returns the point value at this slot of the points definition. It returns 0.0 when the
        // draft is not points-based or has no definition, when the index is past the end, or when
        // the value is not a number.
        if (isPoints() && pointsDef != null) {
            String[] defs = pointsDef.split(",");
            if (index < defs.length) {
                try {
                    return Double.valueOf(defs[index]);
                } catch (NumberFormatException e) {
                    return 0.0;
                }
            }
        }
        return 0.0;
    }
    
    @Override
    public double getPoints(String stat, FantasyPlayer player, int defaultValue) {
        // Sums each slot's point value times the player's stat or projection for that slot,
        // skipping slots with no value. For example, definitions "1,0.5" and values 10 and 4 give
        // 10 + 2 = 12. Slots whose definition is not numeric add nothing.
        if (player != null && isPoints() && pointsDef != null) {
            double points = 0.0;
            String[] defs = pointsDef.split(",");
            for (int i = 0; i < defs.length; i++) {
                if (player.getStatOrProjection(stat, i, defaultValue) != null) {
                    try {
                        points += Double.valueOf(defs[i]) * player.getStatOrProjection(stat, i, defaultValue);
                    } catch (NumberFormatException ignored) {}
                }
            }
            return points;
        }
        return 0.0;
    }
    
    @Override
    public double getRecWR() {
        // Null falls back to 1.0 for PPR drafts and 0.0 otherwise. The remaining getters fall back
        // to fixed values in the same way.
        return recWR != null ? recWR : (isPPR() ? 1.0 : 0.0);
    }

    @Override
    public double getRecTD() {
        return recTD != null ? recTD : 6.0;
    }

    @Override
    public double getRecYdsPts() {
        return recYdsPts != null ? recYdsPts : 1.0;
    }

    @Override
    public double getRecYdsUnit() {
        return recYdsUnit != null ? recYdsUnit : 10.0;
    }

    @Override
    public double getRecRB() {
        return recRB != null ? recRB : (isPPR() ? 1.0 : 0.0);
    }

    @Override
    public double getRecTE() {
        return recTE != null ? recTE : (isPPR() ? 1.0 : 0.0);
    }

    @Override
    public double getRushTD() {
        return rushTD != null ? rushTD : 6.0;
    }

    @Override
    public double getRushYdsPts() {
        return rushYdsPts != null ? rushYdsPts : 1.0;
    }

    @Override
    public double getRushYdsUnit() {
        return rushYdsUnit != null ? rushYdsUnit : 10.0;
    }

    @Override
    public double getRushAtt() {
        return rushAtt != null ? rushAtt : 0.0;
    }

    @Override
    public double getPassTD() {
        return passTD != null ? passTD : 4.0;
    }

    @Override
    public double getPassYdsPts() {
        return passYdsPts != null ? passYdsPts : 1.0;
    }

    @Override
    public double getPassYdsUnit() {
        return passYdsUnit != null ? passYdsUnit : 25.0;
    }

    @Override
    public double getPassAtt() {
        return passAtt != null ? passAtt : 0.0;
    }

    @Override
    public double getPassComp() {
        return passComp != null ? passComp : 0.0;
    }

    @Override
    public double getPassInt() {
        return passInt != null ? passInt : -2.0;
    }

    @Override
    public double getRetTD() {
        return retTD != null ? retTD : 6.0;
    }

    @Override
    public double getFumble() {
        return fumble != null ? fumble : -2.0;
    }

    @Override
    public double getTwoPtConv() {
        return twoPtConv != null ? twoPtConv : 2.0;
    }

    @Override
    public double getSoloTackle() {
        return soloTacke != null ? soloTacke : 1.5;
    }

    @Override
    public double getAssistedTackle() {
        return assistedTackle != null ? assistedTackle : 0.75;
    }

    @Override
    public double getTackleForLoss() {
        return tackleForLoss != null ? tackleForLoss : 2.5;
    }

    @Override
    public double getFumbleForced() {
        return fumbleForced != null ? fumbleForced : 4.0;
    }

    @Override
    public double getFumbleRecovered() {
        return fumbleRecovered != null ? fumbleRecovered : 4.0;
    }

    @Override
    public double getIdpInt() {
        return idpInt != null ? idpInt : 5.0;
    }

    @Override
    public double getIdpTD() {
        return idpTD != null ? idpTD : 6.0;
    }

    @Override
    public double getIdpSafety() {
        return idpSafety != null ? idpSafety : 2.0;
    }

    @Override
    public double getIdpSack() {
        return idpSack != null ? idpSack : 4.0;
    }

    @Override
    public double getPassDef() {
        return passDef != null ? passDef : 1.5;
    }

    /**
     * Depends only on the scoring type string and is separate from the useCustomScoring flag read
     * from JSON.
     */
    public boolean isCustomScoring() {
        return "CUSTOM".equals(scoringType);
    }
    
    /**
     * Counts each roster slot, adding unknown codes with a start of 1, and reports custom rosters
     * when a count reaches its threshold. The thresholds are 2 QB, 4 WR, 3 RB, 2 TE, 2 DST, 2 K,
     * or any QB/WR/RB/TE slot. The preset zero entries guarantee the lookups below never unbox
     * null.
     */
    public boolean hasCustomRosters() {
    	Map <String, Integer> positionsMap = new HashMap <String, Integer>();
    	positionsMap.put("QB", 0);
    	positionsMap.put("RB", 0);
    	positionsMap.put("WR", 0);
    	positionsMap.put("WR/RB", 0);
    	positionsMap.put("WR/RB/TE", 0);
    	positionsMap.put("WR/TE", 0);
    	positionsMap.put("RB/TE", 0);
    	positionsMap.put("QB/WR/RB/TE", 0);
    	positionsMap.put("TE", 0);
    	positionsMap.put("DST", 0);
    	positionsMap.put("K", 0);
        positionsMap.put("BN", 0);
        
        //Counting off the positions that are filled on the roster
    	String[] rosterPositions = getPositions().split(",");
    	for(String positionOnRoster : rosterPositions) {
    		if (positionsMap.get(positionOnRoster) == null){
    			positionsMap.put(positionOnRoster, 1);
    		} else {
    			positionsMap.put(positionOnRoster, positionsMap.get(positionOnRoster) + 1);
    		}
    	}
    	
		//Turns flag to TRUE once a position on the roster is filled to min default positions
		if(positionsMap.get("QB") >= 2 ||
		   positionsMap.get("WR") >= 4  ||
		   positionsMap.get("RB") >= 3  ||
		   positionsMap.get("TE") >= 2  ||
		   positionsMap.get("DST") >= 2 ||
		   positionsMap.get("K") >= 2   ||
		   positionsMap.get("QB/WR/RB/TE") >= 1){
			
			// For example, "QB,RB,RB,WR,WR,WR,TE,DST,K,BN" reaches no threshold and returns false,
			// while adding a fourth WR returns true.
			return true;
		}
		return false;
    }

    /**
     * NFL and NBA drafts always give -1. For other sports, two listed league types map to 1 and 2,
     * four others return their own type value, and any remaining type gives -1.
     */
    @Override
    public int getEligibilityRule() {
        if ("nfl".equals(sport) || "nba".equals(sport)) {
            return -1;
        } else {
            if (leagueType == 23) {
                return 1;
            } else if (leagueType == 10) {
                return 2;
            } else if (leagueType == 2 || leagueType == 1 || leagueType == 3 || leagueType == 11) {
                return leagueType;
            } else {
                return -1;
            }
        }
    }

    /**
     * The decision is made by ZeileProjections from the stats string, which is null when the JSON
     * had no "stats" key.
     */
    public boolean isFiveByFive() {
        return ZeileProjections.isFiveByFive(getStats());
    }

    /**
     * Builds a small identifying object with the league id, the user's team id as a string (for
     * example, 7 becomes "7") and the draft key. A JSONException is swallowed, so the object may
     * come back with fewer fields.
     */
    public JSONObject getSimpleJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("leagueId", this.leagueId);
            json.put("teamId", this.userTeamId + "");
            json.put("key", this.key);
        } catch (JSONException e) {
        }

        return json;
    }
}
