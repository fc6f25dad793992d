/*
 * Declares get and set method pairs for every field of a Realm-stored Player: identity and name
 * strings, positions, images, rankings and nine links to statistics objects. Scalars use int for
 * age, player_id and the two ranks, and String for everything else, including birthdate. The
 * statistics links tie this interface to the other three: there are three HitterStats, three
 * PitcherStats and three NFLStats slots, each holding one object.
 */
package io.realm;

import com.evdenor.android.util.RealmObjects.HitterStats;
import com.evdenor.android.util.RealmObjects.NFLStats;
import com.evdenor.android.util.RealmObjects.PitcherStats;

public interface PlayerRealmProxyInterface {
    public int realmGet$age();
    public void realmSet$age(int value);
    public String realmGet$bat_hand();
    public void realmSet$bat_hand(String value);
    /**
     * birthdate is stored as text, so any date parsing happens outside this interface. age is a
     * separate int field and is not derived from birthdate here.
     */
    public String realmGet$birthdate();
    public void realmSet$birthdate(String value);
    /**
     * Each *_positions field holds its own position string, independent of primary_position and
     * position_id.
     */
    public String realmGet$cbs_positions();
    public void realmSet$cbs_positions(String value);
    public String realmGet$espn_positions();
    public void realmSet$espn_positions(String value);
    public String realmGet$filename();
    public void realmSet$filename(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    /**
     * Each stats getter returns a single linked object, one per slot. Season, LastThree and
     * projection figures are therefore stored apart rather than in one list.
     */
    public HitterStats realmGet$hitterProjections();
    public void realmSet$hitterProjections(HitterStats value);
    public HitterStats realmGet$hitterStats();
    public void realmSet$hitterStats(HitterStats value);
    public HitterStats realmGet$hitterStatsLastThree();
    public void realmSet$hitterStatsLastThree(HitterStats value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    public String realmGet$large_image_url();
    public void realmSet$large_image_url(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public NFLStats realmGet$nflProjections();
    public void realmSet$nflProjections(NFLStats value);
    public NFLStats realmGet$nflStats();
    public void realmSet$nflStats(NFLStats value);
    public NFLStats realmGet$perfectDraftYearStats();
    public void realmSet$perfectDraftYearStats(NFLStats value);
    public PitcherStats realmGet$pitcherProjections();
    public void realmSet$pitcherProjections(PitcherStats value);
    public PitcherStats realmGet$pitcherStats();
    public void realmSet$pitcherStats(PitcherStats value);
    public PitcherStats realmGet$pitcherStatsLastThree();
    public void realmSet$pitcherStatsLastThree(PitcherStats value);
    /**
     * player_id is an int while sportsdata_player_id is a String, so the two identifiers are
     * stored and compared differently.
     */
    public int realmGet$player_id();
    public void realmSet$player_id(int value);
    public String realmGet$player_name();
    public void realmSet$player_name(String value);
    public String realmGet$position_id();
    public void realmSet$position_id(String value);
    public String realmGet$primary_position();
    public void realmSet$primary_position(String value);
    /**
     * Both rankings are ints, held apart from the double-typed statistics objects.
     */
    public int realmGet$rank_adp();
    public void realmSet$rank_adp(int value);
    public int realmGet$rank_ecr();
    public void realmSet$rank_ecr(int value);
    public String realmGet$reverse_name();
    public void realmSet$reverse_name(String value);
    public String realmGet$rts_positions();
    public void realmSet$rts_positions(String value);
    public String realmGet$short_name();
    public void realmSet$short_name(String value);
    public String realmGet$sportsdata_player_id();
    public void realmSet$sportsdata_player_id(String value);
    public String realmGet$square_image_url();
    public void realmSet$square_image_url(String value);
    public String realmGet$team_id();
    public void realmSet$team_id(String value);
    public String realmGet$throw_hand();
    public void realmSet$throw_hand(String value);
    public String realmGet$yahoo_positions();
    public void realmSet$yahoo_positions(String value);
}
