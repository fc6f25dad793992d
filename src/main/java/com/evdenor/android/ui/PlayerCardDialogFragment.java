/*
 * Builds a player card dialog for a fantasy player: a header, a consensus rank range, a rank line
 * and a schedule line, a tag picker, add and draft actions, stats, one expert note and one news
 * item. The caller sets the player and the hosting activity before the dialog is shown. When the
 * host is a SimulatorActivity, the suggestion, draft and cross-out actions appear, and ranks can
 * come from the simulator's own rankings. onCreateDialog builds and fills the whole view in one
 * pass. onSaveInstanceState stores the player's sport and id so a recreated dialog can find the
 * player again in SportCache.
 */
package com.evdenor.android.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evdenor.android.DraftWizardActivity;
import com.evdenor.android.R;
import com.evdenor.android.SimulatorActivity;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.ExpertNote;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.PlayerCardUtils;
import com.evdenor.android.util.PlayerNews;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.StrengthOfSchedule;
import com.evdenor.util.ServerUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PlayerCardDialogFragment extends DialogFragment {

    /**
     * Bundle keys that onSaveInstanceState writes and onCreateDialog reads; the two methods must
     * use the same keys.
     */
    private static final String PLAYER_SPORT = "playerSport";
    private static final String PLAYER_ID = "playerId";

    /**
     * The player shown on the card. It comes from setPlayer, or after recreation from the saved
     * sport and id.
     */
    private FantasyPlayer player;
    /**
     * The hosting activity. The header, rankings, tag, stats, note and news sections are filled
     * only when both this and player are non-null.
     */
    private DraftWizardActivity activity;
    /**
     * Non-null only when the activity given to setActivity is a SimulatorActivity. Each
     * simulator-only branch below tests this field.
     */
    private SimulatorActivity simulatorActivity;
    Button addButton;

    public void setPlayer(FantasyPlayer player) {
        this.player = player;
    }

    /**
     * Keeps the activity, and keeps a second, typed reference to it when it is a
     * SimulatorActivity, so simulator calls need no cast later.
     */
    public void setActivity(DraftWizardActivity activity) {
        this.activity = activity;
        if (activity instanceof SimulatorActivity) {
            this.simulatorActivity = (SimulatorActivity) activity;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restores the player only when no setter supplied one. The sport picks the cache and the
        // id picks the player inside it.
        if (player == null && savedInstanceState != null) {
            SportCache cache = SportCache.getCache(savedInstanceState.getString(PLAYER_SPORT));
            // getLong returns the default 0 when the key was never saved, and the playerId > 0
            // check then skips the lookup.
            Long playerId = savedInstanceState.getLong(PLAYER_ID, 0);
            if (cache != null && playerId > 0) {
                player = cache.getPlayerFromId(playerId);
            }
        }
        if (player != null) {
            // Records the last opened player card as a Crashlytics custom key, so a later crash
            // report shows which card was open. Any exception here is swallowed so that it never
            // stops the dialog from being built.
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("last_player_card_open", player.getFullName() + " fpId=" + player.getFpId());
            } catch (Exception e) {}
        }
        View content = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_player_card, null);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // The alpha byte of this colour is 00, so the window background is fully transparent and
        // only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00FF6666));

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Leaves a fixed margin in density-independent pixels around the dialog. For example, on a
        // 1080x1920 screen with density 3, the width is 1080 - 120 = 960 and the height is 1920 -
        // 300 = 1620.
        int width = size.x - (int) (40 * metrics.density);
        int height = size.y - (int) (100 * metrics.density);

        addButton = content.findViewById(R.id.addButton);
        // The add button reflects the player's simulator state. Taken is checked first, so a
        // player who is both drafted and suggested shows DRAFTED.
        if (simulatorActivity != null) {
            boolean suggested = false;
            // Each loop scans the whole list and only sets a flag; the result depends only on
            // whether any entry matches the player's fpId.
            for (FantasyPlayer p : simulatorActivity.suggestedPlayers) {
                if (p.getFpId() == player.getFpId()) {
                    suggested = true;
                }
            }
            boolean taken = false;
            for (long id : simulatorActivity.takenPlayers) {
                if (id == player.getFpId()) {
                    taken = true;
                }
            }


            if (taken) {
                addButton.setText("DRAFTED");
                addButton.setEnabled(false);
                addButton.setBackgroundColor(Color.parseColor("#989898"));
            } else if (!suggested) {
                addButton.setEnabled(true);
                addButton.setBackgroundColor(Color.parseColor("#3c7ee6"));
                addButton.setText("ADD");

                // Adding the player to the suggestions closes the card. The next time a card opens
                // for this player, it finds the player in suggestedPlayers and shows ADDED.
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simulatorActivity.addSuggested(player);
                        getDialog().dismiss();
                    }
                });
            } else {
                addButton.setText("ADDED");
                addButton.setEnabled(false);
                addButton.setBackgroundColor(Color.parseColor("#989898"));
            }
        } else {
            // Without a simulator there is no add action, so the whole bottom bar is hidden.
            content.findViewById(R.id.bottom_holder).setVisibility(View.GONE);
        }

        // Applies the size computed above. This runs after setContentView so the window already
        // holds its content.
        dialog.getWindow().setLayout(width, height);

        if (player != null && activity != null) {
            PlayerCardUtils.initPlayerHeader(player, content, activity);

            TextView tvECR = content.findViewById(R.id.tvECR);
            // Scoring type 1 is used for ECR lookups unless a simulator supplies its own scoring
            // type.
            int scoring = 1;
            if (simulatorActivity != null) {
                scoring = simulatorActivity.getScoringType();
            }
            // An empty min or max string becomes "-", and any other value gets a "#" prefix. For
            // example, "12" is shown as "#12".
            String ecrMax = player.getEcrMax(scoring, "ALL");
            String ecrMin = player.getEcrMin(scoring, "ALL");

            if (ecrMax.isEmpty()) {
                ecrMax = "-";
            } else {
                ecrMax = "#" + ecrMax;
            }
            if (ecrMin.isEmpty()) {
                ecrMin = "-";
            } else {
                ecrMin = "#" + ecrMin;
            }

            int overallRank = -1;
            int idpRank = -1;

            if (tvECR != null) {
                // In IDP leagues the overall rank is tried first. Only when the player is missing
                // from it does the card fall back to the IDP list, which is always looked up with
                // scoring type 1.
                if (simulatorActivity != null && simulatorActivity.hasIDP()) {
                    DraftRankings ecr = SportCache.getCache(player.getSport()).getEcr("Overall", simulatorActivity.getScoringType());
                    if (ecr != null) {
                        // indexOf is zero-based and returns -1 when the id is absent, so a
                        // displayed rank is index + 1. A player at index 4 shows "#5".
                        overallRank = ecr.getPlayerIDs().indexOf(player.getFpId());
                    }
                    if (overallRank < 0) {
                        // not in the overall rankings, fall back to the IDP rankings
                        ecr = SportCache.getCache(player.getSport()).getEcr("IDP", 1);
                        if (ecr != null) {
                            idpRank = ecr.getPlayerIDs().indexOf(player.getFpId());
                        }
                        if (idpRank != -1) {
                            tvECR.setText("IDP: #" + (idpRank + 1));
                        } else {
                            tvECR.setText("");
                        }

                    } else {
                        tvECR.setText("#" + String.valueOf(overallRank + 1));
                    }

                } else {
                    DraftRankings ecr = SportCache.getCache(player.getSport()).getEcr("Overall", scoring);
                    if (simulatorActivity != null) {
                        // In the simulator, the overall ECR list is passed to
                        // getSimulatorRankings, and whatever list it returns is used for the rank.
                        ecr =simulatorActivity.getSimulatorRankings(ecr);
                    }

                    if (ecr != null) {
                        overallRank = ecr.getPlayerIDs().indexOf(player.getFpId());
                    }
                    if (overallRank != -1) {
                        tvECR.setText("#" + (overallRank + 1));
                    } else {
                        tvECR.setText("");
                    }
                }
            }
            TextView tvMax = content.findViewById(R.id.tvMax);
            if (tvMax != null) {
                // tvMax receives the ecrMin string, and tvWorst below receives the ecrMax string.
                tvMax.setText(ecrMin);
            }


            // NFL cards show a strength-of-schedule rank and hide tvHand. Other sports hide tvSoS
            // instead. In both branches tvWorst gets ecrMax.
            if (ConfigUtils.isNFL()) {
                TextView tvSos = content.findViewById(R.id.tvSoS);
                if (tvSos != null) {
                    int sos = StrengthOfSchedule.getRank(player);
                    // Only a positive SoS rank is shown; zero or a negative result clears the
                    // text.
                    if (sos > 0) {
                        tvSos.setText("SoS: #" + sos);
                    } else {
                        tvSos.setText("");
                    }
                }
                TextView tvWorst = content.findViewById(R.id.tvWorst);
                if (tvWorst != null) {
                    tvWorst.setText(ecrMax);
                }
                content.findViewById(R.id.tvHand).setVisibility(View.GONE);

            } else {
                content.findViewById(R.id.tvSoS).setVisibility(View.GONE);
                TextView tvWorst = content.findViewById(R.id.tvWorst);
                tvWorst.setText(ecrMax);
            }

            LinearLayout layoutTag = content.findViewById(R.id.layoutTag);
            if (layoutTag != null) {
                // The tag area is cleared first and then rebuilt with a single centred TextView.
                layoutTag.removeAllViews();
                try {
                    TextView tagView = new TextView(activity);
                    tagView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tagView.setTextSize(14);
                    tagView.setTextColor(Color.parseColor("#343434"));
                    tagView.setLayoutParams(params);
                    // The click hands both the player and this tag view to the activity's
                    // tagPlayer, so the activity can act on the same view that shows the current
                    // tag.
                    layoutTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.tagPlayer(player, tagView, true);
                        }
                    });
                    layoutTag.addView(tagView);

                    // Maps the stored tag number to coloured HTML: 1 is Target, 2 is Sleeper, 3 is
                    // Avoid, and any other value shows "No Tag". Any exception while building the
                    // tag area is swallowed.
                    String textColor = "No Tag";
                    int tag = PlayerTags.getTag(activity, player.getFpId());
                    if (tag == 1) {
                        textColor = "<font color=\"#00751D\">Target</font>";
                    } else if (tag == 2) {
                        textColor = "<font color=\"#207EEE\">Sleeper</font>";
                    } else if (tag == 3) {
                        textColor = "<font color=\"#AA0015\">Avoid</font>";
                    }
                    tagView.setText(Html.fromHtml(textColor));
                } catch(Exception e) {}
            }


            content.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                }
            });

            Button draftButton = (Button) content.findViewById(R.id.draftButton);
            // The draft button has three modes. With drafting allowed it drafts directly. With
            // cross-out allowed it opens the cross-out options. Otherwise it is hidden, and it is
            // also hidden when no simulator is present.
            if (simulatorActivity != null) {
                if (simulatorActivity.allowsDrafting()) {
                    draftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The draft source is logged with the pick. When selected view 1 is
                            // active, the source is "Cheat Sheet" and the tab is chosen by the
                            // available-players index: 1 is Undrafted, 2 is Drafted, and anything
                            // else is All. Any other view reports "Suggestions" and "Player
                            // Dialog".
                            String openFrom = "Suggestions";
                            if (simulatorActivity.getSelectedView() == 1) openFrom = "Cheat Sheet";
                            String tabFrom = "Player Dialog";
                            if (simulatorActivity.getSelectedView() == 1) {
                                if (simulatorActivity.getSelectedAvailIdx() == 1) {
                                    tabFrom = "Undrafted";
                                } else if (simulatorActivity.getSelectedAvailIdx() == 2) {
                                    tabFrom = "Drafted";
                                } else {
                                    tabFrom = "All";
                                }
                            }

                            Helpers.logFirebaseEvent("mock_draft_player_card_draft_player_tap", simulatorActivity);
                            simulatorActivity.draft(player, openFrom, tabFrom);
                            getDialog().dismiss();
                        }
                    });

                    // The click listener is attached before this check, but a player who is
                    // already taken has the draft button hidden.
                    if (simulatorActivity.isTaken(player.getFpId())) {
                        draftButton.setVisibility(View.GONE);
                    } else {
                        draftButton.setVisibility(View.VISIBLE);
                    }

                } else if (simulatorActivity != null && simulatorActivity.allowsCrossOut()) {
                    String text = "Select";
                    // The label reads "Drafted" for a taken player, but the button still opens the
                    // cross-out options.
                    if (simulatorActivity.isTaken(player.getFpId())) {
                        text = "Drafted";
                    }
                    draftButton.setText(text);
                    draftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The card is dismissed before the cross-out options are requested, so
                            // this dialog is already closing when they appear.
                            getDialog().dismiss();
                            simulatorActivity.showCrossOutOptions(player);
                        }
                    });
                } else {
                    draftButton.setVisibility(View.GONE);
                }
            } else {
                draftButton.setVisibility(View.GONE);
            }
            // MLB players use the baseball stats initialiser and other sports use the football
            // one. Both branches then hide the same five static table and label views.
            if (ConfigUtils.isMLB()) {
                PlayerCardUtils.initPlayerStats(player, content, activity);
                content.findViewById(R.id.statsTable).setVisibility(View.GONE);
                content.findViewById(R.id.labelPastYear).setVisibility(View.GONE);
                content.findViewById(R.id.statsTablePastYear).setVisibility(View.GONE);
                content.findViewById(R.id.labelProjections).setVisibility(View.GONE);
                content.findViewById(R.id.statsTableProjections).setVisibility(View.GONE);
            } else {
                PlayerCardUtils.initFootballPlayerStats(player, content, activity);
                content.findViewById(R.id.statsTable).setVisibility(View.GONE);
                content.findViewById(R.id.labelPastYear).setVisibility(View.GONE);
                content.findViewById(R.id.statsTablePastYear).setVisibility(View.GONE);
                content.findViewById(R.id.labelProjections).setVisibility(View.GONE);
                content.findViewById(R.id.statsTableProjections).setVisibility(View.GONE);
            }


            LinearLayout layout = content.findViewById(R.id.newsLayout);

            // This single LayoutParams object, with 20 scaled units on each side and 8 at the
            // bottom, is shared by many views below. Changing it would change the spacing of all
            // of them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (20 * activity.getScaledDensity()), 0, (int) (20 * activity.getScaledDensity()), (int) (8 * activity.getScaledDensity()));

            LinearLayout noteLayout = content.findViewById(R.id.noteLayout);
            TextView tvNoteTitle = new TextView(activity);
            tvNoteTitle.setTextSize(16);
            tvNoteTitle.setTypeface(null, Typeface.BOLD);
            // The title becomes plural when the player has more than one note.
            tvNoteTitle.setText("Expert Note" + (player.getNotes().size() > 1 ? "s" : ""));
            tvNoteTitle.setTextColor(Color.BLACK);
            tvNoteTitle.setLayoutParams(lp);
            noteLayout.addView(tvNoteTitle);

            if (player.getNotes().size() > 0) {
                //only use first note not multiple
                for (ExpertNote note : player.getNotes()) {
                    TextView tvNote = new TextView(activity);
                    tvNote.setTextSize(13);
                    tvNote.setTextColor(Color.parseColor("#666666"));
                    tvNote.setText(note.getContent());
                    tvNote.setLayoutParams(lp);
                    // Bottom padding separates the note text from the author and date row added
                    // under it.
                    tvNote.setPadding(0, 0, 0, (int)(7 * activity.getScaledDensity()));
                    noteLayout.addView(tvNote);

                    LinearLayout ll = new LinearLayout(activity);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setLayoutParams(lp);
                    noteLayout.addView(ll);

                    TextView tvNoteA = new TextView(activity);
                    tvNoteA.setTextSize(11);
                    tvNoteA.setTextColor(Color.parseColor("#666666"));
                    tvNoteA.setText(note.getExpertName());
                    // The author takes its wrap width plus a weight share, while the date has zero
                    // width and weight 1 with right gravity. Together they push the date to the
                    // right edge of the row.
                    tvNoteA.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    ll.addView(tvNoteA);

                    TextView tvNoteD = new TextView(activity);
                    tvNoteD.setTextSize(11);
                    tvNoteD.setTextColor(Color.parseColor("#666666"));
                    tvNoteD.setGravity(Gravity.RIGHT);
                    // The publish date is shown as relative time from getTimeSince rather than as
                    // a raw date.
                    tvNoteD.setText(ServerUtils.getTimeSince(note.getDatePublished()));
                    tvNoteD.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    ll.addView(tvNoteD);
                    break;
                }
            } else {
                // With no notes, a placeholder line appears under the "Expert Note" title.
                TextView tvNoNote = new TextView(activity);
                tvNoNote.setTextSize(13);
                tvNoNote.setText("No recent player notes");
                tvNoNote.setLayoutParams(lp);
                noteLayout.addView(tvNoNote);
            }


            // The news section follows the same pattern as the notes: a bold title, then either
            // one item or a placeholder.
            TextView tvNewsTitle = new TextView(activity);
            tvNewsTitle.setTextSize(16);
            tvNewsTitle.setTypeface(null, Typeface.BOLD);
            tvNewsTitle.setText("Recent News");
            tvNewsTitle.setLayoutParams(lp);
            tvNewsTitle.setTextColor(Color.BLACK);
            layout.addView(tvNewsTitle);

            if (player.getNews().size() > 0) {
                //only use first news not multiple
                PlayerNews news = (PlayerNews) player.getNews().get(0);

                TextView tvNewsTitle2 = new TextView(activity);
                tvNewsTitle2.setTextSize(13);
                tvNewsTitle2.setTypeface(null, Typeface.BOLD);
                tvNewsTitle2.setText(news.getTitle());
                tvNewsTitle2.setTextColor(Color.parseColor("#212121"));
                tvNewsTitle2.setLayoutParams(lp);
                layout.addView(tvNewsTitle2);


                TextView tvNewsQuote = new TextView(activity);
                tvNewsQuote.setTextSize(13);
                tvNewsQuote.setTextColor(Color.parseColor("#666666"));
                tvNewsQuote.setText(news.getQuote());
                tvNewsQuote.setLayoutParams(lp);
                layout.addView(tvNewsQuote);

                // A fixed bold "Fantasy Impact" heading sits between the news quote and the news
                // content.
                TextView tvNewsImpact = new TextView(activity);
                tvNewsImpact.setTextSize(13);
                tvNewsImpact.setTextColor(Color.parseColor("#666666"));
                tvNewsImpact.setText("Fantasy Impact");
                tvNewsImpact.setTypeface(null,Typeface.BOLD);
                tvNewsImpact.setLayoutParams(lp);
                layout.addView(tvNewsImpact);

                TextView tvNewsImpactDesc = new TextView(activity);
                tvNewsImpactDesc.setTextSize(13);
                tvNewsImpactDesc.setTextColor(Color.parseColor("#666666"));

                tvNewsImpactDesc.setText(news.getContent());
                tvNewsImpactDesc.setLayoutParams(lp);
                layout.addView(tvNewsImpactDesc);

                LinearLayout ll2 = new LinearLayout(activity);
                ll2.setOrientation(LinearLayout.HORIZONTAL);
                ll2.setLayoutParams(lp);
                layout.addView(ll2);

                // The author and date row uses the same weighting as the note row, so the author
                // sits left and the date sits right.
                TextView tvNewsA = new TextView(activity);
                tvNewsA.setTextSize(11);
                tvNewsA.setTextColor(Color.parseColor("#666666"));
                tvNewsA.setText(news.getAuthor());
                tvNewsA.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                ll2.addView(tvNewsA);

                TextView tvNewsD = new TextView(activity);
                tvNewsD.setTextSize(11);
                tvNewsD.setTextColor(Color.parseColor("#666666"));
                tvNewsD.setGravity(Gravity.RIGHT);
                tvNewsD.setText(ServerUtils.getTimeSince(news.getDatePublished()));
                tvNewsD.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                ll2.addView(tvNewsD);
            } else {
                // With an empty news list, a placeholder line takes the place of the item.
                TextView tvNoNews = new TextView(activity);
                tvNoNews.setTextSize(13);
                tvNoNews.setText("No recent player news");
                tvNoNews.setLayoutParams(lp);
                layout.addView(tvNoNews);
            }
        }
        // The dialog is returned even when the player or the activity is missing. In that case
        // only the sizing, background and add-button setup have been applied.
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the sport and id are saved, not the player object. onCreateDialog uses them to look
        // the player up again through SportCache. When no player is set, nothing is written.
        if (player != null) {
            outState.putString(PLAYER_SPORT, player.getSport());
            outState.putLong(PLAYER_ID, player.getFpId());
        }

        // The superclass state is still saved after the player keys are added.
        super.onSaveInstanceState(outState);
    }
}
