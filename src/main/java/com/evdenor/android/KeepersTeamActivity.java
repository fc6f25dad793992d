/*
 * Lets the user view and edit which players one team keeps in a scheduled NFL draft, then posts
 * the whole league's keeper list back to the server. onCreate finds the draft and team among the
 * cached leagues, parses the draft's stored keeper records and splits this team's keepers into two
 * lists: unrounded keepers, and one slot per pick the team owns in the draft order. printTeams
 * redraws both lists as rows. ADD opens a player picker whose result fills the slot remembered in
 * cur_pick_round and cur_pick_place, and REMOVE clears a row. On Done, a changed keeperString
 * triggers saveKeepers, and a reloadLeagues or displayevent broadcast closes the screen with
 * result 999.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenor.android.ui.CircularImageView;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.draft.KeeperPlayer;
import com.evdenor.draft.ScheduledDraft;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class KeepersTeamActivity extends DraftWizardActivity {
    @BindView(R.id.team_holder_ll)
    LinearLayout team_holder_ll;

    String draft_key;
    ScheduledDraft draft;
    int team_id;
    FantasyTeam team;
    Context ctx;

    SportCache cache;
    /**
     * Slots for the picks this team owns in the draft order, one per pick, in round then position
     * order; a slot's player is null while the slot is empty.
     */
    ArrayList<KeeperPlayer> keepers = new ArrayList<>();
    /**
     * Keepers with no round (round 0, shown as N/A). Once onCreate fills it, index 0 holds a
     * placeholder with no player, which draws the empty row whose ADD button adds an unrounded
     * keeper.
     */
    ArrayList<KeeperPlayer> keepersNoRound = new ArrayList<>();
    /**
     * Round and place of the slot whose ADD button was last pressed; addPlayer(long) reads them
     * when the picker returns, and round 0 means an unrounded keeper.
     */
    int cur_pick_round = 0;
    int cur_pick_place = 0;
    ProgressDialog progressDialog;
    /**
     * Snapshot of keeperString() taken at the end of onCreate, compared on Done to decide whether
     * anything needs saving.
     */
    String start_string = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.activity_keepers_team);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        draft_key = getIntent().getStringExtra("draftKey");
        team_id = getIntent().getIntExtra("team", -1);
        cache = SportCache.getCache("nfl");

        List<ScheduledDraft> drafts;
        // With no logged-in user no leagues are loaded, so draft stays null and both lists stay
        // empty.
        if (LogInService.getUsername(this).isEmpty()) {
            drafts = new ArrayList<>();
        } else {
            drafts = cache.getLeagues(this, true);
        }

        // There is no break, so if several leagues share the key the last one wins.
        for (ScheduledDraft d: drafts) {
            if (d.getKey().equals(draft_key)) {
                draft = d;
            }
        }

        if (draft != null) {
            for (int i=0; i < draft.getTeams().size(); i++) {
                team = draft.getTeams().get(i);
                if (team.getId() == team_id) {
                    setTitle(team.getName());

                    break;
                }
            }

            if (team != null) {
                String k = draft.getKeepers();
                // Each record holds team id, player id, round and place, comma-separated, and
                // records are joined by semicolons; records with fewer than four fields are
                // skipped below.
                String[] keaps = k.split(";");

                // This team's stored keepers grouped by round string, in record order; the key "0"
                // holds the unrounded ones.
                HashMap<String, ArrayList<KeeperPlayer>> anyRound = new HashMap<>();

                for (int i=0; i < keaps.length; i++) {
                    String[] keap = keaps[i].split(",");

                    if (keap.length > 3) {
                        if (keap[0].equals("" + team.getId())) {
                            ArrayList<KeeperPlayer> roundAnyKeeps;
                            if (anyRound.get(keap[2]) != null) {
                                roundAnyKeeps = anyRound.get(keap[2]);
                            } else {
                                roundAnyKeeps = new ArrayList<>();
                            }

                            KeeperPlayer kp = new KeeperPlayer();
                            FantasyPlayer p = cache.getPlayerFromId(Long.parseLong(keap[1]));

                            kp.pickRound = Integer.parseInt(keap[2]);
                            kp.pickPlace = Integer.parseInt(keap[3]);
                            // Round 3, place 5 gives the label "3.5"; round 0 is labelled N/A
                            // instead.
                            kp.pick = kp.pickRound + "." + kp.pickPlace;
                            if (kp.pickRound == 0) {
                                kp.pick = "N/A";
                            }
                            kp.player = p;

                            roundAnyKeeps.add(kp);

                            anyRound.put(keap[2], roundAnyKeeps);
                        }
                    }
                }

                // Placeholder that is never filled: its null player makes addPlayer draw an ADD
                // button that opens the picker with round 0.
                KeeperPlayer butted = new KeeperPlayer();
                butted.pickRound = 0;
                butted.pickPlace = 1;
                butted.pick = "N/A";

                keepersNoRound.add(butted);
                if (anyRound.get("0") != null) {
                    for (KeeperPlayer ob: anyRound.get("0")) {
                        keepersNoRound.add(ob);
                    }
                }

                // getPicks() is a list of rounds, each listing team ids in pick order. Every
                // position this team holds becomes a slot, so i=2, j=4 yields pick 3.5.
                for (int i = 0; i < draft.getDraftOrder().getPicks().size(); i++) {
                    List<Integer> round = draft.getDraftOrder().getPicks().get(i);
                    for (int j = 0; j < round.size(); j++) {
                        if (round.get(j) == team_id) {
                            int pickround = i + 1;

                            KeeperPlayer kp = new KeeperPlayer();
                            kp.pickRound = pickround;
                            kp.pickPlace = j + 1;
                            kp.pick = kp.pickRound + "." + kp.pickPlace;

                            // Stored keepers of a round go in record order to this team's slots in
                            // that round. The stored place is not used, only the slot's own
                            // position, and keepers beyond the number of slots in a round are not
                            // shown.
                            if (anyRound.get("" + pickround) != null && anyRound.get("" + pickround).size() > 0) {
                                kp.player = anyRound.get("" + pickround).get(0).player;
                                anyRound.get("" + pickround).remove(0);
                            }

                            keepers.add(kp);
                        }
                    }
                }

                printTeams();
            }
        }

        // Taken after both lists are built so an unchanged screen compares equal on Done; when the
        // draft or team is missing it is the empty string.
        start_string = keeperString();

        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"), Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Builds a fingerprint of the current keepers as player id followed by pick label for each
     * filled row, unrounded rows first. It only feeds the equality check against start_string, so
     * ids and labels run together with no separator.
     */
    public String keeperString() {
        String str = "";
        for (KeeperPlayer k: keepersNoRound) {
            if (k.player != null) {
                str += k.player.getFpId() + k.pick;
            }
        }

        for (KeeperPlayer k: keepers) {
            if (k.player != null) {
                str += k.player.getFpId() + k.pick;
            }
        }

        return str;
    }

    /**
     * Clears the container and draws every row again, unrounded rows above the round slots; each
     * edit calls it so the screen matches the two lists.
     */
    public void printTeams() {
        team_holder_ll.removeAllViews();

        for (int i=0; i < keepersNoRound.size(); i++) {
            KeeperPlayer p = keepersNoRound.get(i);
            addPlayer(p);
        }

        for (int i=0; i < keepers.size(); i++) {
            KeeperPlayer p = keepers.get(i);
            addPlayer(p);
        }
    }

    /**
     * Appends one row for a keeper slot. Sizes are multiplied by scaledDensity, and the picture,
     * text and button depend on whether the slot has a player.
     */
    public void addPlayer(final KeeperPlayer dbPlayer) {
        RelativeLayout rl = new RelativeLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(58 * scaledDensity));

        rl.setLayoutParams(lp);

        // Rows alternate background by their index in the container: the first is white, the
        // second light grey, and so on.
        if (team_holder_ll.getChildCount() % 2 == 1) {
            rl.setBackgroundColor(Color.parseColor("#f7f7f7"));
        } else {
            rl.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        LinearLayout ll = new LinearLayout(this);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        ll.setLayoutParams(llp);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        rl.addView(ll);

        TextView tv_pick = new TextView(this);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams((int)(49 * scaledDensity), LinearLayout.LayoutParams.MATCH_PARENT);
        tlp.setMargins((int)(18 * scaledDensity), 0, 0, 0);
        tv_pick.setLayoutParams(tlp);
        tv_pick.setTextSize(14);
        tv_pick.setTextColor(Color.BLACK);
        tv_pick.setTypeface(null, Typeface.BOLD);
        tv_pick.setGravity(Gravity.CENTER_VERTICAL);
        tv_pick.setText(dbPlayer.pick);

        ll.addView(tv_pick);

        CircularImageView niv = new CircularImageView(this);
        tlp = new LinearLayout.LayoutParams((int)(40 * scaledDensity), (int)(40 * scaledDensity));
        tlp.setMargins(0, 0, (int)(15 * scaledDensity), 0);
        tlp.gravity = Gravity.CENTER_VERTICAL;
        niv.setLayoutParams(tlp);

        if (dbPlayer.player != null) {
            if (dbPlayer.player.getPlayer_image_url() != null && !dbPlayer.player.getPlayer_image_url().isEmpty()) {
                String url = dbPlayer.player.getPlayer_image_url();

                // Only an index above zero is rewritten, so a URL that starts with the size marker
                // is loaded unchanged.
                int idx = url.indexOf("195x270");

                // Swap the portrait image size for the square one
                if (idx > 0) {
                    // Everything from the marker on is replaced, so "a/195x270/x.jpg" for player
                    // 42 becomes "a/210x210/42.jpg".
                    String nurl = url.substring(0, idx) + "210x210/" + dbPlayer.player.getFpId() + ".jpg";
                    url = nurl;
                }

                Picasso.get().load(url).placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing).into(niv);
            } else {
                // A player without an image URL gets the remote square placeholder, with the local
                // drawable on error.
                Picasso.get().load("http://images.example/images/photo_missing_square.jpg").error(R.drawable.photo_missing).into(niv);
            }
        } else {
            niv.setBackgroundResource(R.drawable.rounded_no_player_image);
        }

        ll.addView(niv);

        LinearLayout vll = new LinearLayout(this);
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        vlp.gravity = Gravity.CENTER_VERTICAL;
        vll.setLayoutParams(vlp);
        vll.setOrientation(LinearLayout.VERTICAL);

        ll.addView(vll);

        if (dbPlayer.player != null) {
            TextView tv_name = new TextView(this);
            tlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tv_name.setLayoutParams(tlp);

            tv_name.setTextSize(12);
            tv_name.setTextColor(Color.parseColor("#000000"));
            tv_name.setGravity(Gravity.CENTER_VERTICAL);
            tv_name.setTypeface(null, Typeface.BOLD);

            tv_name.setText(dbPlayer.player.getFullName());

            vll.addView(tv_name);

            TextView tv_pos = new TextView(this);
            tlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tv_pos.setLayoutParams(tlp);

            tv_pos.setTextSize(13);
            tv_pos.setTextColor(Color.parseColor("#000000"));
            tv_pos.setGravity(Gravity.CENTER_VERTICAL);

            tv_pos.setText(dbPlayer.player.getPosition() + " - " + dbPlayer.player.getRealTeam());

            vll.addView(tv_pos);
        } else {
            TextView tv_nb = new TextView(this);
            tlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tv_nb.setLayoutParams(tlp);

            tv_nb.setTextSize(12);
            tv_nb.setTextColor(Color.parseColor("#959595"));
            tv_nb.setGravity(Gravity.CENTER_VERTICAL);

            tv_nb.setText("Empty");

            vll.addView(tv_nb);
        }

        Button add = new Button(this);

        tlp = new LinearLayout.LayoutParams((int)(68 * scaledDensity), (int)(29 * scaledDensity));
        tlp.setMargins(0, 0, (int)(13 * scaledDensity), 0);
        tlp.gravity = Gravity.CENTER_VERTICAL;
        add.setLayoutParams(tlp);

        // An empty slot gets ADD and a filled one gets REMOVE.
        if (dbPlayer.player == null) {
            add.setBackgroundColor(Color.parseColor("#0080e9"));
            add.setText("ADD");

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collect ids of players already kept so they can't be picked again
                    ArrayList<String> players = new ArrayList<>();

                    // Ids kept by other teams come from the stored records, which need only two
                    // fields here. This team's stored records are skipped because the two lists
                    // already hold its current, possibly edited, keepers.
                    String k = draft.getKeepers();
                    String[] keaps = k.split(";");

                    for (int i=0; i < keaps.length; i++) {
                        String[] keap = keaps[i].split(",");
                        if (keap.length > 1) {
                            if (!keap[0].equals("" + team_id)) {
                                players.add(keap[1]);
                            }
                        }
                    }

                    // This team's current keepers are added without duplicates, so the picker
                    // receives every id kept anywhere in the league as it stands on screen.
                    for (KeeperPlayer p: keepers) {
                        if (p.player != null) {
                            if (!players.contains("" + p.player.getFpId())) {
                                players.add("" + p.player.getFpId());
                            }
                        }
                    }

                    for (KeeperPlayer p: keepersNoRound) {
                        if (p.player != null) {
                            if (!players.contains("" + p.player.getFpId())) {
                                players.add("" + p.player.getFpId());
                            }
                        }
                    }


                    Intent intent = new Intent(ctx, KeepersPlayerActivity.class);
                    intent.putExtra("draftKey", draft_key);
                    intent.putExtra("team", team_id);
                    // The slot is kept in fields because the picker's result reaches
                    // onActivityResult without it.
                    cur_pick_place = dbPlayer.pickPlace;
                    cur_pick_round = dbPlayer.pickRound;
                    // pick_num carries only the place, not the round.
                    intent.putExtra("keepers", stringListToCSV(players));
                    intent.putExtra("pick_num", dbPlayer.pickPlace);

                    ((Activity) ctx).startActivityForResult(intent, 1);
                }
            });
        } else {
            add.setBackgroundColor(Color.parseColor("#f9a339"));
            add.setText("REMOVE");

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal goes by player id, so removePlayer clears the first row it finds
                    // holding that player.
                    removePlayer(dbPlayer.player.getFpId());
                }
            });
        }

        add.setPadding(0, 0, 0, 0);
        add.setTextSize(14);
        add.setTextColor(Color.WHITE);

        ll.addView(add);

        team_holder_ll.addView(rl);
    }

    /**
     * Searches the unrounded rows first, then the slots, each from the end, and acts on the first
     * row holding the player. An unrounded row is deleted outright, while a slot keeps its pick
     * and only loses its player so it can be filled again. An id found nowhere changes nothing and
     * skips the redraw.
     */
    public void removePlayer(long p_id) {
        for (int i=keepersNoRound.size() - 1; i >= 0; i--) {
            if (keepersNoRound.get(i).player != null) {
                if (keepersNoRound.get(i).player.getFpId() == p_id) {
                    keepersNoRound.remove(i);
                    printTeams();
                    return;
                }
            }
        }

        for (int i=keepers.size() - 1; i >= 0; i--) {
            if (keepers.get(i).player != null) {
                if (keepers.get(i).player.getFpId() == p_id) {
                    keepers.get(i).player = null;
                    printTeams();

                    return;
                }
            }
        }
    }

    /**
     * Fills the slot chosen by the last ADD press with the player the picker returned.
     */
    public void addPlayer(long p_id) {
        FantasyPlayer player = cache.getPlayerFromId(p_id);
        // An id unknown to the cache is ignored without a redraw.
        if (player == null) {
            return;
        }

        // Round 0 appends a new unrounded row after the placeholder and any earlier ones, so each
        // unrounded ADD adds a row rather than filling one.
        if (cur_pick_round == 0) {
            KeeperPlayer playerObj = new KeeperPlayer();
            playerObj.pickRound = 0;
            playerObj.pickPlace = 1;
            playerObj.pick = "N/A";
            playerObj.player = player;

            keepersNoRound.add(playerObj);
        } else {
            // The matching slot is replaced by a new object at the same index, which keeps the
            // list order. If no slot matches round and place, nothing changes, but the screen is
            // still redrawn.
            for (int i=0; i < keepers.size(); i++) {
                if (keepers.get(i).pickRound == cur_pick_round && keepers.get(i).pickPlace == cur_pick_place) {
                    KeeperPlayer playerObj = new KeeperPlayer();
                    playerObj.pickRound = cur_pick_round;
                    playerObj.pickPlace = cur_pick_place;
                    playerObj.pick = playerObj.pickRound + "." + playerObj.pickPlace;
                    playerObj.player = player;

                    keepers.remove(i);
                    keepers.add(i, playerObj);

                    break;
                }
            }
        }

        printTeams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any request code is accepted; only an OK result carrying a selected_player other than -1
        // adds a player.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                long p_id = data.getLongExtra("selected_player", -1);
                if (p_id != -1) {
                    addPlayer(p_id);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.keepers_team, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_done) {
            // Saves only when the fingerprint differs; an unchanged screen just closes, with no
            // server call and no result code.
            if (!start_string.equals(keeperString())) {
                saveKeepers();
            } else {
                finish();
            }

            return true;
        }

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the keeper list for the whole league as parameters keeper0, keeper1 and so on. Other
     * teams' records are copied unchanged, and this team's are rebuilt from the two lists.
     */
    public void saveKeepers() {
        HashMap<String, String> params = new HashMap<>();

        // keeperCount ends equal to the number of keeperN parameters: this team's filled rows plus
        // other teams' records with at least four fields.
        int keeperCount = 0;

        for (KeeperPlayer p: keepers) {
            if (p.player != null) {
                keeperCount += 1;
            }
        }

        for (KeeperPlayer p: keepersNoRound) {
            if (p.player != null) {
                keeperCount += 1;
            }
        }

        String k = draft.getKeepers();
        String[] keaps = k.split(";");
        int key = 0;
        for (int i=0; i < keaps.length; i++) {
            String[] keap = keaps[i].split(",");
            if (keap.length > 3) {
                // Other teams' records keep their original text and take the lowest keeper
                // indexes.
                if (!keap[0].equals("" + team_id)) {
                    keeperCount += 1;
                    params.put("keeper" + key, keaps[i]);
                    key += 1;
                }
            }
        }

        params.put("output", "json");
        params.put("sport", "nfl");
        params.put("action", "saveKeepers");
        params.put("key", draft_key);
        params.put("keeperCount", "" + keeperCount);
        params.put("forceKey", LogInService.getApiKey(ctx));

        // Counts this team's keepers per round so far, keyed by round string.
        HashMap<String, Integer> ordered_keepers = new HashMap<>();

        for (KeeperPlayer p: keepers) {
            if (p.player != null) {
                int num_keepers_in_round = 1;
                if (ordered_keepers.get(""+p.pickRound) != null) {
                    num_keepers_in_round = ordered_keepers.get(""+p.pickRound) + 1;
                }
                ordered_keepers.put(""+p.pickRound, num_keepers_in_round);
                // The place sent is the keeper's ordinal within its round, not its slot position:
                // filled slots 3.2 and 3.9 go out as round 3 with places 1 and 2.
                params.put("keeper" + key, team_id + "," + p.player.getFpId() + "," + p.pickRound + "," + num_keepers_in_round);
                key += 1;
            }
        }

        // Unrounded keepers are numbered 1, 2, 3 in list order with round 0; the empty placeholder
        // is skipped.
        int num_keepers_in_round = 1;
        for (KeeperPlayer p: keepersNoRound) {
            if (p.player != null) {
                params.put("keeper" + key, team_id + "," + p.player.getFpId() + "," + 0 + "," + num_keepers_in_round);
                key += 1;
                num_keepers_in_round += 1;
            }
        }

        // Logging a copy keeps the forceKey value out of the log, while params still carries it to
        // the server.
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("forceKey");
        Log.e("params", loggedParams.toString());

        // The dialog cannot be cancelled. broadcastReceiver dismisses it, as does a failed save.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving Keepers");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // On success the leagues are synced again through SyncJsonFilesService with the
        // reloadLeagues action as its broadcast type. The dialog stays up until broadcastReceiver
        // handles a broadcast.
        FPNetwork.NetworkCallbackInterface callbackInterface = new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject res) {
                Intent intent = new Intent(ctx, SyncJsonFilesService.class);
                intent.putExtra("TYPE", 2);
                intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");

                startService(intent);
            }

            @Override
            public void onDownloadFailed(String errorMessage) {
                // runOnUiThread puts the dismissal and toast on the main thread wherever the
                // callback is called from. The activity stays open, so Done can be pressed again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ctx, "Unable to save keepers", Toast.LENGTH_LONG).show();
                    }
                });
            }
        };

        FPNetwork dn = new FPNetwork(FPNetwork.P1Server, "configureDraft", callbackInterface, this);
        dn.post(params);
    }



    /**
     * Joins the strings with commas and no spaces; an empty list gives an empty string.
     */
    public String stringListToCSV(ArrayList<String> strings) {
        String ids = "";

        for (String s: strings) {
            if (ids.isEmpty()) {
                ids += s;
            } else {
                ids += "," + s;
            }
        }

        return ids;
    }

    /**
     * Registers for the reload and displayevent actions again after a pause has unregistered them.
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    public void onResume() {
        super.onResume();

        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"), Context.RECEIVER_NOT_EXPORTED);
    }

    public void onPause() {
        super.onPause();
        // unregisterReceiver throws when the receiver is not registered; that exception is ignored
        // so it does not break the pause.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ignored) {

        }
    }

    /**
     * Back is consumed and does nothing, so the screen closes only through the menu items or
     * broadcastReceiver.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Either registered action ends the screen: it reports result code 999 to the caller,
     * dismisses any saving dialog and finishes, whether or not a save was in progress.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ((Activity) ctx).setResult(999);
            if (((KeepersTeamActivity) ctx).progressDialog != null) {
                ((KeepersTeamActivity) ctx).progressDialog.dismiss();
            }
            finish();
        }
    };
}
