/*
 * Lets the user set up a mock draft and then starts SimulatorActivity with those settings. Each
 * option is an int stored in the "draftSettings" SharedPreferences under "config" plus its code,
 * and getDefaultValue fills in any code that has not been stored. onCreate may load a saved league
 * from the "nfl" SportCache and copy its team count, draft position, universe, scoring and
 * per-position roster counts into those settings. pickLeague stores the chosen league index and
 * recreates the screen so onCreate runs again. startDrafting then reads the stored values back
 * into Intent extras, and setRosters must have written the position counts before that for the
 * roster string to reflect them.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.OptionsListAdapter;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.ScheduledDraft;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ConfigureMockDraftActivity extends DraftWizardActivity {
    /**
     * Set to this activity in onCreate and later passed to Helpers.logFirebaseEvent from
     * startDrafting.
     */
    Activity actv;

    /**
     * Read only through getCustomRosterPosition.
     */
    public static final int CUSTOM_ROSTER_POS_MLB = 5;
    public static final int CUSTOM_ROSTER_POS_NFL = 5;
    private static final String POSITION_SPINNER = "POSITION_SPINNER";
    private static final Logger log = Logger.getLogger();

    /**
     * Each code array is parallel to the description array chosen for the same case: index i of
     * one labels index i of the other, and "Hdr" lines up with a header row. Both arrays must keep
     * the same length and order when edited.
     */
    private static final String [] OPTION_CODES_MLB = "Hdr,T,Rst,Unv,Hdr,#,Clk".split(",");
    private static final String [] OPTION_CODES_NFL = "Hdr,T,Rst,Sc,Hdr,#,Clk".split(",");
    private static final String [] OPTION_CODES_NFL_NO_IDP = "Hdr,T,Rst,Sc,Hdr,#,Clk".split(",");

    /**
     * These codes are the keys that roster counts are stored under, and their order is the order
     * startDrafting uses when it builds positionDesc.
     */
    private static final String [] OPTION_CODES_NFL_POSITIONS = "QB,RB,WR,TE,W/R,WRT,W/T,R/T,SF,DST,K,DL,LB,DB,IDP,DE,DT,S,CB,BN".split(",");
    private static final String [] OPTION_CODES_MLB_POSITIONS = "C,1B,2B,3B,SS,MI,CI,IF,OF,LF,CF,RF,Util,DH,SP,RP,P,BN".split(",");
    private static final String [] OPTION_CODES_NFL_NO_IDP_POSITIONS = "QB,RB,WR,TE,W/R,WRT,W/T,R/T,SF,DST,K,BN".split(",");

    private static final String [] OPTION_DESCRIPTIONS_MLB = "LEAGUE SETTINGS,Teams,Roster Settings,League Format,DRAFT SETTINGS,Your Draft Position,Clock Settings".split(",");
    private static final String [] OPTION_DESCRIPTIONS_NFL = "LEAGUE SETTINGS,Teams,Roster Settings,Scoring,Draft Settings,Your Draft Position,Clock Settings".split(",");
    private static final String [] OPTION_DESCRIPTIONS_NFL_NO_IDP = "LEAGUE SETTINGS,Teams,Roster Settings,Scoring,DRAFT SETTINGS,Your Draft Position,Clock Settings".split(",");

    /**
     * The choice is made in the same order here and in the two other getters (MLB first, then NFL
     * with "sub-mvp" access, then NFL without it), so the code and description arrays always come
     * from the same case.
     */
    private static String[] getOptionCodes(Context context) {
        return ConfigUtils.isMLB() ? OPTION_CODES_MLB : ConfigUtils.hasAccessTo(context, "sub-mvp") ? OPTION_CODES_NFL: OPTION_CODES_NFL_NO_IDP;
    }

    /**
     * The longer NFL list adds DL, LB, DB, IDP, DE, DT, S and CB between K and BN. Without
     * "sub-mvp" access those codes are neither reset by setRosters nor sent by startDrafting.
     */
    private static String[] getOptionCodesPositions(Context context) {
        return ConfigUtils.isMLB() ? OPTION_CODES_MLB_POSITIONS: ConfigUtils.hasAccessTo(context, "sub-mvp") ? OPTION_CODES_NFL_POSITIONS: OPTION_CODES_NFL_NO_IDP_POSITIONS;
    }
    public static final String CONFIG = "config";

    /**
     * Both sports return 5.
     */
    public static int getCustomRosterPosition() {
        return ConfigUtils.isMLB() ? CUSTOM_ROSTER_POS_MLB : CUSTOM_ROSTER_POS_NFL;
    }

    private static String[] getOptionDescriptions(Context context){
        return ConfigUtils.isMLB()? OPTION_DESCRIPTIONS_MLB : ConfigUtils.hasAccessTo(context, "sub-mvp") ? OPTION_DESCRIPTIONS_NFL : OPTION_DESCRIPTIONS_NFL_NO_IDP;
    }

    /**
     * Supplies the value for a code that has no stored value. Any code not listed here returns 0,
     * so for example "Adv" defaults to 0 and "T" to 12.
     */
    public static int getDefaultValue(String code) {
        if ("selectedDraftIdx".equals(code)) return -1;
        if ("T".equals(code)) return 12;
        if ("#".equals(code)) return 4;
        if ("Sc".equals(code)) return 5;
        if ("Typ".equals(code)) return 0;
        if ("Clk".equals(code)) return 60;
        if ("Unv".equals(code)) return -1;
        if ("Rst".equals(code)) return 2;

        if ("QB".equals(code)) return 1;
        if ("RB".equals(code)) return 2;
        if ("WR".equals(code)) return 2;
        if ("TE".equals(code)) return 1;
        if ("K".equals(code)) return 1;
        if ("W/R".equals(code)) return 0;
        if ("W/T".equals(code)) return 0;
        if ("R/T".equals(code)) return 0;
        if ("SF".equals(code)) return 0;
        if ("WRT".equals(code)) return 1;
        if ("DST".equals(code)) return 1;
        if ("DL".equals(code)) return 0;
        if ("LB".equals(code)) return 0;
        if ("DB".equals(code)) return 0;
        if ("IDP".equals(code)) return 0;
        if ("DE".equals(code)) return 0;
        if ("DT".equals(code)) return 0;
        if ("S".equals(code)) return 0;
        if ("CB".equals(code)) return 0;

        if ("C".equals(code)) return 0;
        if ("1B".equals(code)) return 0;
        if ("2B".equals(code)) return 0;
        if ("3B".equals(code)) return 0;
        if ("SS".equals(code)) return 0;
        if ("IF".equals(code)) return 0;
        if ("CI".equals(code)) return 0;
        if ("MI".equals(code)) return 0;
        if ("DH".equals(code)) return 0;
        if ("Util".equals(code)) return 0;
        if ("P".equals(code)) return 0;
        if ("LF".equals(code)) return 0;
        if ("CF".equals(code)) return 0;
        if ("RF".equals(code)) return 0;
        if ("BN".equals(code)) return ConfigUtils.isMLB() ? 5 : 5;
        if ("SP".equals(code)) return 5;
        if ("RP".equals(code)) return 3;
        if ("OF".equals(code)) return 3;

        if ("Count_Draft".equals(code)) return 0;
        if ("RateNever".equals(code)) return 0;
        if ("DraftCompleted".equals(code)) return 0;
        if ("MadeCS".equals(code)) return 0;

        return 0;
    }

    /**
     * The key is "config" followed by the code, so "T" is stored as "configT". apply updates the
     * in-memory preferences at once, so an immediate getConfigValue sees the new value.
     */
    public static void setConfigValue(Context context, String code, int value) {
        SharedPreferences.Editor shared = context.getSharedPreferences("draftSettings", Context.MODE_PRIVATE).edit();
        shared.putInt(CONFIG + code, value);
        shared.apply();
    }

    /**
     * -1 stands for "not stored", so a stored -1 also falls through to the default. For example,
     * "Clk" with nothing stored gives 60, and "selectedDraftIdx" stored as -1 gives -1 again.
     */
    public static int getConfigValue(Context context, String code) {
        SharedPreferences shared = context.getSharedPreferences("draftSettings", Context.MODE_PRIVATE);
        int val = shared.getInt(CONFIG + code, -1);
        if (val != -1) return val;

        return getDefaultValue(code);
    }

    /**
     * With a league, every position count is copied from the league and mode is ignored. Without
     * one, mode is the "Rst" value and picks a set of overrides.
     */
    public static void setRosters(Context context, int mode, ScheduledDraft league) {
        if (league != null) {
            // Covers every position code of the current sport.
            for (int i = 0; i < ConfigureMockDraftActivity.getOptionCodesPositions(context).length; i++) {
                setConfigValue(context, getOptionCodesPositions(context)[i], league.getPositionCount(ConfigureMockDraftActivity.getOptionCodesPositions(context)[i]));
            }
        } else {
            // All position codes are reset to their defaults first, so the overrides below change
            // only the codes they name. Counts left over from an earlier league are wiped.
            for (int i = 0; i < ConfigureMockDraftActivity.getOptionCodesPositions(context).length; i++) {
                setConfigValue(context, getOptionCodesPositions(context)[i], getDefaultValue(ConfigureMockDraftActivity.getOptionCodesPositions(context)[i]));
            }

            if (ConfigUtils.isMLB()) {
                if (mode == 1) {
                    setConfigValue(context, "MI", 1);
                    setConfigValue(context, "CI", 1);
                    setConfigValue(context, "OF", 5);
                    setConfigValue(context, "Util", 1);
                    setConfigValue(context, "SP", 0);
                    setConfigValue(context, "RP", 0);
                    setConfigValue(context, "P", 9);
                    setConfigValue(context, "BN", 3);
                } else if (mode == 3) {
                    setConfigValue(context, "MI", 1);
                    setConfigValue(context, "CI", 1);
                    setConfigValue(context, "OF", 5);
                    setConfigValue(context, "Util", 1);
                    setConfigValue(context, "SP", 0);
                    setConfigValue(context, "RP", 0);
                    setConfigValue(context, "P", 9);
                    setConfigValue(context, "BN", 6);
                } else if (mode == 23) {
                    setConfigValue(context, "C", 2);
                    setConfigValue(context, "MI", 1);
                    setConfigValue(context, "CI", 1);
                    setConfigValue(context, "OF", 5);
                    setConfigValue(context, "Util", 1);
                    setConfigValue(context, "SP", 0);
                    setConfigValue(context, "RP", 0);
                    setConfigValue(context, "P", 9);
                    setConfigValue(context, "BN", 7);
                } else {
                    setConfigValue(context, "Util", 2);
                    setConfigValue(context, "SP", 2);
                    setConfigValue(context, "RP", 2);
                    setConfigValue(context, "P", 4);
                }
            } else if (ConfigUtils.isNFL()) {
                if(mode==2) {
                    setConfigValue(context, "WR", 2);
                    setConfigValue(context, "WR/RB/TE", 1);
                }
                else if(mode==1) {
                    setConfigValue(context, "WR", 2);
                    setConfigValue(context, "W/R", 1);
                    setConfigValue(context, "BN", 7);
                }
                else if(mode==5) {
                    setConfigValue(context, "WR", 2);
                    setConfigValue(context, "W/R", 1);
                } else if (mode == 3) {
                    setConfigValue(context, "BN", 5);
                } else if (mode == 23) {
                } else if (mode == 101) {
                    setConfigValue(context, "DST", 0);
                    setConfigValue(context, "DL", 2);
                    setConfigValue(context, "LB", 2);
                    setConfigValue(context, "DB", 2);
                    setConfigValue(context, "IDP", 2);
                }
            }

        }
    }

    private ListView optionsListView;
    /**
     * Null means manual entry. It is set in onCreate and read by startDrafting, the Clear button
     * and getScheduledDraft.
     */
    private ScheduledDraft scheduledDraft = null;

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Request code 1 matches the startActivityForResult call in startDrafting, so a simulator
        // that finishes with RESULT_OK leads to MainActivity.
        if (requestCode == 1 && responseCode == Activity.RESULT_OK) {
            Intent mainActivityIntent = new Intent(ConfigureMockDraftActivity.this, MainActivity.class);
            startActivity(mainActivityIntent);
        }

        // A result code of 9876 starts a new simulator run from the same stored settings, and in
        // that case super is not called.
        if (responseCode == 9876) {
            startDrafting(null);
        } else {
            super.onActivityResult(requestCode, responseCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_mock_draft);
        actv=this;
        optionsListView = (ListView) findViewById(R.id.optionsListView);
        // The adapter gets the code and description arrays for the current sport and access, so
        // its rows follow their shared order.
        optionsListView.setAdapter(new OptionsListAdapter(this, getOptionCodes(this), getOptionDescriptions(this), null));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        scheduledDraft=null;
        // Leagues always come from the "nfl" cache, with the same call as pickLeague, so the list
        // indexes match the stored "selectedDraftIdx".
        SportCache cache = SportCache.getCache("nfl");
        List<ScheduledDraft> leagues = cache.getLeagues(this, false);
        // A league is looked up only when a username is set and at least one league exists, and in
        // that case pickLeagueLayout is hidden.
        if (!LogInService.getUsername(this).isEmpty() && leagues.size() > 0) {
            findViewById(R.id.pickLeagueLayout).setVisibility(View.GONE);
            // A "draftKey" extra takes priority over the stored index. The matching index is
            // stored so that a later recreate without the extra picks the same league; if no key
            // matches, scheduledDraft stays null.
            if(this.getIntent().hasExtra("draftKey"))
                for(int i=0; i<leagues.size(); i++) {
                    if(leagues.get(i).getKey().equals(this.getIntent().getStringExtra("draftKey"))){
                        ConfigureMockDraftActivity.setConfigValue(this, "selectedDraftIdx", i);
                        scheduledDraft = leagues.get(i);
                        break;
                    }
                }
            else {
                // The bounds check makes a stored -1 (manual entry), or an index past the end of a
                // shorter league list, leave scheduledDraft null.
                int idx = ConfigureMockDraftActivity.getConfigValue(this, "selectedDraftIdx");
                if (idx >= 0 && idx < leagues.size()) {
                    scheduledDraft = leagues.get(idx);
                }
            }
            if (scheduledDraft != null) {
                ((TextView) findViewById(R.id.selectedLeagueName)).setText(scheduledDraft.getLeagueName());
            }
        }
        Button btn = (Button)findViewById(R.id.btnLoadDraft);
        // With a league loaded, the button becomes "Clear".
        if (scheduledDraft != null) {
            btn.setText("Clear");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra has to be removed, or the recreate would select the same league
                    // again by its key.
                    getIntent().removeExtra("draftKey");
                    ConfigureMockDraftActivity.setConfigValue(ConfigureMockDraftActivity.this, "selectedDraftIdx", -1);
                    // If the league used custom scoring (Sc 4), this falls back to Sc 1, Rst 2,
                    // Adv 1 and the mode-2 default rosters before recreating.
                    if(ConfigureMockDraftActivity.getConfigValue(ConfigureMockDraftActivity.this, "Sc")==4) {
                        ConfigureMockDraftActivity.setConfigValue(ConfigureMockDraftActivity.this,"Sc", 1);
                        ConfigureMockDraftActivity.setConfigValue(ConfigureMockDraftActivity.this,"Rst", 2);
                        ConfigureMockDraftActivity.setConfigValue(ConfigureMockDraftActivity.this,"Adv", 1);
                        ConfigureMockDraftActivity.setRosters(ConfigureMockDraftActivity.this, 2, null);
                    }
                    recreate();
                }
            });
            // The league's user position is zero-based while "#" is one-based: userPos 0 is stored
            // as 1, and startDrafting subtracts 1 again.
            ConfigureMockDraftActivity.setConfigValue(this,"T", scheduledDraft.getTeamCount());
            ConfigureMockDraftActivity.setConfigValue(this,"#", scheduledDraft.getUserPos() + 1);
            ConfigureMockDraftActivity.setConfigValue(this,"Unv", scheduledDraft.getUniverse());
            // The scoring type maps PPR to 2, HALF to 5, CUSTOM to 4, and any other string to 1.
            if(scheduledDraft.getScoringType().equals("PPR"))
                ConfigureMockDraftActivity.setConfigValue(this,"Sc", 2);
            else if(scheduledDraft.getScoringType().equals("HALF"))
                ConfigureMockDraftActivity.setConfigValue(this,"Sc", 5);
            else if(scheduledDraft.getScoringType().equals("CUSTOM"))
                ConfigureMockDraftActivity.setConfigValue(this,"Sc", 4);
            else
                ConfigureMockDraftActivity.setConfigValue(this,"Sc", 1);
            // Adv 2 is stored when a league is loaded; the roster counts come from the league, so
            // the Rst argument has no effect here.
            ConfigureMockDraftActivity.setConfigValue(this,"Adv", 2);
            ConfigureMockDraftActivity.setRosters(this, ConfigureMockDraftActivity.getConfigValue(this, "Rst"), scheduledDraft);
        } else if (ConfigureMockDraftActivity.getConfigValue(this, "Adv") == 1) {
            ConfigureMockDraftActivity.setRosters(this, ConfigureMockDraftActivity.getConfigValue(this, "Rst"), null);
            if(ConfigureMockDraftActivity.getConfigValue(this,"Rst")==2)
                ConfigureMockDraftActivity.setConfigValue(this,"Sc", 5);
        }

        // For MLB only Sc 4 or 1 is kept; anything else becomes 1. For example, the default Sc of
        // 5 becomes 1.
        int scoringValue = ConfigureMockDraftActivity.getConfigValue(this, "Sc");
        if (ConfigUtils.isMLB() && scoringValue != 4 && scoringValue != 1) {
            ConfigureMockDraftActivity.setConfigValue(this, "Sc", 1);
        }

        Helpers.checkAdminServer(this);
    }


    /**
     * Redraws the option rows so values changed in the preferences show up.
     */
    public void invalidateViews() {
        optionsListView.invalidateViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_page_preseason, menu);
        return true;
    }

    public void pickLeague(View panel) {
        // Without "sub-pro" access, the user gets an upgrade dialog and no league list.
        if (!ConfigUtils.hasAccessTo(this, "sub-pro")) {
            new AlertDialog.Builder(this)
                    .setMessage("Please upgrade to PRO/MVP/HOF/GOAT to load your saved leagues into the Simulator.")
                    .setCancelable(false)
                    .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startInAppPurchaseActivity();
                        }
                    })
                    .setNegativeButton("OK", null)
                    .show();
            return;
        }


        // Row 0 of the dialog is "None (Manual Entry)", so rows are shifted by one: a stored -1
        // selects row 0 and a stored 2 selects row 3, and a tap on row i stores i - 1.
        final int selectedIndex = ConfigureMockDraftActivity.getConfigValue(this, "selectedDraftIdx") + 1;

        SportCache cache = SportCache.getCache("nfl");
        List<ScheduledDraft> leagues = cache.getLeagues(this, false);

        List<String> leagueList = new ArrayList<>();
        leagueList.add("None (Manual Entry)");
        for (ScheduledDraft league : leagues) {
            leagueList.add(league.getLeagueName());
        }
        String[] alertDlgLabels = leagueList.toArray(new String[leagueList.size()]);
         AlertDialog.Builder builder =new AlertDialog.Builder(
        new ContextThemeWrapper(this, android.R.style.Theme_Dialog));

        builder.setTitle("Select League...");
        final ConfigureMockDraftActivity activity = this;
        builder.setSingleChoiceItems(alertDlgLabels, selectedIndex,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        ConfigureMockDraftActivity.setConfigValue(activity, "selectedDraftIdx", i - 1);
                        dialog.dismiss();
                        // recreate runs onCreate again, which loads or clears the chosen league.
                        activity.recreate();
                    }
                });
        builder.show();
    }

    /**
     * The btn argument is not read, which is why onActivityResult can pass null.
     */
    public void startDrafting(View btn) {
        Intent intent = new Intent(this, SimulatorActivity.class);
        if (scheduledDraft != null) {
            intent.putExtra("draftKey", scheduledDraft.getKey());
        }
        // Extras are sent only for codes in the current option list. An MLB list has "Unv" but no
        // "Sc", so MLB sends universe and no scoringType; NFL does the opposite.
        for (String code : getOptionCodes(this)) {
            int val = getConfigValue(this, code);
            if (code.equals("T")) {
                intent.putExtra("teamCount", val);
            } else if (code.equals("#")) {
                // "#" is one-based in settings and zero-based in the extra, so a stored 4 is sent
                // as 3.
                intent.putExtra("userPos", val - 1);
            } else if (code.equals("Sc")) {
                intent.putExtra("scoringType", val);
            } else if (code.equals("Clk")) {
                intent.putExtra("clock", val);
            } else if (code.equals("Unv")) {
                intent.putExtra("universe", val);
            } else if (code.equals("Rst")) {
                if(val == 2 || val==1) {
                    // no op
                } else if (val == 23) {
                } else if (val == 3 || val==101) {
                } else {
                    String type = "League"+val+" Default";
                }
            } else if (code.equals("Adv")) {
            }
        }
        // Each position code is repeated by its count and the results are joined with commas. With
        // the NFL defaults and no "sub-mvp" access this gives
        // "QB,RB,RB,WR,WR,TE,WRT,DST,K,BN,BN,BN,BN,BN"; a count of 0 adds nothing.
        String codes [] = getOptionCodesPositions(this);
        String positions ="";
        for(String code: codes) {
            int val = getConfigValue(this, code);
            for (int i = 0; i < val; i++) {
                if(!positions.isEmpty())
                    positions+=",";
                positions+=code;
            }
        }
        Helpers.logFirebaseEvent("mock_draft_start_main_button_tap",actv);
        intent.putExtra("positionDesc",positions);
        // Rankings are reloaded when custom scoring has been loaded, before the simulator starts.
        if (SportCache.getCache("nfl").hasLoadedCustomScoring()) {
            SportCache.getCache("nfl").loadRankings(this);
        }
        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(intent,1);
    }

    /**
     * Sends only the draft key, and uses startActivity, so onActivityResult gets nothing back from
     * this launch.
     */
    public void startDrafting(View btn, String key) {
        Intent intent = new Intent(this, SimulatorActivity.class);
        intent.putExtra("draftKey", key);
        this.startActivity(intent);
    }

    public void addLeague(View view) {
        // An empty email means no login, so the login screen is shown instead of the browser.
        if (LogInService.getEmail(this).isEmpty()) {
            showLogIn();
        } else {
            String url = FPNetwork.P1Server + "fpStart?forceKey=" + SportCache.getCache("nfl").getUserKey();
            try {
                // The target path is URL-encoded so its "?" and "=" stay inside the cswAction
                // value. UTF-8 is always supported, so the catch is not reached.
                url += "&cswAction=R" + URLEncoder.encode("/configure/addDraft.jsp?sport=nfl", "UTF-8");
            } catch (UnsupportedEncodingException e) { }
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browse);
        }
    }

    /**
     * Returns null when the draft is being set up by manual entry.
     */
    public ScheduledDraft getScheduledDraft() {
        return scheduledDraft;
    }

}
