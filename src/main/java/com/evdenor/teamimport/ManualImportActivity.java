/*
 * Collects a manually entered draft's settings (league name, draft type, round count, team count,
 * draft time, team names and which team is the user's) and writes them as strings into the shared
 * si.manual_import map before opening ManualImport2Activity. When started with a "draftKey" extra,
 * it looks up the matching ScheduledDraft in the nfl cache and prefills the form from it. Draft
 * type, rounds and team count are read-only fields that open choice dialogs when focused. A new
 * team count triggers printTeamNames, which grows or shrinks the paired name and "my team" rows to
 * match. A 999 result from the next screen is passed back and this screen finishes.
 */
package com.evdenor.teamimport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.evdenor.android.R;
import com.evdenor.android.ui.SublimePickerFragment;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.ScheduledDraft;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ManualImportActivity extends ImportBaseActivity {

	Context ctx;

	/**
	 * Labels whose positions map to stored type codes: index 0 is code 1, index 1 is code 2, index
	 * 2 is code 5. onCreate and doNext both convert through this array, so a label edited here
	 * still round-trips.
	 */
	private static final String[] DRAFT_TYPES = {"Snake Draft", "Non-Snake (Linear) Draft", "3rd Round Reversal Draft"};
	/**
	 * Parallel to teamNamesChecks: position i in each list holds team i+1, and each view is tagged
	 * with the string of that number. printTeamNames adds and removes from both lists together so
	 * their sizes match.
	 */
	ArrayList<EditText> teamNames = new ArrayList<>();
	ArrayList<CheckBox> teamNamesChecks = new ArrayList<>();
	/**
	 * Stays null until the picker sets it or a scheduled draft supplies it; doNext writes a
	 * timestamp only when it is non-null.
	 */
	Date draftDate;
	private ScheduledDraft scheduledDraft = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual_import);
		ctx = this;

		// Linear search by key; if nothing matches, scheduledDraft stays null and the form starts
		// unfilled.
		if (getIntent().hasExtra("draftKey")){
				List<ScheduledDraft> leagues = SportCache.getCache("nfl").getLeagues(this, true);
				for (int i = 0; i < leagues.size(); i++){
					if (leagues.get(i).getKey().equals(getIntent().getStringExtra("draftKey"))){
						scheduledDraft = leagues.get(i);
						break;
					}
				}
		}

		if (scheduledDraft != null){
			((EditText) findViewById(com.evdenor.draftwizard.football.R.id.leagueName)).setText(scheduledDraft.getLeagueName());
			draftDate = scheduledDraft.draftTime;
			updateDraftDate();

		}


		//Create the map to store the manual_import data
		si.manual_import = new HashMap<>();

		// set up draft type drop down listener
		final EditText draftType = findViewById(R.id.draftType);
		// With no input type the keyboard never edits the text, so the value can only come from
		// the dialog below.
		draftType.setInputType(InputType.TYPE_NULL); //disable soft input
		draftType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					//hide keyboard if the focus causes it to show
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(draftType.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
					builder.setTitle("Select a draft type:")
							.setItems(DRAFT_TYPES, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// The 'which' argument contains the index position
									// of the selected item
									draftType.setText(DRAFT_TYPES[which]);
								}
							});
					//show dialog
					AlertDialog dialog = builder.create();
					dialog.show();
					// Dropping focus right away means the next tap gains focus again and reopens
					// the dialog; a field that kept focus would get no new focus change.
					draftType.clearFocus();

				}
			}
		});

		if (scheduledDraft != null) {
			// Only codes 1, 2 and 5 have labels; any other code leaves the field empty, which
			// doNext later stores as type 0.
			switch (scheduledDraft.getDraftType()){
				case 1: draftType.setText(DRAFT_TYPES[0]);
					break;
				case 2: draftType.setText(DRAFT_TYPES[1]);
					break;
				case 5: draftType.setText(DRAFT_TYPES[2]);
					break;

			}
		}


		// set up total rounds drop down listener
		final EditText totalRounds = findViewById(R.id.totalRounds);
		totalRounds.setInputType(InputType.TYPE_NULL); //disable soft input
		totalRounds.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					//hide keyboard if the focus causes it to show
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(totalRounds.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					// A local array of the labels "1" to "50"; the item at index which is the
					// number which+1, so tapping the third item stores 3.
					final String[] DRAFT_TYPES = new String[50];
					for (int i = 1 ; i<=50;i++){
						DRAFT_TYPES[i-1] = i+"";
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
					builder.setTitle("How many rounds?")
						   .setItems(DRAFT_TYPES, new DialogInterface.OnClickListener() {
							   public void onClick(DialogInterface dialog, int which) {
								   // The 'which' argument contains the index position
								   // of the selected item
								   totalRounds.setText((which+1)+"");
							   }
						   });
					//show dialog
					AlertDialog dialog = builder.create();
					dialog.show();
					totalRounds.clearFocus();

				}
			}
		});

		if (scheduledDraft != null){
			totalRounds.setText("" + scheduledDraft.getTotalRounds());
		}


		// set up team # drop down listener
		final EditText teamCount = findViewById(R.id.teamCount);
		teamCount.setInputType(InputType.TYPE_NULL); //disable soft input
		teamCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					//hide keyboard if the focus causes it to show
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(teamCount.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					// 29 labels covering 4 to 32 teams; index which stands for which+4, so index 8
					// means 12 teams.
					final String[] DRAFT_TYPES = new String[29];
					for (int i = 4 ; i<=32;i++){
						DRAFT_TYPES[i-4] = i+"";
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
					builder.setTitle("How many teams?")
						   .setItems(DRAFT_TYPES, new DialogInterface.OnClickListener() {
							   public void onClick(DialogInterface dialog, int which) {
								   // The 'which' argument contains the index position
								   // of the selected item
								   if (which+4 != Integer.parseInt(teamCount.getText().toString())){
									   teamCount.setText((which+4)+"");
									   printTeamNames();
								   }
							   }
						   });
					//show dialog
					AlertDialog dialog = builder.create();
					dialog.show();
					teamCount.clearFocus();

				}
			}
		});

		// Set before the printTeamNames call below so the first rows built match the draft's team
		// count.
		if (scheduledDraft != null){
			teamCount.setText("" + scheduledDraft.getTeamCount());
		}

		//set up click to show date picker
		EditText dateET = findViewById(R.id.draftDate);
		dateET.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//hide keyboard if the focus causes it to show
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(teamCount.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				showDatePicker();
			}
		});

		//print team names
		printTeamNames();

		// The stored position is 0-based and is bounds-checked against the rows just built before
		// its box is checked.
		if (scheduledDraft != null && scheduledDraft.getUserPos() >= 0 && scheduledDraft.getUserPos() < teamNamesChecks.size()){
			teamNamesChecks.get(scheduledDraft.getUserPos()).setChecked(true);
		}




	}

	/**
	 * Opens the date picker seeded with the current draftDate, or the present moment when none is
	 * set. The callback keeps the chosen day, replaces its hour and minute with the picked ones
	 * and zeroes seconds and milliseconds, so hour 19 and minute 30 give that day at 19:30:00.000
	 * in the default time zone. It then refreshes the field through updateDraftDate.
	 */
	public void showDatePicker(){
			SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
				@Override
				public void onCancelled() {
				}

				@Override
				public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
													int hourOfDay, int minute,
													SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
													String recurrenceRule) {
					draftDate = selectedDate.getStartDate().getTime();
					Calendar cal = Calendar.getInstance();
					cal.setTime(draftDate);
					cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
					cal.set(Calendar.MINUTE, minute);
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);
					draftDate = cal.getTime();
					updateDraftDate();
				}
			};

			SublimePickerFragment pickerFrag = new SublimePickerFragment();
			pickerFrag.setCallback(mFragmentCallback);

			SublimeOptions options = new SublimeOptions();
			options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
			Calendar claendar = Calendar.getInstance();
			if (draftDate != null){
				claendar.setTime(draftDate);
				// Seeds the time part with the existing draft's hour and minute so reopening the
				// picker starts from the saved time.
				options.setTimeParams(draftDate.getHours(), draftDate.getMinutes(), false);
			}else {
				// The calendar from getInstance already holds the current time, so the date shown
				// defaults to today.
				claendar.setTime(claendar.getTime());
			}
			options.setDateParams(claendar);

			Bundle bundle = new Bundle();
			bundle.putParcelable("SUBLIME_OPTIONS", options);

			pickerFrag.setArguments(bundle);

			pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
			pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
	}

	/**
	 * Shows month, day and 12-hour time with AM/PM, without a year, using the default locale and
	 * time zone. A null draftDate leaves the field unchanged.
	 */
	public void updateDraftDate(){
		if (draftDate != null) {
			EditText et = findViewById(R.id.draftDate);
			et.setText(new SimpleDateFormat("MMM d, h:mm aa").format(draftDate));
		}
	}

	/**
	 * Brings the number of name and checkbox rows in line with the team count field. An empty list
	 * starts building at team 1. A list longer than the count drops rows from the end: going from
	 * 12 to 10 removes positions 11 and 10, which are teams 12 and 11. A shorter list appends from
	 * size+1: going from 10 to 12 creates teams 11 and 12. Equal sizes leave startpoint at -1, so
	 * nothing is built.
	 */
	private void printTeamNames(){
		//add team names
		EditText teamCount = (EditText) findViewById(R.id.teamCount);
		LinearLayout holder = (LinearLayout) findViewById(R.id.btn_holder);
		LinearLayout teamNameET = (LinearLayout) findViewById(R.id.teamNameET);
		final float scale = getResources().getDisplayMetrics().scaledDensity;

		int startpoint = -1;
		if (teamNames.size() == 0){
			startpoint = 1;
		}else if (teamNames.size() > Integer.parseInt(teamCount.getText().toString())){

				// Walking downward keeps lower indexes stable while removing, and each view is
				// detached through its wrapping RelativeLayout because that wrapper is what was
				// added to the container.
				for (int i = teamNames.size()-1; i >= Integer.parseInt(teamCount.getText().toString()); i--) {
					RelativeLayout rl = (RelativeLayout) teamNames.get(i).getParent();
					teamNameET.removeView(rl);
					teamNames.remove(i);

					CheckBox cb = teamNamesChecks.get(i);
					rl = (RelativeLayout) cb.getParent();
					holder.removeView(rl);
					teamNamesChecks.remove(i);
				}

		}else if (teamNames.size() < Integer.parseInt(teamCount.getText().toString())){
			startpoint = teamNames.size()+1;

		}

		if (startpoint != -1) {
			for (int i = startpoint; i < (Integer.parseInt(teamCount.getText().toString()) + 1); i++) {
				// Skips any team number that already has a field with that tag, so no row is
				// duplicated.
				if (getTeamNameET(i) == null) {
					EditText et = new EditText(this);
					RelativeLayout packView = new RelativeLayout(this);
					packView.setBackgroundResource(R.drawable.login_border);
					LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * scale));
					// imargins refers to the same object as iparams, so the margin is set on the
					// params the wrapper receives.
					LinearLayout.LayoutParams imargins = iparams;
					imargins.setMargins(0, 0, 0, (int) (8 * scale));
					packView.setLayoutParams(imargins);
					// Sizes are in dp scaled by scaledDensity, so a 40-unit height on a 2.0
					// density screen is 80 pixels.
					packView.setPadding((int) (12 * scale), (int) (0 * scale), (int) (12 * scale), (int) (0 * scale));
					RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (38 * scale));
					par.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
					et.setLayoutParams(par);


					et.setBackgroundResource(R.drawable.edit_text_design);
					// Uses the scheduled draft's team at position i-1 while the draft has that
					// many teams; beyond that, or with no draft, it uses a placeholder such as
					// "Team 3".
					if (scheduledDraft != null && i <= scheduledDraft.getTeams().size()){
						et.setText(((FantasyTeam) scheduledDraft.getTeams().get(i-1)).getName());
					}else {
						et.setText("Team " + i);
					}

					// This tag is the key getTeamNameET searches on.
					et.setTag("" + i);
					et.setSingleLine(true);
					et.setTextSize(13f);

					packView.addView(et);
					teamNameET.addView(packView);

					teamNames.add(et);
				}

				if (getTeamNameCB(i) == null) {
					RelativeLayout packView = new RelativeLayout(this);
					LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * scale));
					LinearLayout.LayoutParams imargins = iparams;
					imargins.setMargins(0, 0, 0, (int) (8 * scale));
					packView.setLayoutParams(imargins);

					CheckBox cb = new CheckBox(this);
					// Acts like a radio group: checking any box clears every box in the list and
					// re-checks the one tapped, so at most one team is marked as the user's.
					cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {
									for (CheckBox checkBox : teamNamesChecks){
										checkBox.setChecked(false);
										buttonView.setChecked(true);
									}
							}
						}
					});
					cb.setTag(i + "");
					RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					par.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
					cb.setLayoutParams(par);
					packView.setBackgroundResource(R.drawable.check_box_back);
					packView.addView(cb);


					holder.addView(packView);

					teamNamesChecks.add(cb);
				}
			}
		}
	}

	/**
	 * Returns the name field tagged with num by scanning teamNames in order, or null when no such
	 * field exists; getTeamNameCB does the same for the checkboxes.
	 */
	public EditText getTeamNameET(int num){
		for (EditText et: teamNames){
			if (et.getTag().equals("" + num)){
				return et;
			}
		}

		return null;
	}

	public CheckBox getTeamNameCB(int num){
		for (CheckBox et: teamNamesChecks){
			if (et.getTag().equals("" + num)){
				return et;
			}
		}

		return null;
	}



	/**
	 * Validates in order: a non-blank league name, a checked "my team" box, then no blank team
	 * name. The first failure shows a dialog, and for text fields also focuses the field and asks
	 * for the keyboard, then returns. Only after all checks pass is the map filled and the next
	 * screen started with request code 1234.
	 */
	public void doNext(View view){
		//Check some stuff first
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		//Check title
		final EditText leagueName = (EditText) findViewById(com.evdenor.draftwizard.football.R.id.leagueName);
		if (leagueName.getText().toString().trim().equals("")){
			leagueName.requestFocus();
			imm.showSoftInput(leagueName, InputMethodManager.SHOW_IMPLICIT);
			Helpers.showDialog(this,"You must enter a league name.");
			return;
		}

		//Check if one of our teams is selected
		boolean newOk = false;
		for (CheckBox cb: teamNamesChecks){
			if (cb.isChecked()){
				newOk = true;
			}
		}
		if (newOk == false){
			Helpers.showDialog(this,"You must choose a team that is your team.");
			return;
		}

		//Check team names
		for (EditText et: teamNames){
			if (et.getText().toString().trim().equals("")){
				et.requestFocus();
				imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
				Helpers.showDialog(this,"You must enter a team name.");
				return;
			}
		}

		EditText ETtotalRounds = (EditText) findViewById(R.id.totalRounds);
		EditText ETdraftType = (EditText) findViewById(R.id.draftType);
		EditText ETteamCount = (EditText) findViewById(R.id.teamCount);

		int type  = 1;
		if (DRAFT_TYPES[0].equals(ETdraftType.getText().toString())){
			type = 1;
        }else if (DRAFT_TYPES[1].equals(ETdraftType.getText().toString())){
            type = 2;
        }else if (DRAFT_TYPES[2].equals(ETdraftType.getText().toString())){
            type = 5;
        }else {
			// An empty or unrecognised draft type label is stored as code 0.
			type = 0;
        }

		// Any exception while filling the map is only logged; the next screen still opens with
		// whatever entries were already written.
		try {

			log.info("Type = " + type);

			si.manual_import.put("leagueName", leagueName.getText().toString());
			si.manual_import.put("draftType", type +"");
			si.manual_import.put("totalRounds", ETtotalRounds.getText().toString());
			si.manual_import.put("teamCount", ETteamCount.getText().toString());

			if (draftDate != null){
				si.manual_import.put("draftTimestamp", "" + draftDate.getTime());
			}

			JSONArray teamNamesArray = new JSONArray();
			for (int i = 0; i < teamNames.size(); i++){
				// Team names go under keys "e0", "e1" and so on, in row order, so team 1 is "e0".
				si.manual_import.put("e" + i, teamNames.get(i).getText().toString());
			}

			// Stores the 0-based index of the checked box: if the third box is checked, the value
			// is "2". The validation above ensures one box is checked, so the default 0 is not
			// used then.
			int userPos = 0;
			for (int i = 0; i < teamNamesChecks.size(); i++){
				if  (teamNamesChecks.get(i).isChecked()){
					userPos = i;
				}
			}
			si.manual_import.put("userPos", "" + userPos);

		} catch (Exception e) {
			log.severe(e.getLocalizedMessage());
		}

		//Pass to activity 2
		Intent intent = new Intent(ctx, ManualImport2Activity.class);
		if (scheduledDraft != null) {
			// Forwards the draft key so the next screen can work with the same scheduled draft.
			intent.putExtra("draftKey", scheduledDraft.getKey());
		}
		startActivityForResult(intent, 1234);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A 999 result is passed up to whoever started this screen, and this screen closes too.
		// The request code is not checked.
		if (resultCode == 999){
			setResult(999);
			finish();
		}
	}
}
