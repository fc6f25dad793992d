/*
 * Lets the user choose roster slot counts for a mock draft, storing each choice through
 * ConfigureMockDraftActivity.setConfigValue under short keys such as "Rst" (preset), "Adv" (1 for
 * a preset, 2 for custom counts) and one key per position code. onCreate first tries to select a
 * saved league, from a draftKey extra or the stored "selectedDraftIdx", and copies its team count,
 * pick slot, universe, scoring and position counts into the config. Without a league it reapplies
 * the stored preset when "Adv" is 1. The list pairs option codes with descriptions in
 * OptionsRosterListAdapter, and tapping a preset row rewrites the counts through setRosters.
 * pickLeague stores a new index and recreates the activity so onCreate runs again with it.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.OptionsRosterListAdapter;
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

public class ConfigureMockDraftRosterActivity extends DraftWizardActivity {
	private ListView optionsListView;
	private static final Logger log = Logger.getLogger();
	/**
	 * Code arrays share one layout: indices 0 and 6 are "Hdr" rows, 1 to 5 are "Chk" preset rows
	 * with 5 as Custom, and position codes start at index 7; each description array below matches
	 * its code array in length and order.
	 */
	private static final String[] OPTION_CODES_MLB = "Hdr,Chk,Chk,Chk,Chk,Chk,Hdr,C,1B,2B,3B,SS,MI,CI,IF,OF,LF,CF,RF,Util,DH,SP,RP,P,BN".split(",");
	private static final String[] OPTION_CODES_NFL = "Hdr,Chk,Chk,Chk,Chk,Chk,Hdr,QB,RB,WR,TE,WRT,W/R,W/T,R/T,SF,DST,K,BN".split(",");
	/**
	 * Same codes as OPTION_CODES_NFL except that W/R and WRT swap places at indices 11 and 12.
	 */
	private static final String[] OPTION_CODES_NFL_NO_IDP = "Hdr,Chk,Chk,Chk,Chk,Chk,Hdr,QB,RB,WR,TE,W/R,WRT,W/T,R/T,SF,DST,K,BN".split(",");
	private static final String[] OPTION_DESCRIPTIONS_MLB = " ,Yahoo Default,ESPN Default,CBS Default,NFBC Default,Custom, ,Catcher,1st base,2nd base,3rd base,Shortstop,Middle Infielder,Corner Infielder,Infielder,Outfielder,Left fielder,Center fielder,Right fielder,Utility player,Designated hitter,Starting pitcher,Relief pitcher,Pitcher,Bench".split(",");
	private static final String[] OPTION_DESCRIPTIONS_NFL = " ,Yahoo Default,ESPN Default,CBS Default,NFL.com Default,Custom,CUSTOM SETTINGS,Quarterbacks,Running Backs,Wide Receivers,Tight Ends,Flex WR/RB/TE,Flex RB/WR,Flex WR/TE,Flex RB/TE,SuperFlex QB/WR/RB/TE,Defense/Special Teams,Kickers,Bench".split(",");
	private static final String[] OPTION_DESCRIPTIONS_NFL_NO_IDP = " ,Yahoo Default,ESPN Default,CBS Default,NFL.com Default, Custom,CUSTOM SETTINGS,Quarterbacks,Running Backs,Wide Receivers,Tight Ends,Flex WR/RB,Flex WR/RB/TE,Flex WR/TE,Flex RB/TE,SuperFlex QB/WR/RB/TE,Defense/Special Teams,Kickers,Bench".split(",");
	/**
	 * Replaced in onResume and reloadList; the click listener reads this field, so it always uses
	 * the latest instance.
	 */
	OptionsRosterListAdapter adapter;
	/**
	 * Holds this activity for the anonymous click listener, which needs a Context for config
	 * writes and event logging.
	 */
	Activity actv;
	
	/**
	 * MLB wins over the access check; NFL users with "sub-mvp" access get OPTION_CODES_NFL, all
	 * others the no-IDP order. Must make the same choice as getOptionDescriptions.
	 */
	private static String[] getOptionCodes(Context cx){
		if (ConfigUtils.isMLB())
			return OPTION_CODES_MLB;
		else if (ConfigUtils.hasAccessTo(cx, "sub-mvp"))
			return OPTION_CODES_NFL;
		else
			return OPTION_CODES_NFL_NO_IDP;
	}
	
	public static final int CUSTOM_ROSTER_POS_MLB = 5;
	public static final int CUSTOM_ROSTER_POS_NFL = 5;
	
	/**
	 * Both sports return 5, the index of the Custom "Chk" row; setRosters starts writing position
	 * counts at the index after it.
	 */
	public static int getCustomRosterPosition(){
		if(ConfigUtils.isMLB()) {
			return 5;
		}
		//NFL
		return 5;
	}
	
	/**
	 * Same three-way choice as getOptionCodes, so the arrays handed to the adapter stay paired.
	 */
	private static String[] getOptionDescriptions(Context cx) {
		if (ConfigUtils.isMLB())
			return OPTION_DESCRIPTIONS_MLB;
		else if (ConfigUtils.hasAccessTo(cx, "sub-mvp"))
			return OPTION_DESCRIPTIONS_NFL;
		else
			return OPTION_DESCRIPTIONS_NFL_NO_IDP;
	}
	
	public static final String CONFIG = "config";
	
	
	private static final String POSITION_SPINNER = "POSITION_SPINNER";
	private ScheduledDraft scheduledDraft = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actv = this;
		setContentView(R.layout.activity_configure_mock_draft_roster);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	
		// Null means no saved league, and the configuration below then depends on "Adv" alone.
		scheduledDraft = null;
		// Leagues always come from the "nfl" cache and are used only with a non-empty username;
		// with no leagues nothing is selected.
		SportCache cache = SportCache.getCache("nfl");
		List<ScheduledDraft> leagues = cache.getLeagues(this, false);
		if (!LogInService.getUsername(this).isEmpty() && leagues.size() > 0) {
			// On first creation a draftKey extra wins over the saved index and replaces it when
			// matched. An unmatched key leaves no league selected.
			if (savedInstanceState == null && getIntent().hasExtra("draftKey")) {
				for (int i = 0; i < leagues.size(); i++) {
					if (leagues.get(i).getKey().equals(getIntent().getStringExtra("draftKey"))) {
						ConfigureMockDraftActivity.setConfigValue(this, "selectedDraftIdx", i);
						scheduledDraft = leagues.get(i);
						break;
					}
				}
			} else {
				// The default of -1 (see getDefaultValue), or any index outside the current list,
				// leaves no league selected.
				int idx = ConfigureMockDraftActivity.getConfigValue(this, "selectedDraftIdx");
				if (idx >= 0 && idx < leagues.size()) {
					scheduledDraft = leagues.get(idx);
				}
			}
			if (scheduledDraft != null) {
				TextView selectedLeagueName = (TextView) findViewById(R.id.selectedLeagueName);
				if (selectedLeagueName != null) {
					selectedLeagueName.setText(scheduledDraft.getLeagueName());
				}
			}
		}
		if (scheduledDraft != null) {
			// The stored pick slot is one higher than getUserPos, so a user position of 0 is saved
			// as 1.
			ConfigureMockDraftActivity.setConfigValue(this, "T", scheduledDraft.getTeamCount());
			ConfigureMockDraftActivity.setConfigValue(this, "#", scheduledDraft.getUserPos() + 1);
			ConfigureMockDraftActivity.setConfigValue(this, "Unv", scheduledDraft.getUniverse());
			
			// Scoring maps to "Sc" codes: PPR to 2, HALF to 5, CUSTOM to 4, anything else to 1.
			if (scheduledDraft.getScoringType().equals("PPR")) {
				ConfigureMockDraftActivity.setConfigValue(this, "Sc", 2);
			} else if (scheduledDraft.getScoringType().equals("HALF")) {
				ConfigureMockDraftActivity.setConfigValue(this, "Sc", 5);
			} else if (scheduledDraft.getScoringType().equals("CUSTOM")) {
				ConfigureMockDraftActivity.setConfigValue(this, "Sc", 4);
			} else {
				ConfigureMockDraftActivity.setConfigValue(this, "Sc", 1);
			}
			// League counts are not a preset, so custom mode is forced; setRosters with a league
			// ignores the "Rst" value passed in.
			ConfigureMockDraftActivity.setConfigValue(this, "Adv", 2);
			setRosters(this, ConfigureMockDraftActivity.getConfigValue(this, "Rst"), scheduledDraft);
		} else if (ConfigureMockDraftActivity.getConfigValue(this, "Adv") == 1) {
			setRosters(this, ConfigureMockDraftActivity.getConfigValue(this, "Rst"), null);
		}
		
		optionsListView = (ListView) findViewById(R.id.optionsListView);
		
		adapter = new OptionsRosterListAdapter(this, getOptionCodes(this), getOptionDescriptions(this));
		
		// Roster presets in list order: Yahoo, ESPN, CBS, NFL.com
		final int[] leagueList = {2, 1, 3, 5};

        optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Only "Chk" rows change settings; other rows just cause the redraw below.
                if (adapter.codes[position].equals("Chk")) {
                    // The row just before adapter.advancedLoc switches to custom mode without
                    // touching any counts.
                    if (position == adapter.advancedLoc - 1) {
						adapter.isAdvancedMode = true;
						ConfigureMockDraftActivity.setConfigValue(actv, "Adv", 2);
						Helpers.logFirebaseEvent("mock_draft_roster_settings_custom", actv);
                    }
                    else {
						ConfigureMockDraftActivity.setConfigValue(actv, "Adv", 1);
						adapter.isAdvancedMode = false;
						// Row p maps to leagueList[p - 1], so row 1 gives 2 and row 2 gives 1; a
						// Chk row past the fourth preset only sets "Adv" to 1. On MLB, preset 5
						// becomes 23, so row 4 writes the roster for 23.
						if (position - 1 < leagueList.length) {
							int rosterSetting = leagueList[position - 1];
							if(rosterSetting == 5 && ConfigUtils.isMLB()) {
								rosterSetting = 23;
							}
							setRosters(actv, rosterSetting, null);
							// setRosters runs before "Rst" is saved, but it takes the preset as an
							// argument, so this order does not change the counts written.
							ConfigureMockDraftActivity.setConfigValue(actv, "Rst", rosterSetting);
							if (rosterSetting == 2) {
								Helpers.logFirebaseEvent("mock_draft_roster_settings_yahoo", actv);
							} else if (rosterSetting == 1) {
								Helpers.logFirebaseEvent("mock_draft_roster_settings_espn", actv);
							} else if (rosterSetting == 3) {
								Helpers.logFirebaseEvent("mock_draft_roster_settings_cbs", actv);
							} else if (rosterSetting == 5) {
								Helpers.logFirebaseEvent("mock_draft_roster_settings_nfl", actv);
							} else if (rosterSetting == 23) {
								Helpers.logFirebaseEvent("mock_draft_roster_settings_idp", actv);
							}
						}
					}
                }
                // Redraws the visible rows so they read the values just written.
                optionsListView.invalidateViews();
            }
        });
		optionsListView.setAdapter(adapter);
	}
	

	@Override
	protected void onResume() {
		// Builds a fresh adapter on each resume, before super.onResume, so the list reflects
		// config changes made elsewhere and any change in "sub-mvp" access, which decides the
		// arrays.
		if(optionsListView != null) {
			OptionsRosterListAdapter o = new OptionsRosterListAdapter(this, getOptionCodes(this), getOptionDescriptions(this));
			adapter = o;
			optionsListView.setAdapter(o);
		}
		super.onResume();
	}

	public void invalidateViews() {
		optionsListView.invalidateViews();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the activity from showing any options menu.
        return false;
    }
	
	public void pickLeague(View v) {
		// Without "sub-pro" access only an upgrade prompt appears; Upgrade opens the purchase flow
		// and OK just closes it.
		if (!ConfigUtils.hasAccessTo(this, "sub-pro")) {
			new AlertDialog.Builder(this).setMessage("Please upgrade to PRO/MVP/HOF to load your saved leagues into the Simulator.").setCancelable(false).setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					startInAppPurchaseActivity();
					
				}
			}).setNegativeButton("OK", null).show();
		} else {
			// Dialog row 0 is "None (Manual Entry)" and league i sits at row i + 1, so the stored
			// index is shifted by one; the default of -1 checks row 0.
			final int idx = ConfigureMockDraftActivity.getConfigValue(this, "selectedDraftIdx") + 1;
			SportCache cache = SportCache.getCache("nfl");
			List<ScheduledDraft> leagues = cache.getLeagues(this, false);
			final ConfigureMockDraftRosterActivity activity = this;
			List<String> items_li = new ArrayList<String>();
			items_li.add("None (Manual Entry)");
			for (ScheduledDraft d : leagues) {
				items_li.add(d.getLeagueName());
			}
			final String[] items = items_li.toArray(new String[items_li.size()]);
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
			builder.setTitle("Select League...");
			builder.setSingleChoiceItems(items, idx, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
			        // Undoes the shift, so None stores -1. A recreated activity receives saved
			        // state, so onCreate then takes this stored index rather than any draftKey
			        // extra.
			        ConfigureMockDraftActivity.setConfigValue(activity, "selectedDraftIdx", item - 1);
			        dialog.dismiss();
			        activity.recreate();
			    }
			});
			builder.show();
		}
	}
	
	public void reloadList() {
		// Replaces the adapter as onResume does, so callers can refresh the list after changing
		// access or config.
		adapter = new OptionsRosterListAdapter(this, getOptionCodes(this), getOptionDescriptions(this));
		optionsListView.setAdapter(adapter);
	}
	
	public void addLeague(View v) {
		String url;
		// With no stored email the user is sent to log in instead of the page being opened.
		if (LogInService.getEmail(this).isEmpty()) {
			showLogIn();
		} else {
			// Builds a server link carrying the "nfl" user key, with the add-draft page path
			// URL-encoded into cswAction, and opens it with ACTION_VIEW.
			url = FPNetwork.P1Server + "fpStart?force=" + SportCache.getCache("nfl").getUserKey();
			try {
				// UTF-8 is a charset every Java platform must support, so the empty catch does not
				// run in practice; if it did, url would keep its base value.
				url += "&cswAction=R" + URLEncoder.encode("/configure/addDraft.jsp?sport=nfl","UTF-8");
			} catch (UnsupportedEncodingException e) {}
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(myIntent);
		}
	}
	
/**
 * Keys not matched below return 1, for example "QB", "C", "TE", "K" and "DST". A
 * "selectedDraftIdx" of -1 means no league is selected.
 */
public static int getDefaultValue(String key) {
		
		if ("selectedDraftIdx".equals(key)) {
			return -1;
		} else if ("T".equals(key)) {
			return 12;
		} else if ("#".equals(key)) {
			return 4;
		} else if ("Clk".equals(key)) {
			return 60;
		} else if ("Unv".equals(key)) {
			return -1;
		} else if ("Rst".equals(key)) {
			return 2;
		} else if ("IF".equals(key) || "CI".equals(key) || "MI".equals(key) || "DH".equals(key) || "Util".equals(key) || "P".equals(key)) {
			return 0;
		} else if ("LF".equals(key) || "CF".equals(key) || "RF".equals(key)) {
			return 0;
		} else if ("BN".equals(key)) {
			if(!ConfigUtils.isMLB()) {
				return 6;
			} else {
				return 5;
			}
		} else if ("SP".equals(key)) {
			return 5;
		} else if ("RP".equals(key) || "OF".equals(key)) {
			return 3;
		} else if ("Count_Draft".equals(key) || "RateNever".equals(key)) {
			return 0;
		} else if ("RB".equals(key)) {
			return 2;
		} else if ("WR".equals(key)) {
			return 2;
		} else if ("W/R".equals(key) || "WRT".equals(key) || "W/T".equals(key) || "R/T".equals(key) || "SF".equals(key) || "DL".equals(key) || "LB".equals(key) || "DB".equals(key)
				|| "IDP".equals(key) || "DE".equals(key) || "DT".equals(key) || "S".equals(key) || "CB".equals(key)) {
			return 0;
		} else if ("DraftCompleted".equals(key)) {
			return 0;
		} else if ("MadeCS".equals(key)) {
			return 0;
		}
		return 1;
	}

    /**
     * Writes position counts into the config: from the league when one is given, otherwise every
     * code's default followed by the preset's overrides. roster_int is ignored when scheduledDraft
     * is non-null.
     */
    public static void setRosters(Context cx, int roster_int, ScheduledDraft scheduledDraft) {
    	// Take position counts from the saved league when one is given
    	if (scheduledDraft != null) {
	        // Loops from index 6 to the end of the sport's code array, so each position code
	        // receives the league's count.
	        for (int i = getCustomRosterPosition()+1; i < getOptionCodes(cx).length; i++) {
	            ConfigureMockDraftActivity.setConfigValue(cx, getOptionCodes(cx)[i], scheduledDraft.getPositionCount(getOptionCodes(cx)[i]));
	        }
    	} else {
	        // Resets every entry from index 6 with getDefaultValue first, so positions a preset
	        // leaves out keep their defaults rather than old values.
	        for (int i = getCustomRosterPosition()+1; i < getOptionCodes(cx).length; i++) {
	        	//Set defaults for entire list
	            ConfigureMockDraftActivity.setConfigValue(cx, getOptionCodes(cx)[i], getDefaultValue(getOptionCodes(cx)[i]));
	        }

	        // MLB presets 1, 3 and 23 share MI 1, CI 1, OF 5, Util 1, P 9 and no SP or RP, and
	        // differ in bench (3, 6, 7), with 23 also adding a second catcher. Any other value,
	        // such as 2, sets Util 2, SP 2, RP 2 and P 4.
	        if (ConfigUtils.isMLB()) {
	            if (roster_int == 1) {
		            ConfigureMockDraftActivity.setConfigValue(cx, "MI", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "CI", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "OF", 5);
		            ConfigureMockDraftActivity.setConfigValue(cx, "Util", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "SP", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "RP", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "P", 9);
		            ConfigureMockDraftActivity.setConfigValue(cx, "BN", 3);
	            } else if (roster_int == 3) {
		            ConfigureMockDraftActivity.setConfigValue(cx, "MI", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "CI", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "OF", 5);
		            ConfigureMockDraftActivity.setConfigValue(cx, "Util", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "SP", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "RP", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "P", 9);
		            ConfigureMockDraftActivity.setConfigValue(cx, "BN", 6);
	            } else if (roster_int == 23) {
		            ConfigureMockDraftActivity.setConfigValue(cx, "C", 2);
		            ConfigureMockDraftActivity.setConfigValue(cx, "MI", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "CI", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "OF", 5);
		            ConfigureMockDraftActivity.setConfigValue(cx, "Util", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "SP", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "RP", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "P", 9);
		            ConfigureMockDraftActivity.setConfigValue(cx, "BN", 7);
	            } else {
		            ConfigureMockDraftActivity.setConfigValue(cx, "Util", 2);
		            ConfigureMockDraftActivity.setConfigValue(cx, "SP", 2);
		            ConfigureMockDraftActivity.setConfigValue(cx, "RP", 2);
		            ConfigureMockDraftActivity.setConfigValue(cx, "P", 4);
	            }
	        } else if (ConfigUtils.isNFL()) {
	            if (roster_int == 2) {
	                ConfigureMockDraftActivity.setConfigValue(cx, "QB", 1); // default = 1
	                ConfigureMockDraftActivity.setConfigValue(cx, "RB", 2);
	                ConfigureMockDraftActivity.setConfigValue(cx, "WR", 2);
	                ConfigureMockDraftActivity.setConfigValue(cx, "TE", 1);
	                ConfigureMockDraftActivity.setConfigValue(cx, "WRT", 1);
	                ConfigureMockDraftActivity.setConfigValue(cx, "W/R", 0); //initially set to zero
	                ConfigureMockDraftActivity.setConfigValue(cx, "W/T", 0);
	                ConfigureMockDraftActivity.setConfigValue(cx, "R/T", 0);
	                ConfigureMockDraftActivity.setConfigValue(cx, "SF", 0);
	                ConfigureMockDraftActivity.setConfigValue(cx, "DST", 1); // default = 1
	                ConfigureMockDraftActivity.setConfigValue(cx, "K", 1); // default = 1
	                ConfigureMockDraftActivity.setConfigValue(cx, "BN", 6);
	            } else if (roster_int == 1) {
	                ConfigureMockDraftActivity.setConfigValue(cx, "QB", 1); // default = 1
	                ConfigureMockDraftActivity.setConfigValue(cx, "RB", 2);
	                ConfigureMockDraftActivity.setConfigValue(cx, "WR", 2);
	                ConfigureMockDraftActivity.setConfigValue(cx, "TE", 1);
	                ConfigureMockDraftActivity.setConfigValue(cx, "WRT", 1);
	                ConfigureMockDraftActivity.setConfigValue(cx, "W/R", 0); //initially set to zero
	                ConfigureMockDraftActivity.setConfigValue(cx, "W/T", 0);
	                ConfigureMockDraftActivity.setConfigValue(cx, "R/T", 0);
	                ConfigureMockDraftActivity.setConfigValue(cx, "SF", 0);
	                ConfigureMockDraftActivity.setConfigValue(cx, "DST", 1); // default = 1
	                ConfigureMockDraftActivity.setConfigValue(cx, "K", 1); // default = 1
	                ConfigureMockDraftActivity.setConfigValue(cx, "BN", 7);
	            }else if(roster_int == 5){
		            ConfigureMockDraftActivity.setConfigValue(cx, "QB", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "RB", 2);
		            ConfigureMockDraftActivity.setConfigValue(cx, "WR", 2);
		            ConfigureMockDraftActivity.setConfigValue(cx, "TE", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "WRT", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "W/R", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "W/T", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "R/T", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "SF", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "DST", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "K", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "BN", 6);
		            }else if(roster_int == 3){
		            ConfigureMockDraftActivity.setConfigValue(cx, "QB", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "RB", 2);
		            ConfigureMockDraftActivity.setConfigValue(cx, "WR", 3);
		            ConfigureMockDraftActivity.setConfigValue(cx, "TE", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "WRT", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "W/R", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "W/T", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "R/T", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "SF", 0);
		            ConfigureMockDraftActivity.setConfigValue(cx, "DST", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "K", 1);
		            ConfigureMockDraftActivity.setConfigValue(cx, "BN", 5);
	            }
	        }
	    }
    }
    
    /**
     * Null when onCreate selected no saved league.
     */
    public ScheduledDraft getScheduledDraft() {
		return scheduledDraft;
	}
}
