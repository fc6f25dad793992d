package com.evdenor.android;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.evdenor.android.databinding.ActivityNewSimulatorBinding;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.DraftLogAdapter;
import com.evdenor.android.ui.QueueCardAdapter;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.evdenor.stats.ZeileProjections;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SimulatorActivity extends AbstractDraftActivity  implements FPPlayerCardDraftInterface {
    protected static final Logger log = Logger.getLogger();

    ActivityNewSimulatorBinding binding;

    private QueueCardAdapter cardAdapter;

    ListView listDraftLog;

    protected InterstitialAd mInterstitialAd;

    public List<FantasyPlayer> suggestedPlayers = new ArrayList<>();
    private String ecrPositions = "";

    private List<String> rankingsPositions;
    private List<DraftRankings> rankingsList;
    private DraftRankings displayedRankings;
    private List<String> statNames;
    private List<Integer> statCodes;
    private int statCodeSort;

    public float screenDensity = 0;


    private SharedPreferences preferences;

    protected int totalRounds;

    public SimulatorView simView = SimulatorView.STATS;
    public boolean isManual = false;

    public enum SimulatorView {
        EXPERT,
        PROJECTIONS,
        STATS
    }


    protected void addPositionFiltersViews(String positionFilters) {
        LinearLayout positionLL = (LinearLayout) findViewById(R.id.position_ll);
        positionLL.removeAllViews();

        String[] positionsList = positionFilters.split(",");{
            ArrayList<String> splitPositionFiltersList = new ArrayList<>();

            // Keeps only filters the league actually rosters, plus "overall" in any case. Entries
            // are kept in their listed order.
            for (String _pos: positionsList) {
                if (positions.contains(_pos)){
                    splitPositionFiltersList.add(_pos);
                } else if (_pos.equalsIgnoreCase("overall")){
                    splitPositionFiltersList.add(_pos);
                }
            }

            if (ConfigUtils.isNFL()){
                splitPositionFiltersList = swapDSTandKickerPositionFilter(splitPositionFiltersList);
            }


            // For MLB leagues whose positions contain neither SP nor RP, both pitcher filters are
            // still appended at the end.
            if ((!positions.contains("SP") && !positions.contains("RP")) && ConfigUtils.isMLB()){
                if (!splitPositionFiltersList.contains("SP")){
                    splitPositionFiltersList.add("SP");
                }
                if (!splitPositionFiltersList.contains("RP")){
                    splitPositionFiltersList.add("RP");
                }
            }

            // screenDensity must be set before the dp-to-pixel sizes below are computed.
            setScreenDensity();

            for(String thePos : splitPositionFiltersList){
                // Only the exact string "Overall" is shown as "ALL". The click handler and the
                // highlight check both use this label, so the selected position must be stored as
                // "ALL" for it to highlight.
                String posLabel = thePos.equals("Overall")? "ALL" : thePos;
                RelativeLayout rl = new RelativeLayout(this);
                rl.setTag(thePos+"");

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

                llp.setMargins((int)(4 * screenDensity),0, (int)(4 * screenDensity),0);

                rl.setLayoutParams(llp);

                TextView pos = new TextView(this);
                pos.setLayoutParams(llp);
                pos.setText(posLabel);
                pos.setSingleLine(true);
                pos.setTextSize(16);
                pos.setGravity(Gravity.CENTER);
                pos.setTypeface(null, Typeface.BOLD); // Main Position title

                pos.setTextColor(posLabel.equals(selectedPosition) ? Color.BLACK : Color.LTGRAY);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    // Fixed 50 dp button width, e.g. 100 px at density 2.0. Labels are forced to a
                    // single line within it.
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                positionLL.addView(pos);

                final String thePosLabel = posLabel;
                pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changePositionFilter(thePosLabel);

                        refreshSuggestions();
                    }
                });
                checkPositionLLSize();
            }
        }
    }

    private void checkToDisplayAds() {
        AdView adView = (AdView) findViewById(R.id.adView);

        if(ConfigUtils.isPremium(this)){
            adView.setVisibility(View.GONE);
            findViewById(R.id.adViewSeparator).setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Interstitials are only considered once five or more drafts have been completed;
            // banner ads above load regardless.
            int totalCompletedDrafts = ConfigureMockDraftActivity.getConfigValue(this, "DraftCompleted");

            if (totalCompletedDrafts >= 5) {
                // With no stored time this fixed fallback is used; whether the first check passes
                // then depends only on how far it lies behind the device clock.
                long timeInMillis = preferences.getLong("last_ad_show", 1487808124000L);
                Date lastShown = new Date(timeInMillis);
                // Milliseconds to whole seconds, e.g. a 400,500 ms gap gives 400 s, which passes
                // the 360 s test. If the clock moved backwards the gap is negative and no ad is
                // requested until it catches up.
                long differenceSeconds = (System.currentTimeMillis() - lastShown.getTime()) / 1000;

                //360 seconds = 6 minutes
                if (differenceSeconds > 360) {
                    requestNewInterstitial();
                    lastShown = new Date();

                    // The timestamp is saved when the load is requested, not when an ad loads or
                    // shows, so a failed load still starts a new 6-minute wait.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("last_ad_show", lastShown.getTime());
                    editor.commit();
                }
            }
        }
    }

    /**
     * Works on a copy, so the caller's list is not reordered. The swap happens only when both DST
     * and K are present, matched case-insensitively, e.g. [QB, DST, K] becomes [QB, K, DST]. If a
     * name repeats, its last index is used.
     */
    private ArrayList<String> swapDSTandKickerPositionFilter(ArrayList<String> splitPositionFiltersList){

        ArrayList<String> positionSorted = new ArrayList<String>(splitPositionFiltersList) ;

        if (ConfigUtils.isNFL() && splitPositionFiltersList != null && splitPositionFiltersList.size() > 0){
            //reposition DST and K if they are in the system
            int indexOfDst = -1;
            int indexOfK = -1;
            for (int idx = 0; idx < splitPositionFiltersList.size(); idx++){
                String pos = splitPositionFiltersList.get(idx);
                if (pos.toUpperCase().equals("DST")){
                    indexOfDst = idx;
                } else if (pos.toUpperCase().equals("K")){
                    indexOfK = idx;
                }
            }
            if (indexOfDst != -1 && indexOfK != -1){
                Collections.swap(positionSorted, indexOfDst, indexOfK);
            }
        }

        return positionSorted;
    }

    private void loadDraftViews() {

        SportCache cache = SportCache.getCache(sport);

        // Without a positive round count from the scheduled draft, one round per roster position
        // is assumed.
        if (this.scheduledDraft != null && this.scheduledDraft.getTotalRounds() > 0){
            totalRounds = this.scheduledDraft.getTotalRounds();
        } else {
            totalRounds = positions.size();
        }

        if (findViewById(R.id.buttonRefresh) != null){
            findViewById(R.id.buttonRefresh).setVisibility(View.GONE);
        }

        updateTitleBar();

        fillRecyclerView();

        final Spinner v = (Spinner) findViewById(R.id.viewSpinner);

        String[] viewItems;
        viewItems = new String[]{"Expert Voting", ConfigUtils.CURRENT_YEAR + " Proj.", ConfigUtils.LAST_YEAR +" Stats"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(SimulatorActivity.this, R.layout.spinner_item, viewItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        v.setAdapter(adapter);
        v.setSelection(0);
        // Spinner positions follow the viewItems order: 0 expert, 1 projections, 2 stats.
        // Reordering viewItems means changing this mapping too.
        v.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (ConfigUtils.isMLB()){
                    if (position == 0) {
                        simView = SimulatorView.EXPERT;
                    } else if (position == 1) {
                        simView = SimulatorView.PROJECTIONS;
                    } else {
                        simView = SimulatorView.STATS;
                    }
                } else {
                    if (position == 0) {
                        simView = SimulatorView.EXPERT;
                    } else if (position == 1) {
                        simView = SimulatorView.PROJECTIONS;
                    } else {
                        simView = SimulatorView.STATS;
                    }
                }
                // Cards render according to simView, so they are redrawn after every change.
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        List<CheatSheet> sheets = SportCache.getCache("nfl").getCheatSheets(this);
        List<String> ecrCusStrs = new ArrayList<>();
        ecrCusStrs.add("ECR");
        // "ECR" occupies spinner index 0, so spinner index i+1 maps to sheets.get(i).
        for (int i = 0; i < sheets.size(); i++) {
            ecrCusStrs.add(sheets.get(i).getTitle());
        }
        Spinner csv = (Spinner) findViewById(R.id.csSpinner);
        ArrayAdapter<String> csvAdapter = new ArrayAdapter<>(SimulatorActivity.this, R.layout.spinner_item, ecrCusStrs);
        csvAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        csv.setAdapter(csvAdapter);
        csv.setSelection(0);
        csv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selectECR();
                } else {
                    // Shift back by one for the leading "ECR" entry, e.g. position 2 selects
                    // sheets.get(1).
                    selectCheatSheet(sheets.get(position-1));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        fillRosterView();

        //start the timer loop if this is our first time in
        if (allowsDrafting() && this.pickLog.size() == 0){
            startTimer();
        }

        rankingsPositions = new ArrayList<>();
        rankingsList = new ArrayList<>();
        displayedRankings = null;
        ecrPositions = cache.getPositions(true);

        if (ConfigUtils.isNFL()){
            if(!positions.contains("DST")){
                // Only entries preceded by a comma are removed, e.g. "QB,K,DST" becomes "QB,K".
                ecrPositions = ecrPositions.replace(",DST", "");
            }

            if(!positions.contains("K")){
                ecrPositions = ecrPositions.replace(",K", "");
            }

            if (ConfigUtils.isNFL() && (positions.contains("IDP") || positions.contains("DB")
                    || positions.contains("DL") || positions.contains("LB") || positions.contains("DE") || positions.contains("DT")
                    || positions.contains("CB") || positions.contains("S"))
                    ) {
                // Any defensive slot in the league adds all four defensive groups to the ECR
                // position list.
                ecrPositions += ",DL,LB,DB,IDP";
            }
        }


        // Get ECR or cheat sheet
        if (!MyRankingsActivity.useECR(this)) {
            CheatSheet cs = MyRankingsActivity.getSelectedCheatSheet(this);

            if (cs != null) {
                for (DraftRankings tr : cs.getRankings()) {
                    // Cheat-sheet rankings are added first and deduplicated by position. The ECR
                    // loop below skips positions already present, so a cheat sheet's rankings take
                    // precedence over ECR for that position.
                    if (rankingsPositions.contains(tr.getPositionFilter() + " Rankings")) continue;
                    rankingsList.add(tr);
                    rankingsPositions.add(tr.getPositionFilter() + " Rankings");
                }
            }
        }

        // Clear the linearlayout

        LinearLayout positionLL = (LinearLayout) findViewById(R.id.position_ll);
        positionLL.removeAllViews();

        String[] pos_arr = ecrPositions.split(",");{
            ArrayList<String> splitPositionFiltersList = new ArrayList<>();

            for (String _pos: pos_arr) {
                if (positions.contains(_pos)){
                    splitPositionFiltersList.add(_pos);
                } else if (_pos.equalsIgnoreCase("overall")){
                    splitPositionFiltersList.add(_pos);
                }
            }


            if ((!positions.contains("SP") && !positions.contains("RP")) && ConfigUtils.isMLB() ){
                if (!splitPositionFiltersList.contains("SP")){
                    splitPositionFiltersList.add("SP");
                }
                if (!splitPositionFiltersList.contains("RP")){
                    splitPositionFiltersList.add("RP");
                }
            }

            if (ConfigUtils.isNFL()){
                splitPositionFiltersList = swapDSTandKickerPositionFilter(splitPositionFiltersList);
            }
            setScreenDensity();

            for(String thePos : splitPositionFiltersList){
                String posLabel = thePos.equals("Overall")? "ALL" : thePos;
                RelativeLayout rl = new RelativeLayout(this);
                rl.setTag(thePos+"");

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

                llp.setMargins((int)(4 * screenDensity),0, (int)(4 * screenDensity),0);

                rl.setLayoutParams(llp);

                TextView pos = new TextView(this);
                pos.setLayoutParams(llp);
                pos.setText(posLabel);
                pos.setSingleLine(true);
                pos.setTextSize(16);
                pos.setGravity(Gravity.CENTER);
                pos.setTypeface(null, Typeface.BOLD); // Main Position title

                pos.setTextColor(posLabel.equals(selectedPosition) ? Color.BLACK : Color.LTGRAY);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    pos.setLayoutParams(new RelativeLayout.LayoutParams((int)(50 * screenDensity), RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                positionLL.addView(pos);

                final String thePosLabel = posLabel;
                pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changePositionFilter(thePosLabel);

                        refreshSuggestions();
                    }
                });
                checkPositionLLSize();
            }
        }

        //build a list from the position list that we have rankings for, in the order of the ecrPositions
        for (String pos: ecrPositions.split(",")) {
            if (rankingsPositions.contains(pos + " Rankings")) continue;
            if (cache.getEcr(pos, scoringType) != null) {
                rankingsList.add(cache.getEcr(pos, scoringType));
                rankingsPositions.add(pos + " Rankings");
            }
        }

        rankingsList = getSimulatorRankings(rankingsList);

        //select the displayed rankings
        if (displayedRankings == null && selectedRankingsIdx < rankingsList.size()) {
            displayedRankings = rankingsList.get(selectedRankingsIdx);
            ((TextView) findViewById(R.id.buttonRankings)).setText(displayedRankings.getPositionFilter());
        }

        statCodes = new ArrayList<>();
        statNames = new ArrayList<>();
        statCodeSort = -1;
        statNames.add("Rank");
        statCodes.add(-1);
        for (int sc : getBattingCategories()) {
            // The sort index counts entries in statNames, where index 0 is "Rank" (code -1). The
            // check runs before the name is added, so it matches the slot this code would take.
            // Example: codes {3,7} and selectedSortIdx 2 gives statCodeSort 7. Index 0 leaves it
            // at -1.
            if (statNames.size() == selectedSortIdx) statCodeSort = sc;
            // Codes with no short name are left out of both lists, so statNames and statCodes stay
            // aligned index for index.
            if (sc >= ZeileProjections.SHORT_NAMES.length) continue;
            statNames.add(ZeileProjections.SHORT_NAMES[sc]);
            statCodes.add(sc);
        }
        for (int sc : getPitchingCategories()) {
            if (statNames.size() == selectedSortIdx) statCodeSort = sc;
            if (sc >= ZeileProjections.SHORT_NAMES.length) continue;
            statNames.add(ZeileProjections.SHORT_NAMES[sc]);
            statCodes.add(sc);
        }

        loadCheatSheets();
        showPlayerQueue(null);
        
        selectedView2 = 0;
        refreshSuggestions();

        if (ConfigUtils.isMLB()) {
            ((TextView) findViewById(R.id.roster_header_tv)).setText("AGE");
        } else if (ConfigUtils.isNFL()){
            findViewById(R.id.tvSort).setVisibility(View.GONE);
            findViewById(R.id.buttonSort).setVisibility(View.GONE);
            findViewById(R.id.imgSort).setVisibility(View.GONE);
        }

        //setup search autocomplete
        final LongSparseArray<FantasyPlayer> allPlayers = cache.getPlayers(this);

        // This local list shadows the field 'positions' from here on. It holds search labels, not
        // roster positions.
        final List<String> positions = new ArrayList<>();
        List<FantasyPlayer> players = new ArrayList<>();
        final DraftRankings overallRankings = SportCache.getCache("nfl").getEcr("Overall", 0);
        for (int i = 0; i < allPlayers.size(); i++){
            FantasyPlayer player = allPlayers.get(allPlayers.keyAt(i));
            if (player == null) continue;
            // Search offers only players in this sport and universe whose team is not "FA".
            if(player.isInUniverse(this.sport, this.getUniverse()) && !player.getRealTeam().equals("FA")){
                players.add(player);
            }
        }

        // Players absent from the overall rankings, or all players when those rankings are null,
        // get 999999 and sort last. Collections.sort is stable, so ties keep the ascending-key
        // order of the sparse array.
        Collections.sort(players, new Comparator<FantasyPlayer>(){
            @Override
            public int compare(FantasyPlayer a, FantasyPlayer b) {
                int aRank = 999999;
                int bRank = 999999;

                if(overallRankings != null)aRank = overallRankings.getPlayerIDs().indexOf(a.getFpId());
                if(aRank < 0) aRank = 999999;
                if(overallRankings != null)bRank = overallRankings.getPlayerIDs().indexOf(b.getFpId());
                if(bRank < 0) bRank = 999999;

                if(aRank < bRank) return -1;
                if(aRank > bRank) return 1;
                return 0;
            }});


        for(FantasyPlayer player : players) {
            positions.add(player.getNamePosTeam(getApplicationContext()));
        }
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<>
                (this, R.layout.player_dropdown_item, positions);
        final AutoCompleteTextView textView =
                (AutoCompleteTextView) findViewById(R.id.playerSearch);

        // One scaled pixel of gap, e.g. 3 px at a scale of 3.0.
        textView.setDropDownVerticalOffset((int) (1 * getScaledDensity())); // Small margin

        textView.setAdapter(autoCompleteAdapter);
        // Suggestions appear after a single typed character.
        textView.setThreshold(1);

        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The picked label is matched back by exact text. If two players share a label,
                // the one with the lowest key wins.
                for (int i=0; i < allPlayers.size(); i++) {
                    FantasyPlayer player = allPlayers.get(allPlayers.keyAt(i));
                    if (player != null && player.getNamePosTeam(getApplicationContext()).equals(textView.getText().toString())) {
                        log.info("found fpId: " + player.getFpId());
                        displayPlayerCard(player);
                        hideSearch();
                        break;
                    }
                }
            }
        });

        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearch();
            }
        });


        selectECR();
        initRosterTeamSpinner();

        if (listDraftLog != null) {
            if (displayedPicks.size() > 0){
                findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
            }



            // A fresh adapter is created on every load and shares displayedPicks, so later changes
            // to that list show after a notify.
            draftLogAdapter = new DraftLogAdapter(this, displayedPicks);
            draftLogAdapter.isManual = isManual;
            listDraftLog.setAdapter(draftLogAdapter);
        }

        ListView listDraftLogModal = (ListView) findViewById(R.id.listDraftLogModal);
        // The modal log is set up only when drafting is allowed.
        if(this.allowsDrafting() && listDraftLogModal != null) {
            draftLogAdapterModal = new DraftLogAdapter(this, this.displayedPicks);
            draftLogAdapterModal.isModal = true;
            draftLogAdapterModal.isManual = isManual;
            listDraftLogModal.setAdapter(draftLogAdapterModal);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // References are dropped after super.onDestroy() so the ad and the view binding are not
        // held past the activity.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        if (binding != null) {
            binding = null;
        }
    }

    private void requestNewInterstitial() {

        String adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id);

        // MLB uses its own interstitial ad unit
        if (ConfigUtils.isMLB()){
            adUnitId = getString(R.string.interstitial_before_analysis_ad_unit_id_mlb);
        }
        // Loading is asynchronous: mInterstitialAd stays null until onAdLoaded runs and is reset
        // to null on failure, so any reader must null-check it.
        InterstitialAd.load(this, adUnitId, new AdManagerAdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd =  interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }




    protected void refreshCards() {
        cardAdapter.notifyDataSetChanged();

    }

    private void adjustQueueHeight(){
        int totalItems = suggestedPlayers.size();
        int overviewDefaultHeight = 40;
        int playerCardHeight = 82;
        // 40 dp header plus 82 dp per suggested player, then scaled. Example: 3 players at a scale
        // of 2.0 gives (40+246)*2 = 572 px. With no suggestions, only the 40 dp header remains.
        int computedHeight = (overviewDefaultHeight+(playerCardHeight*totalItems));
        computedHeight = (int)(computedHeight*getScaledDensity());

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,computedHeight);
        View vw = findViewById(R.id.recyclerView);
        vw.setLayoutParams(linearParams);
    }

}
