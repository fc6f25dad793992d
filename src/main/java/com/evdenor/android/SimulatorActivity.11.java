package com.evdenor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.DraftLogAdapter;
import com.evdenor.android.util.DraftCounter;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftPick;
import com.evdenor.draft.DraftRobot;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import java.util.ArrayList;
import java.util.List;

public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

	ListView listDraftLog;

	ProgressDialog progressDialog;

	private TextView tvProcessing;

	private DraftCounter draftCounter;

	protected boolean roundAnimationComplete = true;

	private String dcId = null;

	protected int totalRounds;

	private AbstractDraftActivity actv;

	public interface OnClockClickListener {
		void onClick(int index);
	}

	public enum SimulatorView {
		EXPERT, PROJECTIONS, STATS;
	}

	class CalculateRankingsTask extends AsyncTask<Object, Long, Integer> {

		public CalculateRankingsTask() {
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Integer doInBackground(Object[] params) {
			ConfigUtils.isMLB();

			return 1;
		}

		@Override
		protected void onProgressUpdate(Long... newPlayers) {
			long player = newPlayers[0];
			// Expects two values: players done and total.
			long total = newPlayers[1];

			if (progressDialog != null) {
				progressDialog
						.setMessage("Calculating expert rankings for custom scoring: " + player + "/" + total);
			}
		}

		protected void onPostExecute(Integer result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// The activity is recreated once the task finishes.
			SimulatorActivity.this.recreate();
		}

	}

	public boolean isManual=false;

	protected void movePlayer(final FantasyPlayer player, final DraftPick draftPick) {
		String[] draftersName = new String[drafters.size()];
		final DraftRobot playersOriginalTeam = findPlayersDraftTeam(player.getFpId());
		// Defaults to the user's row. The user's own team is never matched below, so a player on
		// the user's team leaves this selected.
		int selectedix = this.userPos;
		for (int i = 0; i < drafters.size(); i++) {
			if (userPos == i) {
				draftersName[i] = "YOU";
			} else {
				int teamId = drafters.get(i).teamId;
				if (playersOriginalTeam != null && teamId == playersOriginalTeam.teamId) {
					selectedix = i;
				}
				draftersName[i] = drafters.get(i).getName();
			}
		}
		// Players not found on any team get no dialog.
		if (playersOriginalTeam != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					new ContextThemeWrapper(this, R.style.NewTheme));
			builder.setTitle(player.getFullName() + " drafted By...");
			builder.setCancelable(true);
			builder.setSingleChoiceItems(draftersName, selectedix,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					})
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SportCache.getCache("nfl");
							ListView lw = ((AlertDialog) dialog).getListView();
							// The list rows were built in `drafters` order, so the checked
							// position indexes `drafters` directly.
							int checkedItem = lw.getCheckedItemPosition();
							playersOriginalTeam.removePlayer(player);
							DraftRobot drafter = drafters.get(checkedItem);
							drafter.addPlayer(player);
							draftPick.teamName = drafter.getName();
							draftPick.setTeamId(drafter.teamId);
							refreshSuggestions();
							// The adapter is rebuilt so the log shows the new team name for this
							// pick.
							draftLogAdapter = new DraftLogAdapter(actv,
									displayedPicks);
							draftLogAdapter.isManual=isManual;
							listDraftLog.setAdapter(draftLogAdapter);
							fillRosterView();
							fillCheatSheet();
							updateTitleBar();
						}
					}).setNegativeButton("Cancel", null);

			builder.create();
			builder.show();
		}

	}

	/**
	 * Returns the first drafter whose roster holds the id, or null if none does.
	 */
	private DraftRobot findPlayersDraftTeam(long playerId) {
		for (DraftRobot d : drafters) {
			if (d.getPlayers().contains(playerId)) {
				return d;
			}
		}
		return null;
	}

	private void setNewRankingsForAllDrafters(List<DraftRobot> drafters) {
	}

	@Override
	public void addPlayer(String playerId) {
	}

	@Override
	public void draftPlayer(String playerId) {
	}

	protected void loadCheatSheets() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}
	public void showCrossOutOptions(FantasyPlayer player) {

	}

	@Override
	public void starPlayer(String playerId) {
	}

	class AutoPickTask extends AsyncTask<Object, Long, Integer> {

		private Long lastPickId;

		public AutoPickTask() {
		}

		@Override
		protected void onPreExecute() {
			findViewById(R.id.pickAnimationModal).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.pickAnimationTitle))
					.setText("Simulating remaining picks...");
			// Marks the round animation as running until `onPostExecute` sets it back.
			roundAnimationComplete = false;
			if (tvProcessing != null) {
				LinearLayout ll = (LinearLayout) findViewById(R.id.draftLogLayout);
				ll.removeView(tvProcessing);
				tvProcessing = null;
			}
		}

		@Override
		protected Integer doInBackground(Object[] params) {
			SportCache cache = SportCache.getCache(sport);

			if (scheduledDraft != null) {
				long pick = scheduledDraft.getDraftOrder().getPosInRound(pickLog.size());
				round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
				// The first simulated pick is the user's, at the current spot in the order.
				Long player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
						drafters.get(userPos), round, totalRounds, drafters.size(), scheduledDraft);

				// Progress values are (player id, round, pick within round), in the order
				// `onProgressUpdate` reads them.
				publishProgress(player, (long) round, pick);
				// Runs until every pick in the draft order is logged. A keeper's `continue`
				// changes nothing else, so the loop only advances if `insertKeeper` grows
				// `pickLog`.
				while (pickLog.size() < scheduledDraft.getDraftOrder().getTotalPicks()) {
					int teamId = scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
					pick = scheduledDraft.getDraftOrder().getPosInRound(pickLog.size());
					round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
					FantasyPlayer keeper = scheduledDraft.getKeeperAtPosition(pickLog.size());

					if (keeper != null) {
						SimulatorActivity.insertKeeper(keeper, pickLog, takenPlayers,
								SimulatorActivity.getDrafterForTeamId(drafters, teamId));
						continue;
					}
					// Dismissed players whose dismissal round is still ahead are marked taken only
					// for the user's own pick, so the simulation skips them for the user. They are
					// removed again right after, so other teams can still draft them.
					List<Long> topFromDismissed = new ArrayList<Long>();
					if (drafters.get(userPos).getTeamId() == teamId) {
						for (Long dismissedId : dismissedPlayers.keySet()) {
							if (round < dismissedPlayers.get(dismissedId)
									&& !takenPlayers.contains(dismissedId)) {
								topFromDismissed.add(dismissedId);
							}
						}
						takenPlayers.addAll(topFromDismissed);
					}
					player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
							SimulatorActivity.getDrafterForTeamId(drafters, teamId), round,
							totalRounds, drafters.size(), scheduledDraft);
					if (drafters.get(userPos).getTeamId() == teamId) {
						takenPlayers.removeAll(topFromDismissed);
						lastPickId = player;
					}
					publishProgress(player, (long) round, pick);
				}
				draftIsCompleted = true;
				supportInvalidateOptionsMenu();
			} else {
				if (teamCount > 0) {
					long pick;
					// Pick within the round, 1-based. With 10 teams and 23 picks logged, this
					// gives pick 4.
					pick = (pickLog.size() % teamCount) + 1;
					Long player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
							drafters.get(userPos), round, totalRounds, drafters.size(),
							scheduledDraft);
					publishProgress(player, (long) round, pick);
					int dir;
					int drafterIx;

					// A fresh draft starts at the first team going forward. Otherwise even rounds
					// run backwards, and the walk starts at the team next to the user, who has
					// just picked.
					if (round == 0) {
						round = 1;
						drafterIx = 0;
						dir = 1;
					} else {
						if ((round % 2) == 0) {
							dir = -1;
						} else {
							dir = 1;
						}
						drafterIx = userPos + dir;
					}

					// snake order: walk the teams in one direction, then turn around
					while (!draftIsCompleted) {
						for (; drafterIx >= 0 && drafterIx < teamCount; drafterIx += dir) {
							List<Long> topFromDismissed = new ArrayList<Long>();
							if (drafterIx == userPos) {
								for (Long dismissedId : dismissedPlayers.keySet()) {
									if (round < dismissedPlayers.get(dismissedId)
											&& !takenPlayers.contains(dismissedId)) {
										topFromDismissed.add(dismissedId);
									}
								}
								takenPlayers.addAll(topFromDismissed);
							}

							pick = (pickLog.size() % teamCount) + 1;
							player = SimulatorActivity.simulatePick(cache, pickLog, takenPlayers,
									drafters.get(drafterIx), round, totalRounds, drafters.size(),
									scheduledDraft);
							if (drafterIx == userPos) {
								takenPlayers.removeAll(topFromDismissed);
								lastPickId = player;
							}

							publishProgress(player, (long) round, pick);
						}

						// The inner loop leaves `drafterIx` one step outside the range. Flipping
						// the direction and stepping back makes the end team pick twice in a row,
						// e.g. 10 teams: index 10 becomes 9.
						dir = -dir;

						drafterIx += dir;
						// The draft ends after `positions.size()` rounds. Since `round` is still
						// incremented afterwards, the returned value is one past the last round
						// played.
						if (round >= positions.size()) {
							draftIsCompleted = true;
							supportInvalidateOptionsMenu();
						}
						round++;

					}
				}
			}
			// This runs on the background thread, after the whole simulation.
			if (draftCounter != null) {
				draftCounter.increment(dcId, round, draftIsCompleted);
				draftCounter.writePreferences(SimulatorActivity.this);
			}
			return round;
		}

		protected void onProgressUpdate(Long... picks) {
			SportCache cache = SportCache.getCache(sport);
			Long player = picks[0];
			FantasyPlayer p = cache.getPlayerFromId(player);
			if (p != null) {
				// A pick is flagged as the user's when the player is now on the user's roster.
				boolean userTeam = drafters.get(userPos).getPlayers().contains(p.getFpId());

					printPlayerLine(picks[1].intValue(), picks[2].intValue(), p, userTeam, false);
				if (draftLogAdapter != null) {
					findViewById(R.id.draft_log_no_players).setVisibility(View.GONE);
					draftLogAdapter.notifyDataSetChanged();
				}
				if (draftLogAdapterModal != null) {
					draftLogAdapterModal.notifyDataSetChanged();
				}
			}
		}

		protected void onPostExecute(Integer roundsCompleted) {
			roundAnimationComplete = true;
			findViewById(R.id.pickAnimationModal).setVisibility(View.GONE);
            SportCache cache = SportCache.getCache(sport);
            cache.getPlayerFromId(lastPickId);
			fillRosterView();
			showAnalysis();
		}

	}

}
