/*
 * Lets the user choose which ranking experts to use and saves that choice to the "MyPreferences"
 * SharedPreferences. onCreate loads any earlier selection as colon-separated IDs, then
 * downloadExpertData fetches the expert list. Each entry becomes an Expert, is marked checked from
 * the saved IDs or else from its default flag, and is sorted by draft rank before printExperts
 * draws one row per expert. The experts list and expertCheckBoxes list share one order, because
 * doExpertSave maps the i-th checkbox to the i-th expert, so every re-sort is followed by a full
 * re-print. Saving requires at least two experts; saving and reverting both store counts and
 * finish with RESULT_OK.
 */
package com.evdenor.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.Expert;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertPickerActivity extends Activity {
	private static final Logger log = Logger.getLogger();
	
	/**
	 * These are the values stored in curSort; they record which comparator last ordered the list.
	 */
	public static final int SORT_DRAFT_ASC = 1;
	public static final int SORT_SEASON_ASC = 2;
	
	LinearLayout expert_list;
	ArrayList<Expert> experts;
	ArrayList<CheckBox> expertCheckBoxes;
	/**
	 * Saved expert IDs are kept as strings. When this list is empty, the experts' default flags
	 * decide the initial checks instead.
	 */
	ArrayList<String> previousSelectionIDs;
	Context ctx;
	int curSort;
	/**
	 * This counts experts whose "default" block has ALL set to true during parsing. It is written
	 * to preferences as both the default and, on revert, the selected count.
	 */
	int defaultCount;
	/**
	 * This is the density multiplier for turning dp into pixels; for example, 6 dp at density 2.0
	 * gives 12 px.
	 */
	float screenDensity;
	SweetAlertDialog pDialog;
	
	/**
	 * curSort starts at 1 (SORT_DRAFT_ASC), which matches the draft sort applied after download.
	 */
	public ExpertPickerActivity() {
		this.experts = new ArrayList<Expert>();
		this.expertCheckBoxes = new ArrayList<CheckBox>();
		previousSelectionIDs = new ArrayList<String>();
		curSort = 1;
		defaultCount = 0;
		screenDensity = 1;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.activity_expert_picker);
	    
	    this.expert_list = (LinearLayout) this.findViewById(R.id.expert_list);
	    this.ctx = this;
	    
	    SharedPreferences sp = getSharedPreferences("MyPreferences", 0);
	    // "-1" marks that no selection was saved. A value such as "12:45:7" splits into the IDs
	    // "12", "45" and "7".
	    String expertSelection = sp.getString("expert_string", "-1");
	    if (!expertSelection.equals("-1")) {
	    	// Create previous selection array
	    	this.previousSelectionIDs = new ArrayList<String>(Arrays.asList(expertSelection.split(":")));
	    }
	    
        // Get screen density for View list
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        this.screenDensity = metrics.density;

	    
	    this.downloadExpertData();

		// Hide In Season sort for sports other than NFL
		if (!ConfigUtils.isNFL()) {
			this.findViewById(R.id.seasonSort).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows a cancelable loading dialog and requests the expert list for the current sport and
	 * ConfigUtils.CURRENT_YEAR. The sport is NFL unless ConfigUtils reports MLB. Results come back
	 * through the callback below, which fills experts.
	 */
	public void downloadExpertData() {
		pDialog = Helpers.createLoadingIndidcator(this, "Loading");
		pDialog.setCancelable(true);
		// Download experts from EvdeNor
		String sport = "NFL";
		if (ConfigUtils.isMLB()) {
			sport = "MLB";
		}

		FPNetwork fpn = new FPNetwork(FPNetwork.PartnersServer, "api/v1/experts.php?sport="+sport+"&year="+ConfigUtils.CURRENT_YEAR+"&week=0&api_key=YOUR_API_KEY", new FPNetwork.NetworkCallbackInterface() {

			// The response must hold an "experts" array. Missing scalar fields fall back to -1 or
			// an empty string through the getJson helpers, while a missing array or a malformed
			// entry lands in the JSONException branch.
			public void onDownloadFinished(JSONObject result) {
                pDialog.dismiss();
				try {
					JSONArray exps = result.getJSONArray("experts");
					
					for (int i=0; i<exps.length(); i++) {
						JSONObject exp = exps.getJSONObject(i);
						Expert billy = new Expert(getJsonInt(exp,"expert_id"));
						billy.name = getJsonString(exp,"name");
						billy.source = getJsonString(exp,"source");
						billy.url = getJsonString(exp,"url");
						billy.twitter = getJsonString(exp,"twitter");
						
						// The rank values are read from the ALL, H and P keys; a missing key
						// becomes -1, which the comparators and rows treat as unranked.
						if (exp.has("accuracy_draft")) {
							JSONObject accuracy = exp.getJSONObject("accuracy_draft");
							billy.accuracy_draft_all = getJsonInt(accuracy,"ALL");
							billy.accuracy_draft_h = getJsonInt(accuracy,"H");
							billy.accuracy_draft_p = getJsonInt(accuracy,"P");
						}
						
						if (exp.has("accuracy_weekly")) {
							JSONObject accuracy = exp.getJSONObject("accuracy_weekly");
							billy.accuracy_season_all= getJsonInt(accuracy,"ALL");
							billy.accuracy_season_h= getJsonInt(accuracy,"H");
							billy.accuracy_season_p= getJsonInt(accuracy,"P");
						}

						// See if they have overall rankings
						if (exp.has("positions")) {
							JSONObject positions = exp.getJSONObject("positions");
							// An expert counts as having overall rankings only if the ALL
							// timestamp is less than 30 days old. For example, an update 5 days
							// ago plus 30 days lies in the future, so the flag is true. An
							// unparsable or empty timestamp sets the epoch date and false.
							String lastUpdate = getJsonString(positions,"ALL");
							DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
							
							try {
								billy.last_update_all = formatter.parse(lastUpdate);
								Calendar c = Calendar.getInstance(); 
								c.setTime(billy.last_update_all); 
								c.add(Calendar.DATE, 30);
								billy.has_overall_rankings = (c.getTimeInMillis() > (new Date()).getTime());
							} catch(Exception e) {
								billy.last_update_all = new Date(0);
								billy.has_overall_rankings = false;
							}
						}
						
						if (exp.has("default")) {
							JSONObject default_values = exp.getJSONObject("default");
							billy.default_all = getJsonBoolean(default_values,"ALL");
							if (billy.default_all == true) {
								defaultCount++;
							}
						}
						
						// Check previously selected experts, or the defaults if none were saved
						billy.checked = false;
						// A saved selection takes priority. An expert is checked only if its
						// numeric ID, turned into a string, appears in that list; otherwise the
						// default flag decides.
						if (previousSelectionIDs.size() > 0) {
							if (previousSelectionIDs.contains(Integer.toString(billy.expert_id))) {
								billy.checked = true;
							}
						} else {
							if (billy.default_all == true) {
								billy.checked = true;
							}
						}
						
						// Add experts to list
						experts.add(billy);
					}
							
					// Sort experts list and print
					Collections.sort(experts, new ExpertDraftCompare());
					((Activity)ctx).runOnUiThread(new Runnable() {
		    			// printExperts touches views, so it runs on the UI thread after the list
		    			// has been sorted.
		    			@Override
		    			public void run() {
                            pDialog.dismiss();
							printExperts();
		    			}
		    		});
				} catch (JSONException e) {
					// On a parse error, experts parsed before the failure stay in the list and are
					// sorted, but no rows are printed.
					Collections.sort(experts, new ExpertDraftCompare());
					((Activity)ctx).runOnUiThread(new Runnable() {
		    			@Override
		    			public void run() {
                            pDialog.dismiss();
		    			}
		    		});
					Log.e("Caught", e.getLocalizedMessage());
				}
			}
			
			// On failure the message is logged and the dialog closed; the list stays empty on
			// screen.
			public void onDownloadFailed(String result) {
				Log.e("result", result);
				Collections.sort(experts, new ExpertDraftCompare());
				((Activity)ctx).runOnUiThread(new Runnable() {
	    			@Override
	    			public void run() {
                        pDialog.dismiss();
	    			}
	    		});
			}
		}, this);
		
		fpn.download();
	}

	/**
	 * Clearing both the views and the checkbox list before rebuilding keeps each checkbox index
	 * aligned with the same index in experts.
	 */
	public void printExperts() {
		this.expert_list.removeAllViews();
		this.expertCheckBoxes.clear();
		
		for (Expert expert : this.experts) {
			printExpertLine(expert);
		}
	}
	
	/**
	 * Builds one row: a RelativeLayout holding the checkbox and name/source column on the left,
	 * and a right-aligned column of rank numbers. Every size is given in dp and scaled by
	 * screenDensity.
	 */
	public void printExpertLine(final Expert expert) {
		
		RelativeLayout rl = new RelativeLayout(this.ctx);
		LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rl.setLayoutParams(rlParams);
		
		LinearLayout ll = new LinearLayout(this.ctx);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(p);
		ll.setPadding((int)(6 * this.screenDensity), (int)(6 * this.screenDensity), (int)(6 * this.screenDensity), (int)(6 * this.screenDensity));
		ll.setOrientation(LinearLayout.HORIZONTAL);

		CheckBox cb = new CheckBox(this);
		LinearLayout.LayoutParams loParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		loParams.setMargins(0, 0, (int)(6 * this.screenDensity), 0);
		cb.setLayoutParams(loParams);
		cb.setBackgroundResource(R.drawable.check_box_back);
		ll.addView(cb);

		this.expertCheckBoxes.add(cb);
		if (expert.checked) {
			cb.setChecked(true);
		}
		
		// Rows are torn down on every sort. The checked state is therefore stored on the Expert,
		// so the next printExpertLine can restore it through expert.checked.
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Keep the expert's checked state in sync
				expert.checked = isChecked;
				if (isChecked) {
					buttonView.setChecked(true);
				} else {
					buttonView.setChecked(false);
				}
			}

		});

		LinearLayout ll2 = new LinearLayout(this.ctx);
		p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ll2.setLayoutParams(p);
		ll2.setOrientation(LinearLayout.VERTICAL);

		TextView expName = new TextView(this.ctx);
		expName.setTextSize(14);
		expName.setTextColor(0xff000000);
		expName.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		expName.setText(expert.name);
		ll2.addView(expName);
	
		TextView source = new TextView(this.ctx);
		source.setTextSize(12);
		source.setTextColor(0xff000000);
		source.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		source.setText(expert.source);
		ll2.addView(source);	
		
		ll.addView(ll2);
		
		rl.addView(ll);	
		
		LinearLayout ll3 = new LinearLayout(this.ctx);
		// The rank group is pinned to the right edge with a 10 dp top margin, so it sits over the
		// right side of the name column.
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		p2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p2.setMargins(0, (int)(10 * this.screenDensity), 0, 0);
		ll3.setLayoutParams(p2);
		ll3.setOrientation(LinearLayout.HORIZONTAL);
		ll3.setGravity(Gravity.CENTER);

		if (ConfigUtils.isNFL()) {
			// Show Season Text
			TextView seasonTW = new TextView(this.ctx);
			// A fixed 70 dp width keeps the season and draft columns lined up from row to row.
			seasonTW.setLayoutParams(new LinearLayout.LayoutParams((int)(70 * this.screenDensity), LayoutParams.WRAP_CONTENT));
			ll3.addView(seasonTW);
			seasonTW.setGravity(Gravity.CENTER);
			seasonTW.setTextSize(14);
			seasonTW.setTextColor(0xff000000);
			seasonTW.setText("#"+expert.accuracy_season_all);
			// A rank of zero or less, including the -1 fallback, is shown as "-".
			if (expert.accuracy_season_all <= 0) {
				seasonTW.setText("-");
			}
		}
		
		// Show Draft Text
		TextView draftTW = new TextView(this.ctx);
		draftTW.setLayoutParams(new LinearLayout.LayoutParams((int)(70 * this.screenDensity), LayoutParams.WRAP_CONTENT));
		ll3.addView(draftTW);
		draftTW.setGravity(Gravity.CENTER);
		draftTW.setTextSize(14);
		draftTW.setTextColor(0xff000000);
		draftTW.setText("#"+expert.accuracy_draft_all);
		if (expert.accuracy_draft_all <= 0) {
			draftTW.setText("-");
		}
		
		rl.addView(ll3);

		this.expert_list.addView(rl);
	}
	
    /**
     * Returns -1 when the key is missing or cannot be read as an int.
     */
    public int getJsonInt(JSONObject obj, String key) {
    	try {
    		return obj.getInt(key);
    	} catch (JSONException e) {}
    	    	
    	return -1;
    }
    
	/**
	 * Returns false when the key is missing or is not a boolean.
	 */
	public Boolean getJsonBoolean(JSONObject obj, String key) {
		return obj.optBoolean(key, false);
	}
    
	/**
	 * Returns an empty string when the key is missing.
	 */
	public String getJsonString(JSONObject obj, String key) {
		try {
			return obj.getString(key);
		} catch (JSONException e) {}
		    	
		return "";
	}
		
	/**
	 * Re-sorts by draft rank, shows the draft indicator, hides the season one, and re-prints so
	 * the checkboxes follow the new order.
	 */
	public void draftSortChange(View v) {
		ImageButton draft = (ImageButton) this.findViewById(R.id.draftBtn1);
		ImageButton season = (ImageButton) this.findViewById(R.id.seasonBt1n);
		
		this.curSort = SORT_DRAFT_ASC;
		Collections.sort(this.experts, new ExpertDraftCompare());
		season.setVisibility(View.INVISIBLE);
		draft.setVisibility(View.VISIBLE);
		
		this.printExperts();
	}
	
	/**
	 * Same as draftSortChange, but uses the in-season rank and shows the season indicator.
	 */
	public void seasonSortchange(View v) {
		ImageButton draft = (ImageButton) this.findViewById(R.id.draftBtn1);
		ImageButton season = (ImageButton) this.findViewById(R.id.seasonBt1n);
		
		this.curSort = SORT_SEASON_ASC;
		Collections.sort(this.experts, new ExpertInSeasonCompare());
		season.setVisibility(View.VISIBLE);
		draft.setVisibility(View.INVISIBLE);
		
		this.printExperts();
	}
	
	/**
	 * Unchecks every box and stores the "-1" sentinel, so the next launch falls back to default
	 * experts. The selected count is stored as defaultCount, and the total as the number of rows
	 * shown.
	 */
	public void revertToEcr(View v) {
        // Update Checkboxes
        for (CheckBox c : this.expertCheckBoxes) {
        	c.setChecked(false);
        }

        SharedPreferences settings = ctx.getSharedPreferences("MyPreferences", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("expert_string", "-1");
    	editor.putInt("expert_total_count",this.expertCheckBoxes.size());
    	editor.putInt("expert_selected_count",defaultCount);
    	editor.putInt("expert_default_count",defaultCount);
        // apply writes asynchronously. The finish call that follows does not wait for it, unlike
        // the commit in doExpertSave.
        editor.apply();

        setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * Each row takes the select-all box's state, and each row's listener copies it into its
	 * Expert.
	 */
	public void selectAllExperts(View v) {
		CheckBox selectAllCheckBox = (CheckBox) this.findViewById(R.id.selectAllExperts);
		
        // Update Checkboxes
        for (CheckBox c : this.expertCheckBoxes) {
        	c.setChecked(selectAllCheckBox.isChecked());
        }
	}
	
	/**
	 * Collects checked expert IDs in displayed order, joined with colons; checked experts 12 then
	 * 45 give "12:45".
	 */
	public void doExpertSave(View v) {
        // Loop through and find which experts are selected
        String res = "";
        int selectedCount = 0;
        int index=0;
        for (CheckBox c : this.expertCheckBoxes) {
        	if (c.isChecked()) {
        		Expert curExp = this.experts.get(index);
         		selectedCount++;
        		if (res=="") {
        			res += curExp.expert_id;
        		} else {
        			res += ":"+curExp.expert_id;
        		}
        	}
        	index++;
        }

        // Check to see how many experts were selected.  Must be at least 2.
        if (selectedCount < 2) {
        	// With fewer than two experts checked, nothing is saved and the activity stays open.
        	Helpers.showDialog(ctx, "You must select at least 2 experts.");
        	return;
        }
        
        // Save to preferences
        SharedPreferences settings = ctx.getSharedPreferences("MyPreferences", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("expert_string", res);
        
        // The total stored is the number of experts with recent overall rankings, not the number
        // of rows.
        int curTotal = 0;
        for (Expert t : this.experts) {
        	if (t.has_overall_rankings) curTotal++;
        }
    	editor.putInt("expert_total_count",curTotal);
    	editor.putInt("expert_selected_count",selectedCount);
    	editor.putInt("expert_default_count",defaultCount);
        // commit writes synchronously, so the caller sees the new values once RESULT_OK arrives.
        editor.commit();
                
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Orders experts by draft rank, ascending, and places ranks of zero or less last. For example,
	 * ranks 3, -1, 1 sort to 1, 3, -1.
	 */
	public class ExpertDraftCompare implements Comparator<Expert> {
		@Override
		public int compare(Expert o1, Expert o2) {
			if (o1.accuracy_draft_all <= 0) {
				if (o2.accuracy_draft_all <= 0) {
					return 0;
				} else {
					return 1;
				}
			} else if (o2.accuracy_draft_all <= 0) {
				return -1;
			} else {
				return o1.accuracy_draft_all - o2.accuracy_draft_all;
			}
		}
		
	}
	
	/**
	 * Uses the same ordering as ExpertDraftCompare, applied to the in-season rank.
	 */
	public class ExpertInSeasonCompare implements Comparator<Expert> {
		@Override
		public int compare(Expert o1, Expert o2) {
			if (o1.accuracy_season_all <= 0) {
				if (o2.accuracy_season_all <= 0) {
					return 0;
				} else {
					return 1;
				}
			} else if (o2.accuracy_season_all <= 0) {
				return -1;
			} else {
				return o1.accuracy_season_all - o2.accuracy_season_all;
			}
		}
		
	}
}
