package com.evdenor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evdenor.android.ui.PlayerCardDialogFragment;
import com.evdenor.android.ui.QueueCardAdapter;
import com.evdenor.android.ui.SwipeDismissRecyclerViewTouchListener;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftRobot;
import com.evdenor.draft.ScheduledDraft;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SimulatorActivity extends AbstractDraftActivity implements FPPlayerCardDraftInterface {

    protected final static Logger log = Logger.getLogger();

    public List<FantasyPlayer> suggestedPlayers = new ArrayList<>();
    private QueueCardAdapter cardAdapter;
    public String firebasePrefix = "mock";
    private TextView tvProcessing;
    private PlayerCardDialogFragment dialogFragment;
    TextView navClockText;
    private AbstractDraftActivity actv;
    DrawerLayout drawerLayout;
    int time_left = -1;

    protected int totalRounds;
    protected boolean roundAnimationComplete = true;

    /**
     * Simulates every pick that comes before the user's first turn. Nothing happens while the
     * user's seat (userPos) is still -1.
     */
    private void startRegularDraft() {
        SportCache sportCache = SportCache.getCache(sport);

        if (userPos == -1) {
            return;
        }

        if (scheduledDraft != null) {
            // pickLog.size() serves as the overall pick index, so each simulated or keeper pick
            // moves the draft order forward one slot.
            int teamId = scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
            round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
            FantasyPlayer nextKeeper = scheduledDraft.getKeeperAtPosition(pickLog.size());

            // Keeps picking until the slot belongs to the user's team and holds no keeper, or the
            // rounds run out. A keeper in the user's own slot is inserted automatically too.
            while (round <= scheduledDraft.getTotalRounds() && (nextKeeper != null || teamId != drafters.get(userPos).getTeamId())) {
                if (nextKeeper != null) {
                    insertKeeper(nextKeeper, pickLog, takenPlayers, getDrafterForTeamId(drafters, teamId));
                } else {
                    simulatePick(sportCache, pickLog, takenPlayers, getDrafterForTeamId(drafters, teamId), round, totalRounds, drafters.size(), scheduledDraft);
                }
                // Recomputed after every pick because pickLog has grown by one entry.
                teamId = scheduledDraft.getDraftOrder().getTeamId(pickLog.size());
                round = scheduledDraft.getDraftOrder().getRound(pickLog.size());
                nextKeeper = scheduledDraft.getKeeperAtPosition(pickLog.size());
            }

            // Running past the last round means every slot was filled without reaching the user.
            // Round is clamped back into range and the draft is marked complete.
            if (round > scheduledDraft.getTotalRounds()) {
                round = scheduledDraft.getTotalRounds();
                draftIsCompleted = true;
            }
        } else {
            // Without a schedule, only round one is simulated, and only for seats ahead of the
            // user. For example, userPos 3 means seats 0, 1 and 2 pick.
            round = 1;
            for (int i = 0; i < teamCount; i++) {
                if (i != userPos) {
                    simulatePick(sportCache, pickLog, takenPlayers, drafters.get(i), round, totalRounds, drafters.size(), scheduledDraft);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Returns the first drafter with a matching team id, or null. simulatePick logs a null drafter
     * as a -1 pick.
     */
    public static DraftRobot getDrafterForTeamId(List<DraftRobot> drafters, int teamId) {
        for (DraftRobot dr : drafters) {
            if (dr.getTeamId() == teamId) {
                return dr;
            }
        }
        return null;
    }

    /**
     * Kept so the auto-pick dialog buttons can close an open player card.
     */
    public void setDialogFragment(PlayerCardDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
        Helpers.logFirebaseEvent(this.firebasePrefix +"draft_view_player_card", actv);
    }

    protected Runnable scrollDownRunnable(final ScrollView view) {
        return new Runnable() {
            @Override
            public void run() {
                view.fullScroll(View.FOCUS_DOWN);
            }
        };
    }

    /**
     * The id is always logged, even when the cache has no such player. Roster and taken set change
     * only for a known player and a valid user seat.
     */
    private FantasyPlayer performUserPick(Long playerId) {
        pickLog.add(playerId);
        FantasyPlayer player = SportCache.getCache(sport).getPlayerFromId(playerId);
        if (player != null) {
            // add the player to the current users roster/record
            if (userPos >= 0 && userPos < drafters.size()) {
                String slotToFill = drafters.get(userPos).needsPlayerAs(player);
                // A player who fits no open slot goes to the bench.
                if (slotToFill == null) {
                    slotToFill = "BN";
                }

                drafters.get(userPos).addPlayer(player, slotToFill);
                takenPlayers.add(playerId);
            }
        }

        return player;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume and unregistered in onPause, so the receiver only listens
        // while the activity is in the foreground.
        registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SuggestPlayersService.displayevent"), Context.RECEIVER_NOT_EXPORTED);

        // With no draft clock, this return also skips the rankings check below.
        if (draftClock == 0) {
            return;
        }

        // -1 means no saved remaining time. Pending clock callbacks are cleared first so two tick
        // loops never run at once.
        if (time_left != -1) {
            isTimerOn = true;
            clockHandler.removeCallbacksAndMessages(null);
            setTimer(time_left);
        }

        // Only the first drafter is checked. Missing rankings there reloads them for all drafters.
        if (drafters != null && drafters.size() > 0 && drafters.get(0).getRankings() == null) {
            setNewRankingsForAllDrafters(this.drafters);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTimer();

        try {
            // unregisterReceiver throws if the receiver is not registered. That case is ignored
            // here.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {}
    }

    protected void fillRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new QueueCardAdapter(this, suggestedPlayers, scoringType);
        recyclerView.setAdapter(cardAdapter);

        recyclerView.setOnTouchListener(new SwipeDismissRecyclerViewTouchListener(recyclerView, new SwipeDismissRecyclerViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return position >= 0 && position <= suggestedPlayers.size();
            }

            @Override
            public void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions) {
                // Each swiped position opens its own dismiss dialog rather than removing the card
                // directly.
                for (int position : reverseSortedPositions) {
                    dismissPlayer(position, "Dismiss Player Swipe");
                }
            }
        }));
    }

    public void dismissPlayer(FantasyPlayer player) {
        int idx = suggestedPlayers.indexOf(player);
        if (idx != -1) {
            dismissPlayer(idx, "Dismiss Player X");
        }
    }

    private void dismissPlayer(final int index, String dismissTitle) {
        if (index >= 0 && index < suggestedPlayers.size()) {
            final FantasyPlayer player = suggestedPlayers.get(index);

            final String[] dismissText = new String[] {
                "For this round only",
                "For 2 rounds",
                "For the entire draft",
                "Undo Dismiss",
            };
            final String[] prefix = new String[] { null, "H", "P"};

            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
            builder.setTitle("Dismiss " + player.getFullName() + " for...");

            builder.setItems(dismissText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    // Item 3 (Undo) stores nothing and only refreshes the list.
                    if (item != 3) {
                        // The stored value is a round number. For example, at round 5, "For 2
                        // rounds" stores 7, and "entire draft" stores 100.
                        int r = round;
                        if (item == 0) {
                            r++;
                        } else if (item == 1) {
                            r += 2;
                        } else {
                            r = 100;
                        }
                        dismissedPlayers.put(player.getFpId(), r);
                        // The index is rechecked because the list can change while the dialog is
                        // open.
                        if (index < suggestedPlayers.size()) {
                            suggestedPlayers.remove(index);
                            cardAdapter.notifyItemRemoved(index);
                            processVotes();
                        }
                    }
                    cardAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });

            builder.show();
        }
    }

    /**
     * A pick is always appended to pickLog, even -1, so the log length stays equal to the number
     * of slots played. Only real picks enter takenPlayers.
     */
    public static long simulatePick(SportCache sportCache, List<Long> pickLog, Set<Long> takenPlayers, DraftRobot drafter,
                                    int round, int totalRounds, int numTeams, ScheduledDraft scheduledDraft) {
        if (drafter == null) {
            pickLog.add(-1L);
            return -1;
        }

        long pick = drafter.performPick(takenPlayers, sportCache, round, totalRounds, pickLog, numTeams, scheduledDraft, true);
        if (pick != -1) {
            takenPlayers.add(pick);
        }
        pickLog.add(pick);
        return pick;
    }

    /**
     * Undoes picks from newest to oldest, through the user's most recent pick, then restarts the
     * clock.
     */
    public void revert(View view) {
        // Reopening a completed draft brings back the queue and the options menu.
        if (draftIsCompleted) {
            draftIsCompleted = false;
            showPlayerQueue(null);
            supportInvalidateOptionsMenu();
        }

        Helpers.logFirebaseEvent(firebasePrefix +"draft_rosters_view", actv);

        pauseTimer();

        SportCache sportCache = SportCache.getCache(sport);
        long timeDelta = 0;


        for (int i = pickLog.size() - 1; i >= 0; i--) {
            // Removals are animated 150 ms apart. Three picks are removed at 150, 300 and 450 ms,
            // and the timer restarts at the last delay.
            timeDelta += 150;
            new Handler().postDelayed(removeLatestPickRunnable(), timeDelta);

            FantasyPlayer player = sportCache.getPlayerFromId(pickLog.get(i));

            pickLog.remove(i);

            if (player != null) {
                // find the player amongst drafters, too
                int pIdx = -1;
                for(int j=0;j<drafters.size();j++) {
                    if (drafters.get(j).getPlayers().contains(player.getFpId())) {
                        pIdx = j;
                        break;
                    }
                }

                // pIdx has drafter who owns the player
                if (pIdx != -1 && (scheduledDraft == null || scheduledDraft.getKeeperAtPosition(i) == null)) {
                    takenPlayers.remove(player.getFpId());
                    drafters.get(pIdx).removePlayer(player);
                    if (pIdx == userPos) {
                        // Stopping right after the user's own pick leaves the user on the clock
                        // again.
                        break;
                    }
                }
            }
        }

        // Round goes back one step, however many picks were removed.
        if (round > 0) {
            round--;
        }

        showAdvice();

        refreshSuggestions();
        updateTitleBar();
        fillRosterView();
        fillCheatSheet();

        for (int i = pickLog.size() - 1; i >= 0; i--) {
            FantasyPlayer player = sportCache.getPlayerFromId(pickLog.get(i));
            if (player != null) {
                int pIdx = -1;
                for(int j=0;j<drafters.size();j++) {
                    if (drafters.get(j).getPlayers().contains(player.getFpId())) {
                        pIdx = j;
                        break;
                    }
                }

                if (pIdx == userPos) {
                    break;
                }
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startTimer();
            }
        }, timeDelta);

        // close the right drawer, if open
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    protected void startTimer() {
        // The clock only runs for an unfinished draft with a clock set. Otherwise pending ticks
        // are dropped and the clock is hidden.
        if (!draftIsCompleted && draftClock > 0) {
            super.startTimer();
            navClockText.setVisibility(View.VISIBLE);
        } else {
            isTimerOn = false;
            clockHandler.removeCallbacksAndMessages(null);
            navClockText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void forcePick() {
        // Shows the analysis but does not return. The draftIsCompleted check below decides whether
        // a pick is made.
        if (round > totalRounds) {
            showAnalysis();
        }

        if (!draftIsCompleted) {
            if (teamCount != 0 && userPos != -1) {
                SportCache sportCache = SportCache.getCache(sport);
                // Saved before the auto-pick, so the following animation starts one past the
                // user's pick.
                int originalPickLogSize = pickLog.size();
                int localRound = round;
                // 1-based slot within the round. With 12 teams and 14 picks logged, this is pick
                // 3.
                int pickInRound = ((pickLog.size() % teamCount) + 1);
                FantasyPlayer player = sportCache.getPlayerFromId(simulatePick(sportCache, pickLog, takenPlayers, drafters.get(userPos), round, totalRounds, drafters.size(), scheduledDraft));
                if (player != null) {
                    disableTimer();

                    new Handler().postDelayed(addLatestPickRunnable(localRound, pickInRound, player, true, false, -1), 500);

                    // Advances to the slot after the user's, wrapping into the next round. Pick 12
                    // of 12 becomes pick 1 of the next round.
                    pickInRound++;
                    if (pickInRound > teamCount) {
                        localRound++;
                        pickInRound = 1;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    int finalLocalRound = localRound;
                    int finalPickInRound = pickInRound;
                    builder.setTitle("Time's up!").setCancelable(false).setMessage("Auto-pick drafted " + player.getFullName() + " (" + player.getRealTeam() + " - " + player.getEligibility(eligibilityRule) + ")");

                    // Reverting removes the auto-pick, and the clock starts again for the user.
                    builder.setNegativeButton("Revert Pick", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            revert(null);
                            startTimer();
                        }
                    });

                    builder.setNeutralButton("Clock Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both continue buttons simulate the rest of the round and animate it
                            // from the slot after the user's.
                            simulateNextRound();
                            animatePicks(originalPickLogSize + 1, 500, 500, finalLocalRound, finalPickInRound);
                            showClockSettings();
                            if (dialogFragment != null) {
                                if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                                    dialogFragment.getDialog().dismiss();
                                }
                            }
                        }
                    });

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startTimer();
                            simulateNextRound();
                            animatePicks(originalPickLogSize + 1, 500, 500, finalLocalRound, finalPickInRound);
                            if (dialogFragment != null) {
                                if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                                    dialogFragment.getDialog().dismiss();
                                }
                            }
                        }
                    });

                    // A failure to show the dialog is logged instead of thrown.
                    try {
                        builder.show();
                    } catch (Exception e) {
                        log.severe(e.toString());
                    }
                }
            }
        }
    }

    /**
     * Refused while the previous round is still animating, so auto-drafting never overlaps it.
     */
    public void autopick(final View v) {
        if (!roundAnimationComplete) {
            Toast.makeText(this, "Please wait for the previous round to complete", Toast.LENGTH_SHORT).show();
            return;
        }

        // The clock stays paused while the question is open, and "No" restarts it.
        pauseTimer();

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("Do you want to auto draft the remaining rounds?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Helpers.logFirebaseEvent(firebasePrefix +"draft_autodraft", actv);
                LinearLayout lv = (LinearLayout) findViewById(R.id.draftLogLayout);

                tvProcessing = new TextView(SimulatorActivity.this);
                tvProcessing.setText("Processing...");
                tvProcessing.setTextSize(16);
                tvProcessing.setTextColor(Color.WHITE);
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvProcessing.setLayoutParams(parms);
                tvProcessing.setPadding(0, (int)(20*getScaledDensity()), 0, (int)(20*getScaledDensity()));

                tvProcessing.setSingleLine();
                tvProcessing.setGravity(Gravity.CENTER);
                tvProcessing.setTypeface(null, Typeface.BOLD);

                lv.addView(tvProcessing);

                // close the right drawer, if open
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }

                AutoPickTask autoPickTask = new AutoPickTask();
                autoPickTask.execute();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startTimer();
            }
        }).show();
    }

}
