package com.evdenor.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evdenor.android.simulator.SimulatorClockSettingsAdapter;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.Helpers;
import com.evdenor.draft.RotoAnalyzer;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

    private AbstractDraftActivity actv;
    LinearLayout clockSettingsLayout;
    LinearLayout draftSettingsLayout;
    TextView navClockText;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    protected String jsonString = "";
    public String firebasePrefix = "mock";

    /**
     * Receives the index of the tapped clock setting in the settings list.
     */
    public interface OnClockClickListener {
        void onClick(int position);
    }

    private void showStandings() {
        // Records the standings pane as the selected view. Every other pane is hidden so only the
        // standings fragment shows.
        selectedView = 3;
        findViewById(R.id.noInternetTv).setVisibility(View.GONE);
        findViewById(R.id.position_list_layout).setVisibility(View.GONE);
        findViewById(R.id.players_tabs).setVisibility(View.GONE);
        findViewById(R.id.playerQueueLayout).setVisibility(View.GONE);
        findViewById(R.id.rostersLayout).setVisibility(View.GONE);
        findViewById(R.id.draftLogLayout).setVisibility(View.GONE);
        findViewById(R.id.pickPredictorLayout).setVisibility(View.GONE);
        findViewById(R.id.analyzerLayout).setVisibility(View.GONE);
        findViewById(R.id.standings_fragment).setVisibility(View.VISIBLE);
    }

    protected void setDraftAnalysisTab() {
        // Clears existing tabs before adding these four, so repeated calls do not duplicate them.
        TabLayout layout = findViewById(R.id.tabIndicator);
        layout.removeAllTabs();
        // Swaps listeners so only postAnalysisTabListener reacts to the four tabs added below.
        layout.removeOnTabSelectedListener(defaultTabListener);
        layout.addTab(layout.newTab().setText("Grade"));
        layout.addTab(layout.newTab().setText("Standings"));
        layout.addTab(layout.newTab().setText("Rosters"));
        layout.addTab(layout.newTab().setText("Draft Log"));
        layout.addOnTabSelectedListener(postAnalysisTabListener);
    }

    TabLayout playerTabs;

    private void setPlayerTabs() {
        playerTabs = findViewById(R.id.players_tabs);
        playerTabs.addTab(playerTabs.newTab().setText("Suggested").setIcon(R.drawable.ic_bulb_icon));
        playerTabs.addTab(playerTabs.newTab().setText("Cheat Sheet").setIcon(R.drawable.ic_sheet));
        playerTabs.addTab(playerTabs.newTab().setText("Search").setIcon(R.drawable.ic_search_black_48dp));

        // Adding the first tab selects it before the listener below exists, so onTabSelected never
        // tints it. It is tinted blue here by hand.
        playerTabs.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP);

        playerTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon()!=null) tab.getIcon().setColorFilter(getResources().getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP);
                if (tab.getPosition()==0) {
                    playerTabSelectedView = 0;
                    showSuggestedPlayers();
                    hideSearch();
                } else if (tab.getPosition()==1) {
                    playerTabSelectedView = 1;
                    showCheatSheet();
                    hideSearch();
                } else if (tab.getPosition()==2) {
                    // Search does not update playerTabSelectedView, so the last Suggested or Cheat
                    // Sheet choice is kept.
                    menuSearchPlayer(null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon()!=null) tab.getIcon().setColorFilter(getResources().getColor(R.color.tab_grey), PorterDuff.Mode.SRC_ATOP);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void showCheatSheet() {
        // The cheat sheet header takes the "sticky" tag and the suggestions header gives it up.
        findViewById(R.id.csHeader).setVisibility(View.VISIBLE); // sticky
        findViewById(R.id.csHeader).setTag("sticky"); // sticky

        findViewById(R.id.layoutPlayers).setVisibility(View.VISIBLE);
        findViewById(R.id.players_tabs).setVisibility(View.VISIBLE);
        // Once the draft is completed, the queue is replaced by the analyzer panel.
        findViewById(R.id.playerQueueLayout).setVisibility(draftIsCompleted? View.GONE : View.VISIBLE);
        findViewById(R.id.analyzerLayout).setVisibility(draftIsCompleted? View.VISIBLE : View.GONE);
        findViewById(R.id.position_list_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.recyclerView).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewHeader).setTag(""); // not sticky
    }

    public void showSuggestedPlayers() {
        findViewById(R.id.position_list_layout).setVisibility(draftIsCompleted? View.GONE : View.VISIBLE);
        findViewById(R.id.players_tabs).setVisibility(View.VISIBLE);
        findViewById(R.id.playerQueueLayout).setVisibility(draftIsCompleted? View.GONE : View.VISIBLE);
        findViewById(R.id.analyzerLayout).setVisibility(draftIsCompleted? View.VISIBLE : View.GONE);
        findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
        findViewById(R.id.recyclerViewHeader).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewHeader).setTag(""); // not sticky
        // Exactly one header carries the "sticky" tag per view. Here it is the position list, and
        // the other two headers are cleared.
        findViewById(R.id.position_list_layout).setTag("sticky");

        findViewById(R.id.csHeader).setVisibility(View.GONE);
        findViewById(R.id.csHeader).setTag(""); // not sticky

        findViewById(R.id.layoutPlayers).setVisibility(View.GONE);
    }

    int last_time = 0;
    @Override
    public void setTimer(final int sec) {
        last_time = sec;
        if (navClockText!=null) {
            navClockText.setText("" + (sec/60)+":"+((sec%60<10)? "0":"")+(sec%60));
            navClockText.setVisibility(View.VISIBLE);
        }
        if (sec > 0){
            // count down once per second
            clockHandler.postDelayed(new Runnable(){
                public void run(){
                    setTimer(sec-1);
                }
            }, 1000L);
        } else {
            forcePick();
        }
    }

    private void initClockSettingsLayout() {
        clockSettingsLayout = findViewById(R.id.nav_draft_clock_layout);
        draftSettingsLayout = findViewById(R.id.nav_draft_settings_layout);

        final TextView currentClockText = (TextView) findViewById(R.id.current_clock_setting);

        final List<Integer> clockSettings = Arrays.asList(30, 60, 90, 120);
        // Defaults to position 1 (60 seconds) when the current clock matches none of the listed
        // settings, e.g. 0 or 45.
        int index = 1;
        for (int i = 0; i < clockSettings.size(); i++) {
            int setting = clockSettings.get(i);
            if (draftClock == setting) {
                index = i;
            }
        }

        currentClockText.setText(draftClock+" seconds");
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.clock_settings_rv);
        SimulatorClockSettingsAdapter adapter = new SimulatorClockSettingsAdapter(this, clockSettings, index, new OnClockClickListener() {
            @Override
            public void onClick(int position) {
                // Position indexes clockSettings. The choice is saved under "Clk" so turning the
                // switch back on restores it.
                draftClock = clockSettings.get(position);
                currentClockText.setText(String.valueOf(clockSettings.get(position)) + " seconds");
                ConfigureMockDraftActivity.setConfigValue(SimulatorActivity.this, "Clk", draftClock);
                // Restarts the countdown with the new clock length.
                startTimer();

                // The drawer may be absent, so the null check is needed before closing it.
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final Switch clockSwitch = findViewById(R.id.clock_switch);
        clockSwitch.setEnabled(true);
        clockSwitch.setChecked(true);

        // The listener is attached after setChecked(true), so the initial check does not restart
        // the timer. Switching on reloads the stored "Clk" value rather than the last list tap.
        // Switching off sets the clock to 0 and restarts the timer with it.
        clockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    draftClock = ConfigureMockDraftActivity.getConfigValue(SimulatorActivity.this, "Clk");
                    currentClockText.setText(draftClock+" seconds");
                    startTimer();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    draftClock = 0;
                    currentClockText.setText(draftClock+" seconds");
                    startTimer();
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        if (navigationView != null) {
            // Only wired when the drawer's NavigationView exists.
            View backView = (ImageView)navigationView.findViewById(R.id.ic_back_clock);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    draftSettingsLayout.setVisibility(View.VISIBLE);
                    clockSettingsLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    public void onDraftClockClick(View view) {
        // Swaps the drawer from the settings pane to the clock pane. The back arrow wired in
        // initClockSettingsLayout swaps them back.
        draftSettingsLayout.setVisibility(View.GONE);
        clockSettingsLayout.setVisibility(View.VISIBLE);
    }

    public void onDrawerGetHelp(View view) {
        // Build the dialog and set up the button click handlers
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Create main level of hierarchy
        TextView tv = new TextView(this);
        tv.setText("Help / Information");
        tv.setPadding(10, 10, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(20);
        builder.setCustomTitle(tv);

        // Create webview
        WebView wv = new WebView(this);
        wv.loadUrl("http:\\help.example/faq/android_mock_draft_mlb.html");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        builder.setView(wv);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        // Create AlertDialog and Show
        builder.show();
    }

    public void onNavigationRestartDraft(View view) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must choose Restart or Cancel.
        builder.setMessage("Are you sure you want to restart this draft?")
                .setCancelable(false)
                .setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With the default prefix the event name is "mockdraft_restart".
                        Helpers.logFirebaseEvent(firebasePrefix + "draft_restart", actv);
                        // Reuses the launching intent, so the new activity starts with the same
                        // extras plus fromRestart.
                        Intent intent = getIntent();
                        intent.putExtra("fromRestart", true);
                        finish();
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {

                    }
                });
        builder.show();
    }

    public void printStandingsNFL(boolean byStartOrBench, RotoAnalyzer rotoAnalyzer) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayoutStandings);
        // Clears earlier output so switching the spinner redraws instead of stacking sections.
        linearLayout.removeAllViews();

        // Titles and positions are parallel arrays and must keep the same length and order.
        // byStartOrBench gives two sections instead of one.
        String[] titles = {"Overall"};
        String[] positions = {"Overall"};
        if (byStartOrBench) {
            titles = new String[] {"Starters","Bench"};
            positions = new String[] {"Starters","Bench"};
        }

        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in scaled units, e.g. 15 at a scaledDensity of 2.0 is 30 px.
        paramsTextView.setMargins((int) (15 * scaledDensity), (int) (5 * scaledDensity), 0, (int) (5 * scaledDensity));

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String position = positions[i];

            try {
                // The JSON is parsed anew for each section, so a parse failure affects only that
                // iteration.
                JSONObject jsonObject = new JSONObject(jsonString);
                // Throws JSONException when "standings" is absent. The catch below then skips only
                // this section and draws nothing for it.
                jsonObject.getJSONObject("standings");

                rotoAnalyzer.updateFromJSONNFL(jsonObject, "standings", position, "score");


                // A ruler only goes between sections, never above the first one.
                if (i != 0) {
                    // add ruler
                    RelativeLayout ruler = new RelativeLayout(this);
                    ruler.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 1)));
                    ruler.setBackgroundColor(Color.parseColor("#dcdcdc"));
                    linearLayout.addView(ruler);
                }

                TextView titleTextView = new TextView(this);
                titleTextView.setTextSize(10);
                titleTextView.setText(title);
                titleTextView.setTextColor(Color.parseColor("#9b9b9b"));
                titleTextView.setTypeface(null, Typeface.BOLD);
                titleTextView.setLayoutParams(paramsTextView);
                linearLayout.addView(titleTextView);

                // add shadow
                RelativeLayout rl = new RelativeLayout(this);
                rl.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 5)));
                rl.setBackgroundResource(R.drawable.research_shadow_bg);
                linearLayout.addView(rl);

                // layout for the table to go in
                final TableLayout tableLayout = new TableLayout(this);
                // let the third column stretch
                tableLayout.setColumnStretchable(2, true);

                // add it to the linear layout
                linearLayout.addView(tableLayout);

                // add margins around it
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int) (scaledDensity * 15), (int) (scaledDensity * 0), (int) (scaledDensity * 15), (int) (scaledDensity * 5));
                tableLayout.setLayoutParams(params);
            } catch (JSONException e) {}
        }
    }

    public void printStandingsMLB(boolean byStartOrBench, RotoAnalyzer rotoAnalyzer) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayoutStandings);
        linearLayout.removeAllViews();

        // The three arrays are parallel. keys selects the JSON group passed to updateFromJSON, and
        // the heading shows position. titles only sets the number of sections.
        String[] titles = {"TeamAverages", "HittersAverages", "PitchersAverages"};
        String[] positions = {"Overall", "Hitters", "Pitchers"};
        String[] keys = {"Team", "Hitters", "Pitchers"};
        if (byStartOrBench) {
            titles = new String[] {"StartersAverages", "BenchAverages"};
            positions = new String[] {"Starters", "Bench"};
            keys = new String[] {"Starters", "Bench"};
        }

        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTextView.setMargins((int) (15 * scaledDensity), (int) (5 * scaledDensity), 0, (int) (5 * scaledDensity));

        for (int i = 0; i < titles.length; i++) {
            String position = positions[i];
            String key = keys[i];

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject.getJSONObject("standings");

                rotoAnalyzer.updateFromJSON(jsonObject, key, "Sums", "standings", "score");

                // A ruler only goes between sections, never above the first one.
                if (i != 0) {
                    // add ruler
                    RelativeLayout ruler = new RelativeLayout(this);
                    ruler.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 1)));
                    ruler.setBackgroundColor(Color.parseColor("#dcdcdc"));
                    linearLayout.addView(ruler);
                }

                TextView titleTextView = new TextView(this);
                titleTextView.setTextSize(10);
                titleTextView.setText(position);
                titleTextView.setTextColor(Color.parseColor("#9b9b9b"));
                titleTextView.setTypeface(null, Typeface.BOLD);
                titleTextView.setLayoutParams(paramsTextView);
                linearLayout.addView(titleTextView);

                // add shadow
                RelativeLayout rl = new RelativeLayout(this);
                rl.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 5)));
                rl.setBackgroundResource(R.drawable.research_shadow_bg);
                linearLayout.addView(rl);

                // layout for the table to go in
                final TableLayout tableLayout = new TableLayout(this);
                // let the third column stretch
                tableLayout.setColumnStretchable(2, true);

                // add it to the linear layout
                linearLayout.addView(tableLayout);

                // add margins around it
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((int) (scaledDensity * 15), (int) (scaledDensity * 0), (int) (scaledDensity * 15), (int) (scaledDensity * 5));
                tableLayout.setLayoutParams(params);
            } catch (JSONException e) {}
        }
    }

    public void createStandingsSpinner(final RotoAnalyzer rotoAnalyzer) {
        String[] arraySpinner = new String[] {
                "All Drafted Players", "Starters vs. Bench"
        };
        Spinner standingsSpinner = (Spinner) findViewById(R.id.standingsSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        standingsSpinner.setAdapter(adapter);
        standingsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner index 0 ("All Drafted Players") passes false and index 1 ("Starters vs.
                // Bench") passes true. Keep this in step with arraySpinner's order.
                if (i == 0) {
                    // MLB and NFL standings read the JSON through different RotoAnalyzer update
                    // methods.
                    if (ConfigUtils.isMLB()) {
                        printStandingsMLB(false, rotoAnalyzer);
                    } else {
                        printStandingsNFL(false, rotoAnalyzer);
                    }
                } else {
                    if (ConfigUtils.isMLB()) {
                        printStandingsMLB(true, rotoAnalyzer);
                    } else {
                        printStandingsNFL(true, rotoAnalyzer);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        standingsSpinner.setSelection(0);
    }

}
