/*
 * load writes six NFL players into Realm, reloads the NFL cache so it sees them, and returns an
 * Overall ECR board in id order, from QB1 to RB2. The id constants let tests name each player and
 * compare them with the picks a robot makes.
 */
package com.evdenor.draft;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.RealmObjects.Player;
import com.evdenor.android.util.SportCache;

import io.realm.Realm;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/** Six NFL players in Realm and the NFL cache, ranked in the order of their ids, for the draft rule tests. */
public final class SixPlayerBoard {

    /**
     * The two QBs rank back to back and RB2 ranks last, so a test can tell a pick by rank from a
     * pick that fills an empty slot.
     */
    public static final long QB1 = 9001, QB2 = 9002, RB1 = 9003, WR1 = 9004, TE1 = 9005, RB2 = 9006;

    /**
     * Every name field gets the same value, so the player has a name whichever field is read.
     */
    private static JSONObject player(long id, String name, String position) throws Exception {
        return new JSONObject().put("player_id", id).put("player_name", name).put("first_name", name)
                .put("last_name", name).put("short_name", name).put("position_id", position)
                .put("positions", position).put("team_id", "KC");
    }

    /** Stores the players, reloads the NFL cache and gives the board that ranks them. */
    public static DraftRankings load() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Realm.init(app);
        final JSONArray players = new JSONArray()
                .put(player(QB1, "Quinn", "QB")).put(player(QB2, "Quentin", "QB"))
                .put(player(RB1, "Rashad", "RB")).put(player(WR1, "Wes", "WR"))
                .put(player(TE1, "Ted", "TE")).put(player(RB2, "Ron", "RB"));
        Realm realm = Realm.getDefaultInstance();
        // createOrUpdate overwrites rows with the same ids, so load can run before every test
        // without adding duplicates.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Player.class, players));
        realm.close();
        SportCache.getCache("nfl").reloadPlayers(app);
        // The board's players array holds ids, and their order is the ranking order.
        return new DraftRankings("nfl", "STD", new JSONObject().put("key", "ecr").put("title", "ECR")
                .put("position", "Overall").put("players", new JSONArray(Arrays.asList(QB1, QB2, RB1, WR1, TE1, RB2))));
    }
}
