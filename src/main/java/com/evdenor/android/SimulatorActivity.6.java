package com.evdenor.android;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.DraftCounter;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftRobot;
import com.evdenor.draft.RotoAnalyzer;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.evdenor.util.ServerUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mock-draft screen: runs the user's picks against simulated drafters and, once the draft ends,
 * posts the result to the analyzer service and renders the grade, roster and category summary.
 */
public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

	private AbstractDraftActivity actv;
	protected static final Logger log = Logger.getLogger();
	protected InterstitialAd mInterstitialAd;

	public String currentMockDraftKey = "";
	protected boolean roundAnimationComplete = true;

	protected int totalRounds;
	private String dcId = null;
	ProgressDialog progressDialog;
	protected String jsonString = "";
	private DraftCounter draftCounter;
	public String firebasePrefix = "mock";

	ArrayList<String> strengths = new ArrayList<String>();
	ArrayList<String> weaknesses = new ArrayList<String>();

	/**
	 * Marks the draft complete, bumps the stored draft counters, sends every team and the full
	 * pick order to the analyzer, then fills the analysis tab from the response.
	 */
	protected void showAnalysis() {
		supportInvalidateOptionsMenu();

		firebasePrefix = "postdraft";

		draftIsCompleted = true;
		setDraftAnalysisTab();

		ConfigureMockDraftActivity.setConfigValue(this, "Count_Draft", ConfigureMockDraftActivity.getConfigValue(this, "Count_Draft") + 1);

		ConfigureMockDraftActivity.setConfigValue(this, "DraftCompleted", ConfigureMockDraftActivity.getConfigValue(this, "DraftCompleted") + 1);

		Helpers.logFirebaseEvent(firebasePrefix + "_analysis", this);

		showPlayerQueue(null);
		hideAdvice();
		updateTitleBar();

		final RotoAnalyzer rotoAnalyzer = new RotoAnalyzer(drafters, userPos, sport, eligibilityRule);

		// Category ids used when the scheduled draft has no stats list of its own; they reach
		// RotoAnalyzer as strings.
		String defaultCategories = "27,26,28,30,32,5,2,10,12,13";
		String[] statsSplit = defaultCategories.split(",");
		if (scheduledDraft != null && scheduledDraft.getStats() != null) {
			statsSplit = scheduledDraft.getStats().split(",");
		}
		rotoAnalyzer.setCategories(statsSplit);

		final HashMap<String, String> map = new HashMap<String, String>();
		map.put("origin", "android");


		if (ConfigUtils.isMLB()) {
			map.put("sport", "mlb");
		} else {
			map.put("sport", "nfl");
		}

		map.put("positions", this.stringListToCSV(this.positions));
		map.put("eligibilityRule", "-1");
		map.put("universe", "-1");
		map.put("teamCount", "" + teamCount);
		// forceKey and timestamp are sent only when a login email is stored.
		if (!LogInService.getEmail(actv).isEmpty()
				) {
			map.put("forceKey", LogInService.getApiKey(actv));
			map.put("timestamp", (new SimpleDateFormat("MMM d, hh:mm aa")).format(new Date()));

		}

		// Any scoring type other than 2 or 5, including an unset 0, is sent as STD.
		if (scoringType == 2) {
			map.put("scoringSystem", "PPR");
		} else if (scoringType == 5) {
			map.put("scoringSystem", "HALF");
		} else {
			map.put("scoringSystem", "STD");

		}


		if (scheduledDraft != null && scheduledDraft.getKey() != null && !scheduledDraft.getKey().isEmpty()) {
			map.put("scheduledDraftKey", scheduledDraft.getKey());
		}

		// Per-drafter keys are suffixed with robot.i: e is the name, i the team id, t the roster
		// CSV. userPos is sent only if some robot's team id equals userTeamId.
		for (DraftRobot robot : drafters) {
			map.put("e" + robot.i, robot.getName().replace("\'", "\'"));
			map.put("i" + robot.i, robot.getTeamId() + "");
			if (robot.getTeamId() == userTeamId) {
				map.put("userPos", robot.i + "");
			}
			map.put("t" + robot.i, this.listToCSV(robot.getPlayers()));
		}
		int i = 0;

		// Picks go out as p0, p1, … in pickLog order, so the server sees the real draft order.
		for (long fmId : pickLog) {

			map.put("p" + i, fmId + "");

			i++;
		}

		// The key is sent only when non-empty, so an unsaved draft is analyzed without one.
		if (!currentMockDraftKey.isEmpty()) {
			map.put("key", currentMockDraftKey);
		}

		if (this instanceof SyncAssistantActivity) {
			map.put("isReal", "true");
		}

		Log.e("Params", map.toString());

		// The dialog is reused across calls and shown only if it is not already up.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setMessage("Analyzing Draft");
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(true);
		}
		new FPNetwork(FPNetwork.P1Server, "json/mobileAnalyzer", new FPNetwork.NetworkCallbackInterface() {
			@Override
			public void onDownloadFinished(final JSONObject mainObject) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				jsonString = mainObject.toString();

				Log.e("mobileAnalyzder", jsonString);
				try {

					if (ConfigUtils.isMLB()) {

						JSONObject team = mainObject.optJSONObject("Team");
						JSONObject teamAnalyis = team.optJSONObject("Averages");
						JSONArray categoryArray = teamAnalyis.optJSONArray("categories");
						JSONArray standingsArray = teamAnalyis.getJSONArray("standings");
						// This local count comes from the standings array and shadows the field
						// used later for the roster table.
						int teamCount = standingsArray.length();
						for (int i = 0; i < categoryArray.length(); i++) {
							JSONObject c = categoryArray.getJSONObject(i);
							JSONArray stats = c.optJSONArray("categories");
							for (int x = 0; x < stats.length(); x++) {

								JSONObject s = stats.getJSONObject(x);
								String rank = s.optString("rank");
								// Takes the leading digits of the rank, e.g. "3rd" gives 3; ranks
								// without leading digits are skipped.
								Pattern intsOnly = Pattern.compile("^([0-9]+)");
								Matcher matcher = intsOnly.matcher(rank);

								if (matcher.find()) {
									int rankNumber = Integer.parseInt(matcher.group());
									// With 12 teams the cutoffs are 3 and 9, so ranks 1–2 are
									// strengths and 9–12 weaknesses. With 10 teams 2.5 and 7.5
									// round up to 3 and 8.
									float strengthCutoff = teamCount / 4f;
									float weaknessCutoff = (teamCount * 3) / 4f;
									if (rankNumber < Math.round(strengthCutoff)) {
										strengths.add(s.getString("statName"));
									} else if (rankNumber >= Math.round(weaknessCutoff)) {
										weaknesses.add(s.getString("statName"));
									}
								}


							}
						}
					} else {


						JSONObject analysis = mainObject.getJSONObject("teamAnalysis");
						JSONArray weaknessesArray = analysis.getJSONArray("weaknesses");
						JSONArray strengthsArray = analysis.getJSONArray("strengths");
						for (int i = 0; i < strengthsArray.length(); i++) {
							strengths.add(strengthsArray.getString(i));
						}
						for (int i = 0; i < weaknessesArray.length(); i++) {
							weaknesses.add(weaknessesArray.getString(i));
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

				// All view updates happen on the UI thread because this callback may run off it.
				actv.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (ConfigUtils.isMLB()) {

							rotoAnalyzer.updateFromJSON(mainObject, "Team", "Sums", "standings", "score");
							createStandingsSpinner(rotoAnalyzer);

						} else {
							rotoAnalyzer.updateFromJSONNFL(mainObject, "standings", "Overall", "score");
							createStandingsSpinner(rotoAnalyzer);
						}
						TextView score = (TextView) findViewById(R.id.scoreText);
						score.setText(rotoAnalyzer.pct + " out of 100");


						// The local grade scale applies only when the analyzer sends no grade;
						// e.g. 85 gives "B".
						double scoreFloat = Double.parseDouble(rotoAnalyzer.pct);

						String grade = "";
						if (rotoAnalyzer.grade.isEmpty()) {
							if (scoreFloat >= 97) {
								grade = "A+";
							} else if (scoreFloat >= 93) {
								grade = "A";
							} else if (scoreFloat >= 90) {
								grade = "A-";
							} else if (scoreFloat >= 87) {
								grade = "B+";
							} else if (scoreFloat >= 83) {
								grade = "B";
							} else if (scoreFloat >= 80) {
								grade = "B-";
							} else if (scoreFloat >= 77) {
								grade = "C+";
							} else if (scoreFloat >= 73) {
								grade = "C";
							} else if (scoreFloat >= 70) {
								grade = "C-";
							} else if (scoreFloat >= 67) {
								grade = "D+";
							} else if (scoreFloat >= 63) {
								grade = "D";
							} else if (scoreFloat >= 60) {
								grade = "D-";
							} else {
								grade = "F";
							}
						} else {
							grade = rotoAnalyzer.grade;
						}
						TextView gradeText = (TextView) findViewById(R.id.gradeText);
						gradeText.setText(grade);
						// Background colour follows the numeric score, not the letter grade.
						if (scoreFloat > 87) {
							((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_green));
						} else if (scoreFloat >= 73 && scoreFloat <= 86) {
							((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_grey));

						} else if (scoreFloat < 73) {
							((RelativeLayout) findViewById(R.id.analysis_grade_background)).setBackground(getResources().getDrawable(R.drawable.analysis_grade_back_red));

						}


						final TableLayout tl = (TableLayout) findViewById(R.id.standingsTableLayout);
						SportCache cache = SportCache.getCache(sport);

						TableRow.LayoutParams trParams = new TableRow.LayoutParams(
								TableLayout.LayoutParams.WRAP_CONTENT,
								(int) (25 * scaledDensity));
						TableLayout.LayoutParams tlparams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);

						boolean alt = true;
						// Rows are built only for the user's slot; the loop uses the field
						// teamCount, not the standings count above.
						for (int i = 0; i < teamCount; i++) {
							if (i == userPos) {
								DraftRobot robot = (DraftRobot) drafters.get(i);
								List<Long> players = robot.organizeTeam(cache);
								for (int p = 0; p < players.size(); p++) {
									Long fantasyId = players.get(p);
									FantasyPlayer player = cache.getPlayerFromId(fantasyId);
									if (player != null) {
										// Rows beyond index totalRounds are not shown. Slots past
										// the positions list are labelled "BN".
										if (p <= totalRounds) {
											TableRow tr = null;
											tr = new TableRow(actv);
											tr.setLayoutParams(tlparams);
											tl.addView(tr);

											TextView c = new TextView(actv);
											c.setLayoutParams(trParams);
											c.setText(p < positions.size() ? positions.get(p) : "BN");
											c.setTextSize(12);
											c.setSingleLine(true);
											c.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
											c.setGravity(Gravity.CENTER);
											c.setTextColor(Color.parseColor("#b1b1b1"));
											tr.addView(c);

											TextView p1 = new TextView(actv);
											p1.setLayoutParams(trParams);
											p1.setTextSize(12);
											p1.setText(player.getFullName());
											p1.setSingleLine(true);
											p1.setPadding((int) (10 * scaledDensity), 0, (int) (10 * scaledDensity), 0);
											p1.setGravity(Gravity.CENTER_VERTICAL);
											p1.setTypeface(null, Typeface.BOLD);
											p1.setTextColor(Color.parseColor("#767676"));
											tr.addView(p1);

											TextView p2 = new TextView(actv);
											p2.setLayoutParams(trParams);
											p2.setTextSize(12);
											p2.setText(player.getRealTeam());
											p2.setSingleLine(true);
											p2.setPadding(0, 0, (int) (10 * scaledDensity), 0);
											p2.setGravity(Gravity.CENTER_VERTICAL);
											p2.setTextColor(Color.parseColor("#989898"));
											tr.addView(p2);

											// Rows alternate shades, starting with the light grey
											// one.
											if (alt) {
												tr.setBackgroundColor(Color.parseColor("#f7f7f7"));
											} else {
												tr.setBackgroundColor(Color.parseColor("#ffffff"));
											}
											alt = !alt;
										}
									}
								}
							}
						}

						TextView strengthsText = (TextView) findViewById(R.id.strengthsText);
						// The case-insensitive set drops duplicates that differ only in case,
						// keeping the first one added, and sorts the names alphabetically.
						Set<String> strengthTreeSet = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
						strengthTreeSet.addAll(strengths);
						strengths = new ArrayList<String>(strengthTreeSet);
						if (strengths.isEmpty()) {
							strengthsText.setText("None");
						} else {
							String strengthsString = "";
							for (String strength : strengths) {
								if (strengthsString.length() > 0) {
									strengthsString += ", ";
								}
								strengthsString += strength;
							}
							strengthsText.setText(strengthsString);

						}

						TextView weaknessesText = (TextView) findViewById(R.id.weaknessesText);

						Set<String> weaknessesTreeSet = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

						weaknessesTreeSet.addAll(weaknesses);
						weaknesses = new ArrayList<String>(weaknessesTreeSet);
						if (weaknesses.isEmpty()) {
							weaknessesText.setText("None");
						} else {
							String weaknessesString = "";
							for (String weakness : weaknesses) {
								if (weaknessesString.length() > 0) {
									weaknessesString += ", ";
								}
								weaknessesString += weakness;
							}
							weaknessesText.setText(weaknessesString);

						}
						findViewById(R.id.analyzer_cover).setVisibility(View.GONE);
						progressDialog.dismiss();

						// The interstitial is shown 50 ms after the tab is filled, and only if one
						// was loaded.
						new Handler().postDelayed(new Runnable() {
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
			public void onDownloadFailed(final String result) {

				// A failure is reported only when actv is set; otherwise the dialog stays up.
				if (actv != null) {
					actv.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							try {
								FirebaseCrashlytics.getInstance().log(currentMockDraftKey + " failed to complete" + result);

								Helpers.showDialog(actv, "Error retrieving results.");
							} catch (Exception e) {
								log.debug(e.getMessage());
							}

						}
					});
				}
			}
		}, this).post(map);
	}






	/*
	 * Handles the user's pick: shows the drafted player, records the pick,
	 * then simulates and animates the following picks.
	 */
	@Override
	public void draft(FantasyPlayer p, String side, final String note) {
		// Handles the user's pick: shows the drafted player, records the pick, simulates the
		// following picks and animates them.
		changePositionFilter("ALL");

		// A new pick is refused until the previous round's animation has finished.
		if (!roundAnimationComplete) {
			Toast.makeText(this, "Please wait for the previous round to complete", Toast.LENGTH_SHORT).show();
			return;
		}

		// Guards the modulo by teamCount below.
		if (teamCount == 0) {
			return;
		}

		// The round is captured before the pick and simulation run, so everything below refers to
		// the round the user picked in.
		final int r = round;
		int usrRound = round;

		pauseTimer();

		findViewById(R.id.player_drafted_ll).setVisibility(View.VISIBLE);

		findViewById(R.id.clock_image).setVisibility(View.GONE);
		findViewById(R.id.pickAnimationTitle).setVisibility(View.GONE);

		// 1-based overall pick number, taken before the pick is recorded; e.g. after 23 picks this
		// is the 24th.
		int index = pickLog.size() + 1;
		((TextView) findViewById(R.id.player_drafted_tv)).setText(Html.fromHtml("You drafted <b>" + p.getFullName() + "</b> with the <b>" + index + ServerUtils.getOrdinalFor(index) + " pick</b>"));
		if (p.getPlayer_image_url() != null && !p.getPlayer_image_url().isEmpty()) {
			String a = p.getPlayer_image_url();

			// Swaps the 70x70 thumbnail path for the 210x210 image named by fpId, e.g.
			// ".../70x70/a.jpg" becomes ".../210x210/<fpId>.jpg". This happens only when the
			// marker is found past position 0.
			int size = a.indexOf("70x70/");
			if (size > 0) {
				String fullImage = a.substring(0, size) + "210x210/" + p.getFpId() + ".jpg";
				a = fullImage;
			}
			Picasso.get().load(a).placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing).into((CircleImageView) findViewById(R.id.player_drafted_iv));
		} else {
			Picasso.get().load("http://images.draftapp.example/images/photo_missing_square.jpg").placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing).into((CircleImageView) findViewById(R.id.player_drafted_iv));

		}
		// Set before the animations are scheduled, so a second pick during them is rejected above.
		roundAnimationComplete = false;
		// The user's slot within the round, 1..teamCount; e.g. 10 teams and 23 earlier picks gives
		// 4.
		int drafterNumberIndex = pickLog.size() % teamCount + 1;
		performUserPick(p.getFpId());

		// E.g. 10 teams and slot 4 give 6 + 6 = 12 in an odd round, or 6 + userPos in an even one.
		// An offset of exactly two full rounds is treated as 0.
		int offset = (teamCount - drafterNumberIndex) + (r % 2 == 1 ? teamCount - drafterNumberIndex : userPos);
		int n = offset == teamCount * 2 ? 0 : offset;
		Runnable r1 = addLatestPickRunnable(r, drafterNumberIndex, p, true, false, n);
		new Handler().postDelayed(r1, 1000);
		int fakePickNum = index;
		usrRound = r;
		// The pick after the user's; past the last slot it wraps to pick 1 of the next round, e.g.
		// slot 10 of 10.
		int currentPick = drafterNumberIndex + 1;
		if (currentPick > teamCount) {
			usrRound = r + 1;
			currentPick = 1;
		}
		if (round <= totalRounds) {
			simulateNextRound();
		}
		// round is read again here, after the simulation has run.
		if (round <= totalRounds) {
			saveDraft();
		}
		animatePicks(fakePickNum, 1000, 500, usrRound, currentPick);

		// The counter is optional; when present it is updated and persisted after every user pick.
		if (draftCounter != null) {
			draftCounter.increment(dcId, round, draftIsCompleted);
			draftCounter.writePreferences(this);
		}


	}

}
