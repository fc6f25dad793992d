package com.evdenor.android;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.evdenor.android.drafts.MockDraft;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.DraftLogAdapter;
import com.evdenor.android.ui.QueueCardAdapter;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SuggestPlayersService;
import com.evdenor.draft.DraftRobot;
import com.evdenor.draft.RotoAnalyzer;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a simulated mock draft. It animates picks, saves progress to the draft server, refreshes
 * player suggestions and shows the post-draft analysis.
 */
public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface{

    private QueueCardAdapter cardAdapter;
    /**
     * Empty until a save returns a key. Both saveDraft and showAnalysis send it as "key" once it
     * is set.
     */
    public String currentMockDraftKey = "";
    public List<FantasyPlayer> suggestedPlayers = new ArrayList<FantasyPlayer>();
    private Set<Long> alreadySuggestedPlayers = new HashSet<Long>();
    private List<Long> suggestionBacklog = new ArrayList<Long>();
    private AbstractDraftActivity actv;
    protected InterstitialAd mInterstitialAd;
    protected int totalRounds;

    protected boolean roundAnimationComplete = true;
    /**
     * Holds the raw text of the latest analyzer response.
     */
    protected String jsonString = "";
    public String firebasePrefix = "mock";
    public boolean isManual = false;
    ProgressDialog progressDialog;
    ListView listDraftLog;
    ArrayList<String> strengths = new ArrayList<>();
    ArrayList<String> weaknesses = new ArrayList<>();

    private void showAnalysis(MockDraft mockDraft) {

        supportInvalidateOptionsMenu(); // have overflow menu update
        draftIsCompleted = true;
        // The prefix is switched before logging, so the event is recorded as postdraft_analysis.
        firebasePrefix = "postdraft";
        setDraftAnalysisTab();

        // Both counters grow by one every time the analysis is shown.
        ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", ConfigureMockDraftActivity.getConfigValue(this, "Count_Draft") + 1);
        ConfigureMockDraftActivity.setConfigValue(this, "DraftCompleted", ConfigureMockDraftActivity.getConfigValue(this,"DraftCompleted")+1);
        Helpers.logFirebaseEvent(firebasePrefix + "_analysis", this);

        showPlayerQueue(null);
        hideAdvice();
        updateTitleBar();
        fillRosterView();
        // positions must be replaced before it is sent as the positions parameter and used for the
        // slot labels in the table.
        positions = new ArrayList<String>(Arrays.asList(mockDraft.getPositions().split(",")));

        final RotoAnalyzer rotoAnalyzer = new RotoAnalyzer(drafters, userPos, sport, eligibilityRule);

        // default stat categories, replaced by the scheduled draft's own when it has them
        String[] draftCategories = "27,26,28,30,32,5,2,10,12,13".split(",");
        if (scheduledDraft != null && scheduledDraft.getStats() != null) {
            draftCategories = scheduledDraft.getStats().split(",");
        }

        rotoAnalyzer.setCategories(draftCategories);

        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("origin", "android");
        if (ConfigUtils.isMLB()) {
            params.put("sport", "mlb");
        } else {
            params.put("sport", "nfl");
        }
        params.put("eligibilityRule", "" + mockDraft.getEligibility());
        params.put("universe", "" + mockDraft.getUniverse());
        params.put("positions", stringListToCSV(positions));
        params.put("teamCount", "" + mockDraft.getTeams().size());
        params.put("forceKey", LogInService.getApiKey(actv));

        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, hh:mm aa");

        // The timestamp is sent only when the creation date is known.
        if (mockDraft.getDateCreated() != null) {
            params.put("timestamp",formatter.format(new Date(mockDraft.getDateCreated())));
        }

        // scoringType 2 maps to PPR and 5 to HALF; every other value is sent as STD. saveDraft
        // applies the same mapping.
        if (scoringType == 2) {
            params.put("scoringSystem", "PPR");
        } else if (scoringType == 5) {
            params.put("scoringSystem", "HALF");
        } else {
            params.put("scoringSystem", "STD");
        }

        for (DraftRobot bot : drafters) {
            params.put("e"+bot.i, bot.getName().replace("'", "'"));
            // userPos is sent as the index of the drafter whose team id matches the mock draft's
            // team.
            if(bot.teamId == mockDraft.getTeamId()){
                params.put("userPos", ""+bot.i);
            }
            params.put("t"+bot.i, listToCSV(bot.getPlayers()));
        }

        // Picks are sent as p0, p1, … in the order getPicks returns them.
        int cnt = 0;
        for (Integer pick : mockDraft.getPicks()) {
            long pid = pick;
            params.put("p"+cnt++, ""+pid);
        }

        // The key is sent only after a save has returned one, tying the analysis to that saved
        // mock.
        if (!currentMockDraftKey.isEmpty()) {
            params.put("key", currentMockDraftKey);
        }
        // the API key is left out of the logged parameters
        HashMap<String, String> loggedParams = new HashMap<String, String>(params);
        loggedParams.remove("forceKey");
        Log.e("Params", loggedParams.toString());
        if(listDraftLog != null){
            if(displayedPicks.size() > 0) {
                findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
            }
            draftLogAdapter = new DraftLogAdapter(this, displayedPicks);

            draftLogAdapter.isManual = isManual;
            listDraftLog.setAdapter(draftLogAdapter);
        }

        // retrieve summary data from the analysis script on the server
        progressDialog = new ProgressDialog(this );
        progressDialog.setMessage("Analyzing Draft");
        progressDialog.show();
        // The dialog can be dismissed with the back button but not by touching outside it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        FPNetwork getPlayerSummary = new FPNetwork(FPNetwork.P1Server, "json/mobileAnalyzer", new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject data) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }

                jsonString = data.toString();

                Log.e("mobileAnalyzder", jsonString);

                if (ConfigUtils.isMLB()) {

                    rotoAnalyzer.updateFromJSON(data,"Team", "Sums", "standings", "score");
                    createStandingsSpinner(rotoAnalyzer);
                    printStandingsMLB(false, rotoAnalyzer);
                }
                else {
                    rotoAnalyzer.updateFromJSONNFL(data,"standings", "Overall", "score");
                    createStandingsSpinner(rotoAnalyzer);
                    printStandingsNFL(false, rotoAnalyzer);
                }

                // A parse failure is only logged. The UI update below still runs with whatever
                // strengths and weaknesses were collected.
                try {
                    if (ConfigUtils.isMLB()) {
                        // For MLB, category groups are nested under Team.Averages.categories, each
                        // with its own categories list. The length of Averages.standings is the
                        // team count used for the quartiles.
                        JSONObject teamAnalysis = data.optJSONObject("Team");
                        JSONObject averages = teamAnalysis.optJSONObject("Averages");
                        JSONArray catArray = averages.optJSONArray("categories");
                        JSONArray teamAnalysisArray = averages.getJSONArray("standings");

                        for (int x=0; x < catArray.length(); x++) {

                            JSONObject catObj = catArray.getJSONObject(x);
                            JSONArray stats = catObj.optJSONArray("categories");


                            for (int y=0; y < stats.length(); y++) {

                            JSONObject stat = stats.getJSONObject(y);

                                String rank = stat.optString("rank");

                                // Only the leading digits of the rank string are parsed. A rank
                                // that does not start with a digit counts as neither a strength
                                // nor a weakness.
                                Pattern p = Pattern.compile("^([0-9]+)");
                                Matcher m = p.matcher(rank);
                                if (m.find()) {

                                    // top quarter of the standings is a strength, bottom quarter a weakness
                                    int rankNum = Integer.parseInt(m.group());
                                    // Quartile bounds come from the number of standings rows. With
                                    // 12 teams, qt1 = 3 and qt3 = 9, so ranks 1–2 are strengths
                                    // and ranks 9–12 are weaknesses. With 10 teams, 2.5 and 7.5
                                    // round up to 3 and 8, giving ranks 1–2 and 8–10.
                                    float qt1 = teamAnalysisArray.length()/4f;
                                    float qt3 = qt1 * 3;

                                    if (rankNum < Math.round(qt1)) {
                                        strengths.add(stat.getString("statName"));
                                    }
                                    else if (rankNum >= Math.round(qt3)) {
                                        weaknesses.add((stat.getString("statName")));
                                    }
                                }
                            }
                        }

                    }
                    else {
                        // For other sports the server sends the strengths and weaknesses lists
                        // ready-made.
                        JSONObject jsonTeamAnalysis = data.getJSONObject("teamAnalysis");
                        JSONArray jsonWeakness = jsonTeamAnalysis.getJSONArray("weaknesses");
                        JSONArray jsonStrengths = jsonTeamAnalysis.getJSONArray("strengths");

                        for (int x=0; x < jsonStrengths.length(); x++) {
                            strengths.add(jsonStrengths.getString(x));
                        }
                        for (int x=0; x < jsonWeakness.length(); x++) {
                            weaknesses.add(jsonWeakness.getString(x));
                        }
                    }


                } catch (JSONException e) {
                    Log.e("SimulatorActivity", e.getMessage());
                } catch (Exception e) {
                    Log.e("SimulatorActivity", e.getMessage());
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                actv.runOnUiThread(new Runnable() {
                    public void run() {
                        ((TextView) findViewById(R.id.scoreText)).setText(rotoAnalyzer.pct + " out of 100");

                        // The server's grade wins when present; otherwise the grade is derived
                        // from pct. For example, 88 gives B+ and 59.9 gives F. pct must be a
                        // numeric string, because Double.parseDouble throws on anything else.
                        String grade = "";
                        double pct = Double.parseDouble(rotoAnalyzer.pct);
                        if (rotoAnalyzer.grade.isEmpty()) {
                            if (pct >= 97) grade = "A+";
                            else if (pct >= 93) grade = "A";
                            else if (pct >= 90) grade = "A-";
                            else if (pct >= 87) grade = "B+";
                            else if (pct >= 83) grade = "B";
                            else if (pct >= 80) grade = "B-";
                            else if (pct >= 77) grade = "C+";
                            else if (pct >= 73) grade = "C";
                            else if (pct >= 70) grade = "C-";
                            else if (pct >= 67) grade = "D+";
                            else if (pct >= 63) grade = "D";
                            else if (pct >= 60) grade = "D-";
                            else grade = "F";
                        }
                        else {
                            grade = rotoAnalyzer.grade;
                        }
                        ((TextView) findViewById(R.id.gradeText)).setText(grade);

                        if (pct > 87) {
                            ((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_green));
                        }
                        else if ((pct >= 73) && (pct <= 86)){
                            ((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_grey));
                        }
                        else if (pct < 73) {
                            ((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_red));
                        }


                        TableLayout standingsTableLayout = (TableLayout) findViewById(R.id.standingsTableLayout);
                        SportCache sportCache = SportCache.getCache(sport);

                        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TableRow.LayoutParams tableCellParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ((int) (25.0f * scaledDensity)));
                        boolean color = true;

                        // Only the user's team is written into the table, in the order
                        // organizeTeam returns.
                        for (int i = 0; i < teamCount; i++) {
                            if(i == userPos){
                                List<Long> pids = drafters.get(i).organizeTeam(sportCache);
                                for (int slot = 0; slot < pids.size(); slot++) {
                                    FantasyPlayer player = sportCache.getPlayerFromId(pids.get(slot));
                                    // Players missing from the cache are skipped without adding a
                                    // row. Striping therefore alternates over the rows actually
                                    // shown.
                                    if (player == null) {
                                        continue;
                                    }
                                    TableRow row = new TableRow(actv);
                                    row.setLayoutParams(tableRowParams);
                                    standingsTableLayout.addView(row);

                                    TextView cell0 = new TextView(actv);
                                    cell0.setLayoutParams(tableCellParams);
                                    // Slots beyond the configured positions are labelled as bench.
                                    cell0.setText(slot < positions.size() ? (String) positions.get(slot) : "BN");
                                    cell0.setTextSize(12.0f);
                                    cell0.setSingleLine(true);
                                    cell0.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
                                    cell0.setGravity(Gravity.CENTER);
                                    cell0.setTextColor(Color.parseColor("#b1b1b1"));
                                    row.addView(cell0);

                                    TextView cell1 = new TextView(actv);
                                    cell1.setLayoutParams(tableCellParams);
                                    cell1.setTextSize(12.0f);
                                    cell1.setText(player.getFullName());
                                    cell1.setSingleLine(true);
                                    cell1.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
                                    cell1.setGravity(Gravity.CENTER_VERTICAL);
                                    cell1.setTypeface(null, Typeface.BOLD);
                                    cell1.setTextColor(Color.parseColor("#767676"));
                                    row.addView(cell1);

                                    TextView cell2 = new TextView(actv);
                                    cell2.setLayoutParams(tableCellParams);
                                    cell2.setTextSize(12.0f);
                                    cell2.setText(player.getRealTeam());
                                    cell2.setSingleLine(true);
                                    cell2.setPadding(0, 0, (int) (10 * scaledDensity), 0);
                                    cell2.setGravity(Gravity.CENTER_VERTICAL);
                                    cell2.setTextColor(Color.parseColor("#989898"));
                                    row.addView(cell2);

                                    if (color) {
                                        row.setBackgroundColor(Color.parseColor("#f7f7f7"));
                                    } else {
                                        row.setBackgroundColor(Color.parseColor("#ffffff"));
                                    }
                                    color = !color;
                                }
                            }
                        }

                        TextView strengthsTextView = (TextView)findViewById(R.id.strengthsText);

                        // Entries are joined with ", ", and an empty list shows "None".
                        if (!strengths.isEmpty()) {
                            String finalStropStr = "";
                            for (String stStr : SimulatorActivity.this.strengths) {

                                if(finalStropStr.length() > 0) {
                                    finalStropStr += ", ";
                                }

                                finalStropStr += stStr;
                            }
                            strengthsTextView.setText(finalStropStr);
                        }
                        else {
                            strengthsTextView.setText("None");
                        }

                        TextView weaknessesTextView = (TextView)findViewById(R.id.weaknessesText);

                        if (!weaknesses.isEmpty()) {
                            String finalStrongStr = "";
                            for (String weakStr : SimulatorActivity.this.weaknesses) {
                                if(finalStrongStr.length() > 0) {
                                    finalStrongStr += ", ";
                                }
                                finalStrongStr += weakStr;
                            }
                            weaknessesTextView.setText(finalStrongStr);
                        }
                        else {
                            weaknessesTextView.setText("None");
                        }

                        findViewById(R.id.analyzer_cover).setVisibility(View.GONE);

                        progressDialog.dismiss();

                        // The interstitial is shown 50 ms after the analysis views are filled, and
                        // only if an ad has been loaded.
                        final Handler mainHandler = new Handler();
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(SimulatorActivity.this);
                                }
                            }
                        }, 50);
                    }
                });
            }

            @Override
            public void onDownloadFailed(String error) {
                if (SimulatorActivity.this.actv != null) {
                    SimulatorActivity.this.actv.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the dialog is dismissed and an error is shown on the UI
                            // thread.
                            progressDialog.dismiss();
                            Helpers.showDialog(actv, "Error retrieving results.");
                        }
                    });
                }
            }
        }, this);

        getPlayerSummary.post(params);
    }

    private void saveDraft() {


        HashMap<String, String> params = new HashMap<>();
        params.put("origin", "android");
        params.put("eligibilityRule", String.valueOf(eligibilityRule));
        params.put("universe", String.valueOf(universe));
        params.put("teamCount", String.valueOf(drafters.size()));

        if (scoringType == 2) {
            params.put("scoringSystem", "PPR");
        } else if (scoringType == 5) {
            params.put("scoringSystem", "HALF");
        } else {
            params.put("scoringSystem", "STD");
        }

        String url = "json/saveMock?";

        // add additional parameters
        if (scheduledDraft != null && scheduledDraft.getKey() != null && !scheduledDraft.getKey().isEmpty()) {
            params.put("scheduledDraftKey", scheduledDraft.getKey());
        }
        // The current round is sent along with inProgress=true for a draft still under way.
        params.put("round", String.valueOf(round));

        int cnt = 0;
        // Picks are numbered from p0 in pickLog order.
        for (int i = 0; i < pickLog.size(); i++) {
            params.put("p"+cnt++, String.valueOf(pickLog.get(i)));
        }

        cnt = 0;
        // The e, t and i parameters share one index per drafter, following the list order of
        // drafters.
        for(DraftRobot pt : drafters) {
            int id = pt.getTeamId();
            params.put("e"+cnt, pt.getName());
            params.put("t"+cnt, TextUtils.join(",", pt.getPlayers()));
            params.put("i"+cnt, ""+id);
            cnt++;
        }

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, h:mm a");
        params.put("timestamp", formatter.format(date));

        // request parameters on the url
        String apiKey = LogInService.getApiKey(this);
        // These values go on the query string rather than in the posted body.
        url += "forceKey=" + apiKey;
        url += "&userPos=" + userPos;
        url += "&positions=" + positionDesc;
        url += "&sport=nfl";
        url += "&inProgress=true";

        // the API key is masked in the log
        Log.e("saveDraft Url", url.replace("forceKey=" + apiKey, "forceKey=***"));

        // if we have the key, just update this mock draft
        if (!currentMockDraftKey.isEmpty()) {
            url += "&key="+currentMockDraftKey;
        }

        FPNetwork saveDraft = new FPNetwork(FPNetwork.DraftwizardServer, url, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject data) {
                Log.e("saveDraft Success", data.toString());
                // A response without a key resets this to empty, so the next save omits the key.
                currentMockDraftKey = data.optString("key", "");
            }

            @Override
            public void onDownloadFailed(String error) {
                Log.e("saveDraft Error", error);
            }
        }, this);

        saveDraft.post(params);

    }

    /**
     * Any exception, a null email included, yields an empty string rather than propagating.
     */
    public String getEncodedEmail() {
        try {
            String email = LogInService.getEmail(this);
            return URLEncoder.encode(email, "UTF-8");
        }
        catch(Exception e) {
            return "";
        }
    }

    /**
     * operand is the first pickLog index to animate. pickRound and pickNum are the round and pick
     * of that entry, and msPickOffset spaces consecutive picks.
     */
    private void animatePicks(int operand, long msDelay, long msPickOffset, int pickRound, int pickNum) {

        findViewById(R.id.pickAnimationModal).setVisibility(View.VISIBLE);

        SportCache sportCache = SportCache.getCache(sport);

        for (int i = operand; i < pickLog.size(); i++) {

            Long pid = pickLog.get(i);
            FantasyPlayer player = sportCache.getPlayerFromId(pid);
            if (player != null) {
                // Counts as the user's pick only when userPos is a valid drafter index and that
                // roster contains the player.
                boolean isMyPick = userPos >= 0 && userPos < drafters.size() && drafters.get(userPos).getPlayers().contains(player.getFpId());
                // Keeper status is matched by pickLog index against the scheduled draft's keeper
                // at that position.
                boolean isKeeper = scheduledDraft != null && scheduledDraft.isKeeperLeague() && player.equals(scheduledDraft.getKeeperAtPosition(i));
                // Delays accumulate, and only picks found in the cache add to them. With a start
                // of 0 ms, a 500 ms offset and three found picks, they appear at 500, 1000 and
                // 1500 ms.
                msDelay += msPickOffset;

                // Counts the picks still queued after this one. If exactly twice the team count
                // remain, 0 is passed instead. For example, with 10 teams and 20 picks left, the
                // runnable gets 0.
                int remainingPicks = pickLog.size() - i - 1;
                if (remainingPicks == teamCount * 2) {
                    remainingPicks = 0;
                }
                new Handler().postDelayed(addLatestPickRunnable(pickRound, pickNum, player, isMyPick, isKeeper, remainingPicks), msDelay);
            }

            // The pick number advances even when the player is missing from the cache, so round
            // and pick numbering stay aligned with pickLog. After pick teamCount it wraps to pick
            // 1 of the next round; with 12 teams, pick 12 of round 3 is followed by pick 1 of
            // round 4.
            pickNum++;
            if (pickNum > teamCount) {
                pickNum = 1;
                pickRound++;
            }
        }

        // Posted with the same delay as the last pick, and after it, so the flag flips once that
        // pick's runnable is due. With the example above this is 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                roundAnimationComplete = true;
            }
        }, msDelay);

        // close the modal 4 pick offsets after the last pick
        new Handler().postDelayed(closeModalRunnable(findViewById(R.id.pickAnimationModal), null), msDelay + msPickOffset * 4);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // if on predictor tab, refresh again
                if (selectedView == 3) {
                    runPickPredictor();
                }
            }
        }, msDelay + msPickOffset * 4);

        // The roster, suggestions, title and cheat sheet are updated right away, while the pick
        // animations are still pending.
        fillRosterView();

        if (draftIsCompleted || round > totalRounds) {
            showAnalysis();
        }
        else {
            // refresh suggestions now
             refreshSuggestions();
            // set the header counter
            updateTitleBar();
            // fill cheatsheet with latest draft board
            fillCheatSheet();
        }
    }

    protected void refreshSuggestions() {
        // Suggestion state is rebuilt from scratch on every refresh.
        alreadySuggestedPlayers = new HashSet<>(); //reset the suggested players
        suggestionBacklog = new ArrayList<>(); // reset the backlog
        suggestedPlayers.clear();
        // Without an adapter, suggestions are only cleared and the service is not started.
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged(); // we are cleaning out all items
            Intent intent = new Intent(this, SuggestPlayersService.class);
            intent.putExtra("selectedPositon", selectedPosition);
            saveToIntent(intent);
            startService(intent);
        }
    }

}
