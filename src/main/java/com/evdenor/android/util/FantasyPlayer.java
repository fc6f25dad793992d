/*
 * Wraps one database Player record as a serializable fantasy player and answers lineup, filtering
 * and stat questions about it. The constructor copies identity, position and per-site eligibility
 * strings, then fills either the MLB CombinedStats trio or the NFL StatsNFL trio depending on
 * ConfigUtils.isMLB(), not on the sport argument. getPosition normalizes the position,
 * getEligibility picks a site-specific eligibility string, and isEligibleAt builds on both to
 * decide whether the player fits a lineup slot for a given sport. getStatOrProjection routes
 * numeric field ids to StatsNFL by type for NFL, or through getStat into CombinedStats otherwise,
 * adding two derived MLB fields.
 */
package com.evdenor.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.RealmObjects.Player;
import com.evdenor.stats.ZeileProjections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FantasyPlayer implements Serializable {

    private static final long serialVersionUID = -6133522078877365259L;

    private static final Logger log = Logger.getLogger();
    /**
     * Universe codes checked by isInUniverse; any other value applies no league filter.
     */
    public static final int AL_ONLY = 1;
    public static final int NL_ONLY = 2;


    private String sport;

    private String firstName;
    private String lastName;
    private String realTeam;
    public String shortName;
    private String fullName;
    private int age = 0;
    private String primaryPosition;
    public CombinedStats stats;
    public CombinedStats projections;
    public CombinedStats statsLastThree;

    public StatsNFL nflStats;
    public StatsNFL perfectDraftYearStats;
    public StatsNFL nflProjections;


    private String batHand;
    private String throwHand;

    /**
     * Returned raw by getPositionsForIdp, so it may be null.
     */
    private String positions;//extra for idp, specifies DE, DT etc
    /**
     * Full position_id list, used by getEligibility when the site has no specific mapping.
     */
    private String eligibility;
    public String eligibilityYahoo;
    public String eligibilityEspn;
    public String eligibilityCbs;
    private String eligibilityRtfs;
    /**
     * Overwritten in the constructor; getPosition and getPositionId call contains on it directly,
     * so it must stay non-null.
     */
    public String position_id = "";
    private String image_url;

    /**
     * Stored as strings; only exactly "Y" makes isHandcuff or isStarter return true.
     */
    private String isHandcuff;
    private String isStarter;
    private Long associatedPlayerId;

    private List<PlayerNews> news = new ArrayList<>();
    private List<ExpertNote> notes = new ArrayList<>();


    /**
     * Held as int but widened to long by getFpId.
     */
    private int fpid;

    /**
     * Packed entries of the form FORMAT_STYLE followed by a value and ';', parsed by getEcrMin and
     * getEcrMax.
     */
    private String ecrMin = "";
    private String ecrMax = "";


    //NFL bye weeks by team
    private static final List<String> WEEK_4_BYES = Arrays.<String>asList();
    /**
     * The week 4 and 5 lists are empty, so getByeWeek can never return 4 or 5. Entries must be
     * upper-case because getByeWeek upper-cases the team before comparing.
     */
    private static final List<String> WEEK_5_BYES = Arrays.<String>asList();
    private static final List<String> WEEK_6_BYES = Arrays.asList("ATL", "NO", "NYJ", "SF");
    private static final List<String> WEEK_7_BYES = Arrays.asList("BUF", "DAL", "MIN", "PIT", "LAC", "JAC");
    private static final List<String> WEEK_8_BYES = Arrays.asList("LV", "BAL");
    private static final List<String> WEEK_9_BYES = Arrays.asList("DET", "SEA", "TB", "WAS");
    private static final List<String> WEEK_10_BYES = Arrays.asList("CHI", "CIN", "NYG", "HOU");
    private static final List<String> WEEK_11_BYES = Arrays.asList("DEN", "LAR");
    private static final List<String> WEEK_12_BYES = Arrays.asList("KC", "ARI");
    private static final List<String> WEEK_13_BYES = Arrays.asList("CLE", "GB", "TEN", "CAR");
    private static final List<String> WEEK_14_BYES = Arrays.asList("IND", "MIA", "NE", "PHI");



    /**
     * Calls isEmpty on position_id, so the record must have a non-null position_id or construction
     * throws.
     */
    public FantasyPlayer(String sport, Player dbPlayer) {
        this.sport = sport;
        this.fpid = dbPlayer.getPlayer_id();

        this.firstName = dbPlayer.getFirst_name();
        this.lastName = dbPlayer.getLast_name();
        this.fullName = dbPlayer.getPlayer_name();
        this.realTeam = dbPlayer.getTeam_id();
        this.shortName = dbPlayer.realmGet$short_name();

        if (!dbPlayer.realmGet$position_id().isEmpty()) {
            // Keeps only the first comma-separated entry, e.g. "SS,2B" gives "SS".
            this.primaryPosition = dbPlayer.getPosition_id().split(",")[0];
        } else {
            this.primaryPosition = "";
        }
        this.positions = dbPlayer.realmGet$positions();
        this.position_id = dbPlayer.realmGet$position_id();

        this.eligibility = dbPlayer.getPosition_id();
        this.eligibilityYahoo = dbPlayer.getYahoo_positions();
        this.eligibilityEspn = dbPlayer.getEspn_positions();
        this.eligibilityCbs = dbPlayer.getCbs_positions();
        this.eligibilityRtfs = dbPlayer.getRts_positions();

        this.image_url = dbPlayer.getSquare_image_url();
        this.age = dbPlayer.getAge();

        // Only one stats family is filled; the other fields stay null, which getStatOrProjection
        // answers with 0.0 for NFL and null otherwise.
        if (ConfigUtils.isMLB()) {
            this.stats = new CombinedStats(dbPlayer.realmGet$pitcherStats(), dbPlayer.realmGet$hitterStats());
            this.projections = new CombinedStats(dbPlayer.realmGet$pitcherProjections(), dbPlayer.realmGet$hitterProjections());
            this.statsLastThree = new CombinedStats(dbPlayer.realmGet$pitcherStatsLastThree(), dbPlayer.realmGet$hitterStatsLastThree());
        } else {
            this.nflStats = new StatsNFL(dbPlayer.realmGet$nflStats());
            this.perfectDraftYearStats = new StatsNFL(dbPlayer.realmGet$perfectDraftYearStats());
            this.nflProjections = new StatsNFL(dbPlayer.realmGet$nflProjections());
        }


    }

    public long getFpId() {
        return fpid;
    }

    /**
     * Builds "Name, POS - TEAM"; for NFL it appends the value stored under the team code in
     * "MyPreferences", giving "()" when nothing is stored.
     */
    public String getNamePosTeam(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        String display = getFullName() + ", " + getPosition() + " - " + getRealTeam();
        if (FantasySport.NFL.equals(sport))
            display += " (" + mPrefs.getString(getRealTeam(), "") + ")";
        return display;
    }


    public String getFullName() {
        // Turns the HTML apostrophe entity back into a plain apostrophe and maps null to an empty
        // string.
        return fullName != null ? fullName.replace("&#39;", "'") : "";
    }

    public String getFirstName() {
        return firstName != null ? firstName.replace("&#39;", "'") : "";
    }

    public String getLastName() {
        return lastName != null ? lastName.replace("&#39;", "'") : "";
    }

    public String getShortName() {
        return shortName;
    }

    public String getRealTeam() {
        // Null or empty team reads as "FA", which isAL and isNL both accept, and which is in no
        // bye-week list.
        return realTeam != null && !realTeam.isEmpty() ? realTeam : "FA";
    }

    public String getBatHand() {
        return batHand == null ? "" : batHand;
    }

    public String getThrowHand() {
        return throwHand == null ? "" : throwHand;
    }

    public String getPositionsForIdp() {
        return positions;
    }

    @Deprecated //use getPosition()
    public String getPositions() {
        return getPosition();
    }

    /**
     * Order matters: SP or RP becomes "P" first, then any outfield token anywhere in position_id
     * gives "OF" even if the primary position differs, e.g. "1B,LF" gives "OF". Only then is the
     * primary position used, falling back to the first eligibility entry and finally to "".
     */
    public String getPosition() {

        if ("SP".equalsIgnoreCase(primaryPosition) || "RP".equalsIgnoreCase(primaryPosition))
            return "P";

        //LF, CF and RF count as OF
        if (position_id.contains("LF") || position_id.contains("CF") || position_id.contains("RF"))
            return "OF";

        String position = primaryPosition;

        if (position == null && eligibility != null && !eligibility.isEmpty())
            position = eligibility.split(",")[0];
        if (position == null)
            position = "";
        return position;
    }

    /**
     * Same outfield collapse as getPosition, but otherwise returns the whole comma list unchanged,
     * e.g. "1B,3B".
     */
    public String getPositionId() {
        //LF, CF and RF count as OF
        if (position_id.contains("LF") || position_id.contains("CF") || position_id.contains("RF"))
            return "OF";

        return position_id;
    }

    public String getAllPositions() {
        return position_id;
    }


    public String getPlayer_image_url() {
        // Null or empty URLs give null rather than "".
        if (image_url == null || image_url.isEmpty()) {
            return null;
        }
        // Rewrites any "70x70" segment of the URL to "210x210".
        return image_url.replace("70x70", "210x210");
    }


    /**
     * DEF players always report "DST" before any site check. Site ids 2, 19 and 10 read the Yahoo
     * string, 1 and 20 the ESPN string, 3 the CBS string, 11 the eligibilityRtfs string, and every
     * other id the generic list; an empty or missing site string falls back to getPosition.
     */
    public String getEligibility(int site) {

        if ("DEF".equals(primaryPosition)) {
            return "DST";
        }

        if (site == 2 || site == 19 || site == 10) {
            return eligibilityYahoo != null && !eligibilityYahoo.isEmpty() ? eligibilityYahoo : getPosition();
        }
        if (site == 1 || site == 20) {
            return eligibilityEspn != null && !eligibilityEspn.isEmpty() ? eligibilityEspn : getPosition();
        }
        if (site == 3) {
            return eligibilityCbs != null && !eligibilityCbs.isEmpty() ? eligibilityCbs : getPosition();
        }
        if (site == 11) {
            return eligibilityRtfs != null && !eligibilityRtfs.isEmpty() ? eligibilityRtfs : getPosition();
        }
        return eligibility != null && !eligibility.isEmpty() ? eligibility : getPosition();

    }

    /**
     * Used to determine which slots a player is eligible to be played at.
     */
    public boolean isEligibleAt(String sport, int site, String slotPos) {

        // Bench is matched case-sensitively, unlike Overall and ALL below.
        if (slotPos.equals("BN"))
            return true;

        if (slotPos.equalsIgnoreCase("Overall"))
            return true;

        if (slotPos.equalsIgnoreCase("ALL"))
            return true;

        if (FantasySport.NFL.equals(sport)) {

            // Flex aliases are rewritten to slash lists so the final contains check works, e.g.
            // "WRT" becomes "WR/RB/TE" and a TE then matches.
            if (slotPos.equals("W/R"))
                slotPos = "WR/RB";
            else if (slotPos.equals("WRT"))
                slotPos = "WR/RB/TE";
            else if (slotPos.equals("WT"))
                slotPos = "WR/TE";
            else if (slotPos.equals("RT"))
                slotPos = "RB/TE";

            // IDP or D slots accept any non-offensive player that is not a team defense; DST
            // accepts only team defenses. Both return without consulting site eligibility.
            if (slotPos.equals("IDP") || slotPos.equals("D"))
                return !isOffense() && !"DST".equals(getPosition()) && !"DEF".equals(getPosition());
            else if (slotPos.equals("DST"))
                return "DST".equals(getPosition()) || "DEF".equals(getPosition());
            String eligOutput = getEligibility(site);
            // Tokens match the slot exactly or through groups: DL or DT/DE take DE and DT, DB or
            // CB/S take S, SS, FS and CB, and LB takes OLB and MLB.
            for (String pos : eligOutput.split(",")) {
                if (pos.equals(slotPos)) {
                    return true;
                } else if ((slotPos.equals("DL") || slotPos.equals("DT/DE")) && ("DE".equals(pos) || "DT".equals(pos))

                        ) {
                    return true;
                } else if ((slotPos.equals("DB") || slotPos.equals("CB/S")) && ("S".equals(pos) || "SS".equals(pos) || "FS".equals(pos) || "CB".equals(pos))) {
                    return true;
                } else if ((slotPos.equals("LB") && ("OLB".equals(pos) || "MLB".equals(pos)))) {
                    return true;
                }
            }
            // Substring fallback on the normalized position, e.g. slot "WR/RB" contains "RB"; an
            // empty position never matches.
            return !getPosition().isEmpty() && slotPos.contains(getPosition());
        } else if (FantasySport.NBA.equals(sport)) {
            // Util takes any NBA player. G accepts PG and SG, F accepts SF and PF; without a match
            // control falls to the exact-position check at the end.
            if (slotPos.equalsIgnoreCase("Util"))
                return true;
            String eligOutput = getEligibility(site);
            for (String pos : eligOutput.split(",")) {
                if (pos.equals(slotPos)) {
                    return true;
                } else if ((pos.equals("PG") || pos.equals("SG")) && slotPos.equals("G")) {
                    return true;
                } else if ((pos.equals("SF") || pos.equals("PF")) && slotPos.equals("F")) {
                    return true;
                }
            }
        } else if (FantasySport.MLB.equals(sport)) {
            // Hitter-only slots reject anyone whose normalized position contains "P", e.g. an SP
            // normalizes to "P" and gets false.
            if (slotPos.equalsIgnoreCase("Util") || slotPos.equals("U") || slotPos.equals("H")) {
                return !getPosition().contains("P");
            }

            String eligOutput = getEligibility(site);
            // CI takes 1B/3B, MI takes 2B/SS, IF takes all four, OF takes LF/CF/RF and P takes
            // SP/RP. Unlike NBA, an unmatched MLB slot returns false here.
            for (String pos : eligOutput.split(",")) {
                if (pos.equals(slotPos)) {
                    return true;
                } else if ((pos.equals("1B") || pos.equals("3B")) && (slotPos.equals("CI") || slotPos.equals("IF"))) {
                    return true;
                } else if ((pos.equals("2B") || pos.equals("SS")) && (slotPos.equals("MI") || slotPos.equals("IF"))) {
                    return true;
                } else if ((pos.equals("LF") || pos.equals("CF") || pos.equals("RF")) && slotPos.equals("OF")) {
                    return true;
                } else if ((pos.equals("SP") || pos.equals("RP")) && slotPos.equals("P")) {
                    return true;
                }
            }
            return false;

        }
        // Any other sport string needs the slot to equal the normalized position exactly.
        return slotPos.equals((getPosition()));

    }


    /**
     * The asterisk delimiters prevent partial matches: "TE" finds "*TE*", but "DE" or an empty
     * position ("**") does not.
     */
    public boolean isOffense() {
        String positions = "*QB*RB*WR*TE*K*";
        boolean isOffense = positions.contains("*" + getPosition() + "*");
        return isOffense;
    }


    /**
     * Free agents count as both AL and NL, so they pass either universe filter. Both sides are
     * upper-cased, so "cws" still matches.
     */
    public boolean isAL() {

        if ("FA".equals(getRealTeam()))
            return true;//free agent;

        String par = "*Bal*Bos*Cle*CWS*Det*KC*Hou*LAA*Min*NYY*Ath*Sea*TB*Tex*Tor*";
        return par.toUpperCase().contains("*" + getRealTeam().toUpperCase() + "*");
    }

    public boolean isNL() {

        if ("FA".equals(getRealTeam()))
            return true;//free agent

        String par = "*Ari*Atl*ChC*Cin*Col*Fla*Mia*MIA*LAD*Mil*NYM*Phi*Pit*SD*SF*StL*Was*Wsh*";

        return par.toUpperCase().contains("*" + getRealTeam().toUpperCase() + "*");
    }


    /**
     * Filtering applies only when the sport is MLB and the universe is AL_ONLY or NL_ONLY;
     * everything else returns true.
     */
    public boolean isInUniverse(String sport, int universe) {
        if (!FantasySport.NFL.equals(sport) && FantasySport.MLB.equals(sport)) {

            if (universe == AL_ONLY)
                return isAL();
            if (universe == NL_ONLY)
                return isNL();
        }

        return true;
    }


    public String getSport() {
        return sport;
    }

    public int getAge() {
        return age;
    }

    /**
     * For MLB the pitcher or hitter column order is chosen from getPosition, and fields[i] is
     * written at index displayFields[i] of a list pre-filled with nulls to the attribute count,
     * e.g. a hitter's fields[0] of "25" lands at index 27. Pairs stop at the shorter array, empty
     * strings are skipped, "Inf" becomes positive infinity, and parse or index errors are logged
     * and skipped. For NFL values are appended in order and unparseable ones become 0.
     */
    public void setStats(int playerId, String[] fields) {
        List<Double> stats = new ArrayList<Double>();
        int[] displayFields;

        if (ConfigUtils.isMLB()) {
            if (this.getPosition().contains("P"))
                displayFields = new int[]{5, 2, 10, 12, 13, 3, 6, 4, 7, 17, 16, 42, 43, 44, 45, 11};
            else
                displayFields = new int[]{27, 26, 28, 30, 32, 33, 34, 35, 21, 22, 23, 24, 25, 41, 29, 31, 40};

            //initialize empty array list with correct amount of elements
            for (int i = 0; i < ZeileProjections.XML_ATTRIBUTES.size(); i++) {
                stats.add(null);
            }
            for (int i = 0; i < displayFields.length && i < fields.length; i++) {
                try {
                    if (!fields[i].isEmpty()) {
                        if (fields[i].equalsIgnoreCase("Inf"))
                            stats.set(displayFields[i], Double.POSITIVE_INFINITY);
                        else
                            stats.set(displayFields[i], Double.valueOf(fields[i]));
                    }
                } catch (Exception e) {
                    log.severe(e.toString());
                }
            }

        } else if (ConfigUtils.isNFL()) {
            for (int i = 0; i < fields.length; i++) {
                try {
                    stats.add(Double.valueOf(fields[i]));
                } catch (Exception e) {
                    stats.add(Double.valueOf(0));
                }
            }
        }
    }


    /**
     * The two-argument form always treats the player as NFL.
     */
    public Double getStatOrProjection(int field, int type) {
        return getStatOrProjection(FantasySport.NFL, field, type);
    }

    public Double getStatOrProjection(String sport, int field, int type) {
        CombinedStats statArray;

        //calculate total stats for baseball
        if (sport.equals(FantasySport.MLB)) {
            // Field 48 adds fields 21 and 29, e.g. 500 + 60 = 560; if one is null the other is
            // returned, possibly null.
            if (field == 48) { //at bats + walks
                if (getStatOrProjection(sport, 21, type) != null && getStatOrProjection(sport, 29, type) != null) {
                    return getStatOrProjection(sport, 21, type) + getStatOrProjection(sport, 29, type);
                } else if (getStatOrProjection(sport, 21, type) != null) {
                    return getStatOrProjection(sport, 21, type);
                } else {
                    return getStatOrProjection(sport, 29, type);
                }
            } else if (field == 50) { //saves - blown saves
                if (getStatOrProjection(sport, 2, type) != null && getStatOrProjection(sport, 3, type) != null) {
                    return getStatOrProjection(sport, 2, type) - getStatOrProjection(sport, 3, type);
                } else if (getStatOrProjection(sport, 2, type) != null) {
                    return getStatOrProjection(sport, 2, type);
                }
            }
        }
        if (sport.equals(FantasySport.NFL)) {
            // NFL type 0 reads projections, 2 reads perfectDraftYearStats and anything else reads
            // nflStats; a missing object yields 0.0 rather than null. NFL type 2 therefore differs
            // from the MLB meaning of 2 below.
            if (type == 0) {
                if (nflProjections != null) {
                    return nflProjections.getValue(field);
                } else {
                    return 0.0;
                }
            } else if (type == 2) {
                if (perfectDraftYearStats != null) {
                    return perfectDraftYearStats.getValue(field);
                } else {
                    return 0.0;
                }
            } else {
                if (nflStats != null) {
                    return nflStats.getValue(field);
                } else {
                    return 0.0;
                }
            }

        }
        // 1 = stats, 2 = last three, anything else = projections
        if (type == 1) {
            statArray = stats;
        } else if (type == 2) {
            statArray = statsLastThree;
        } else {
            statArray = projections;
        }

        // A missing array gives null; a present array never gives 0.0-versus-null ambiguity for
        // unmapped ids, because getStat returns 0.0 for those.
        if (statArray != null) {
            Double getField = getStat(statArray, field);
            if (getField != null)
                return getField;
        }

        return null;
    }

    /**
     * Maps the same numeric ids that setStats uses as column targets to CombinedStats getters; an
     * id with no mapping returns 0.0, not null.
     */
    public Double getStat(CombinedStats combinedStats, int field) {
        //MLB
        if (field == 27)
            return combinedStats.getHr();
        if (field == 26)
            return combinedStats.getRuns();
        if (field == 28)
            return combinedStats.getRbi();
        if (field == 30)
            return combinedStats.getSb();
        if (field == 32)
            return combinedStats.getBattingAverage();
        if (field == 33)
            return combinedStats.getObp();
        if (field == 34)
            return combinedStats.getSlg();
        if (field == 35)
            return combinedStats.getOps();
        if (field == 21)
            return combinedStats.getAtBats();
        if (field == 22)
            return combinedStats.getHits();
        if (field == 23)
            return combinedStats.getSingles();
        if (field == 24)
            return combinedStats.getDoubles();
        if (field == 25)
            return combinedStats.getTriples();
        if (field == 41)
            return combinedStats.getTb();
        if (field == 29)
            return combinedStats.getBb();
        if (field == 31)
            return combinedStats.getStrikeouts();
        if (field == 40)//caught stealing
            return combinedStats.getCaughtStealing();

        //PITCHERS
        if (field == 5)
            return combinedStats.getWins();
        if (field == 2)
            return combinedStats.getSaves();
        if (field == 10)
            return combinedStats.getK();
        if (field == 12)
            return combinedStats.getEra();
        if (field == 13)
            return combinedStats.getWhip();

        if (field == 3)
            return combinedStats.getBlownSaves();
        if (field == 6)
            return combinedStats.getLosses();
        if (field == 4)
            return combinedStats.getInningsPitched();
        if (field == 7)
            return combinedStats.getHitsAllowed();
        if (field == 11)
            return combinedStats.getWalksAllowed();
        if (field == 17)
            return combinedStats.getSho();
        if (field == 16)
            return combinedStats.getHd();
        if (field == 42)
            return combinedStats.getSvh();
        if (field == 43)
            return combinedStats.getNsvh();
        if (field == 44)
            return combinedStats.getK9();
        if (field == 45)
            return combinedStats.getKbb();
        if (field == 8)
            return combinedStats.getEarnedRuns();
        if (field == 13)
            return combinedStats.getWhip();

        return 0.0;

    }

    /**
     * @return always the projection
     */
    public Double getFootballProjection(int field) {
        // Type 0 selects nflProjections, giving 0.0 when the player has none.
        return getStatOrProjection(FantasySport.NFL, field, 0);
    }

    public double getPointsProj() {
        // Field 0 of the football projection, unboxed to a primitive double.
        return getFootballProjection(0);
    }

    public double getReceptionsProj() {
        return getFootballProjection(11);
    }


    public Long getAssociatedPlayerId() {
        return associatedPlayerId;
    }

    public boolean isHandcuff() {
        return "Y".equals(isHandcuff);
    }

    public boolean isStarter() {
        return "Y".equals(isStarter);
    }


    /**
     * Appends without checking for duplicates.
     */
    public void addNews(PlayerNews news) {
        this.news.add(news);
    }


    public void addNote(ExpertNote note) {
        this.notes.add(note);
    }


    /**
     * @return the news
     */
    public List<PlayerNews> getNews() {
        // Returns the list held by this player, so changes by callers affect it directly.
        return news;
    }

    /**
     * @return the notes
     */
    public List<ExpertNote> getNotes() {
        return notes;
    }

    /**
     * A null team is replaced in the field itself by "". Lists are checked in week order and the
     * first match wins, e.g. "buf" upper-cases to "BUF" and returns 7; unknown teams return 0.
     */
    public int getByeWeek() {
        if (realTeam == null) {
            realTeam = "";
        }
        if (WEEK_4_BYES.contains(realTeam.toUpperCase())) {
            return 4;
        } else if (WEEK_5_BYES.contains(realTeam.toUpperCase())) {
            return 5;
        } else if (WEEK_6_BYES.contains(realTeam.toUpperCase())) {
            return 6;
        } else if (WEEK_7_BYES.contains(realTeam.toUpperCase())) {
            return 7;
        } else if (WEEK_8_BYES.contains(realTeam.toUpperCase())) {
            return 8;
        } else if (WEEK_9_BYES.contains(realTeam.toUpperCase())) {
            return 9;
        } else if (WEEK_10_BYES.contains(realTeam.toUpperCase())) {
            return 10;
        } else if (WEEK_11_BYES.contains(realTeam.toUpperCase())) {
            return 11;
        } else if (WEEK_12_BYES.contains(realTeam.toUpperCase())) {
            return 12;
        } else if (WEEK_13_BYES.contains(realTeam.toUpperCase())) {
            return 13;
        } else if (WEEK_14_BYES.contains(realTeam.toUpperCase())) {
            return 14;
        }
        return 0;
    }

    public void setEcrMin(String min) {
        ecrMin = min;
    }

    public void setEcrMax(String max) {
        ecrMax = max;
    }

    /**
     * Id 2 maps to PPR, 5 to HALF and all others to STD. The value is the text after the key up to
     * the next ';', e.g. with ecrMin "STD_A12;PPR_A9" and style "A", id 2 finds "PPR_A" and
     * returns "9". A missing key retries once with id 1 (STD), and a missing STD key returns "".
     */
    public String getEcrMin(int scoringFormatId, String cheatSheetStyle) {
        String format = "STD";
        if (scoringFormatId == 2)
            format = "PPR";
        else if (scoringFormatId == 5)
            format = "HALF";

        String searchVal = format + "_" + cheatSheetStyle;
        int index = ecrMin.indexOf(searchVal);
        if (index == -1) {
            if (scoringFormatId != 1) {
                return getEcrMin(1, cheatSheetStyle);
            } else
                return "";
        }
        return ecrMin.substring(index + searchVal.length()).split(";")[0];
    }

    /**
     * Same lookup and STD fallback as getEcrMin, applied to ecrMax.
     */
    public String getEcrMax(int scoringFormatId, String cheatSheetStyle) {
        String format = "STD";
        if (scoringFormatId == 2)
            format = "PPR";
        else if (scoringFormatId == 5)
            format = "HALF";

        String searchVal = format + "_" + cheatSheetStyle;
        int index = ecrMax.indexOf(searchVal);
        if (index == -1) {
            if (scoringFormatId != 1) {
                return getEcrMax(1, cheatSheetStyle);
            } else
                return "";
        }
        return ecrMax.substring(index + searchVal.length()).split(";")[0];
    }


    /**
     * Any position containing "S" or "CB" becomes "DB", e.g. "SS", "FS" or "CB"; everything else
     * gives null.
     */
    public String defensivePositionForCheatSheet(String position) {
        if (position.contains("S") || position.contains("CB"))
            return "DB";
        return null;
    }

    /**
     * Public, mutable and shared across all instances; the static block seeds it with two player
     * ids.
     */
    public static List<Long> PLAYERS_OUT_FOR_THE_SEASON = new ArrayList<>();

    static {
        PLAYERS_OUT_FOR_THE_SEASON.add(9875L);
        PLAYERS_OUT_FOR_THE_SEASON.add(9452L);
    }
}
