/*
 * Loads the league whose key arrives in the intent from the cached nfl league list, and copies its
 * teams, user position, roster positions and league type into fields that outlive recreation
 * through the saved-state bundle. The options page sits in the frame, and changeFragment pushes
 * the draft order, team and roster pages over it on the back stack. The toolbar's Done calls
 * onNextClick. On a sub-page it copies that page's values into the fields and pops it. On the
 * options page it builds the import request from the fields plus the page's inputs and hands it to
 * saveLeague. The options page reads the league and the teams list back from the activity when it
 * builds its view.
 */
package com.evdenor.android.league;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.OptionsRecyclerAdapter;
import com.evdenor.android.R;
import com.evdenor.android.databinding.ActivityEditLeagueBinding;
import com.evdenor.android.databinding.FragmentEditLeagueOptionsBinding;
import com.evdenor.android.league.stepFragments.AddLeagueFirstStepFragment;
import com.evdenor.android.league.stepFragments.LeagueRosterSettingsFragment;
import com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.SublimePickerFragment;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.ScheduledDraft;
import com.google.android.material.snackbar.Snackbar;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Edits an imported or manual league (extra "draftKey"): name, scoring, draft type and date,
 * keepers, draft order, teams and roster. The option rows open the draft order, teams and roster
 * pages; Done on a page keeps its values, Done on the options saves the league through the manual
 * import step under the league's key. RESULT_OK tells the caller to resync its leagues.
 */
public class EditLeagueActivity extends AppCompatActivity implements ConfigureLeagueView {

    protected ActivityEditLeagueBinding binding;
    /**
     * Found by key in onCreate. It stays null when no cached league matches; onCreate then stops
     * after the title bar and error snackbar, so every method that reads it assumes the league was
     * found.
     */
    protected ScheduledDraft scheduledDraft;
    protected SweetAlertDialog pDialog;

    /**
     * The working copy of the league's teams. keepPageValues replaces it with a fresh list rather
     * than editing it, and saveSettings sends it in list order, which is also the draft order it
     * reports.
     */
    protected ArrayList<FantasyTeam> teams = new ArrayList<>();
    protected int userPos = 0;
    /**
     * Comma-separated roster slots. saveSettings sends them as they are and counts their entries
     * as the number of rounds, e.g. "QB,RB,WR" gives totalRounds=3.
     */
    protected String positions;
    protected int leagueType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditLeagueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Objects.equals compares a missing extra (null) without a crash; it then matches only a
        // league whose key is also null. A null league list is treated like an empty one.
        String key = getIntent().getStringExtra("draftKey");
        List<ScheduledDraft> leagues = SportCache.getCache("nfl").getLeagues(this, true);
        if (leagues != null) {
            for (ScheduledDraft draft : leagues) {
                if (Objects.equals(draft.getKey(), key)) {
                    scheduledDraft = draft;
                    break;
                }
            }
        }
        if (scheduledDraft == null) {
            displaySnackbarError();
            initToolbarWithTitle("Edit League");
            return;
        }
        // Restored values win over the league's own, so edits kept from sub-pages but not yet
        // saved survive a rotation. The keys are the ones onSaveInstanceState writes.
        if (savedInstanceState != null && savedInstanceState.containsKey("keptTeams")) {
            ArrayList<FantasyTeam> keptTeams = Parcels.unwrap(savedInstanceState.getParcelable("keptTeams"));
            if (keptTeams != null) {
                teams.addAll(keptTeams);
            }
            userPos = savedInstanceState.getInt("keptUserPos");
            positions = savedInstanceState.getString("keptPositions");
            leagueType = savedInstanceState.getInt("keptLeagueType");
        } else {
            // First launch starts from the league as cached. A league without a team list leaves
            // teams empty, which later sends teamCount=0 and no draftOrder.
            if (scheduledDraft.getTeams() != null) {
                teams.addAll(scheduledDraft.getTeams());
            }
            userPos = scheduledDraft.getUserPos();
            positions = scheduledDraft.getPositions();
            leagueType = scheduledDraft.getLeagueType();
        }

        initToolbarWithTitle(scheduledDraft.getLeagueName());

        // This runs only on first creation. After recreation the fragment manager restores the
        // frame and its back stack by itself, and a second replace would drop the restored page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, new EditLeagueOptionsFragment())
                    .commit();
            // Opened from a team row: go straight to the team names.
            if (getIntent().getBooleanExtra("EDIT_TEAM", false)) {
                // The team page is pushed through changeFragment, so it lands on the back stack
                // above the options page and both Done and back return there. It gets the teams
                // list, the user's team id and the user's position as arguments.
                LeagueTeamSettingsFragment fragment = new LeagueTeamSettingsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("teamNames", Parcels.wrap(teams));
                bundle.putInt("userTeamId", scheduledDraft.getUserTeamId());
                bundle.putInt("userPos", userPos);
                fragment.setArguments(bundle);
                changeFragment(fragment);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a league nothing is written, so a recreated screen finds no kept keys and reads
        // the league again.
        if (scheduledDraft != null) {
            outState.putParcelable("keptTeams", Parcels.wrap(teams));
            outState.putInt("keptUserPos", userPos);
            outState.putString("keptPositions", positions);
            outState.putInt("keptLeagueType", leagueType);
        }
    }

    @Override
    public void onNextClick(View view) {
        // Done acts on whichever page fills the frame. The options page saves the league; any
        // other page hands its values to the activity and is popped back to the options.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame);
        if (fragment instanceof EditLeagueOptionsFragment) {
            saveSettings((EditLeagueOptionsFragment) fragment);
        } else {
            keepPageValues(fragment);
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Copies what a page holds into this activity, so the options page saves it.
     */
    protected void keepPageValues(Fragment fragment) {
        // The draft order page and the team page both yield a full team list and the user's
        // position; a null list from either leaves the current values as they were. The roster
        // page always overwrites positions and league type, and any other page changes nothing.
        if (fragment instanceof LeagueDraftOrderFragment) {
            LeagueDraftOrderFragment orderFragment = (LeagueDraftOrderFragment) fragment;
            if (orderFragment.getFantasyTeams() != null) {
                // Copied into a new list, so later adds, removals or reorders the page makes on
                // its own list do not reach the values that get saved.
                teams = new ArrayList<>(orderFragment.getFantasyTeams());
                userPos = orderFragment.getUserTeamPosition();
            }
        } else if (fragment instanceof LeagueTeamSettingsFragment) {
            LeagueTeamSettingsFragment teamFragment = (LeagueTeamSettingsFragment) fragment;
            if (teamFragment.getFantasyTeams() != null) {
                teams = new ArrayList<>(teamFragment.getFantasyTeams());
                userPos = teamFragment.getUserTeamPosition();
            }
        } else if (fragment instanceof LeagueRosterSettingsFragment) {
            LeagueRosterSettingsFragment rosterFragment = (LeagueRosterSettingsFragment) fragment;
            positions = rosterFragment.getRosterOptionsArrayList();
            leagueType = rosterFragment.getLeagueType();
        }
    }

    protected void saveSettings(EditLeagueOptionsFragment fragment) {
        // Invalid options stop the save before any request is built.
        if (!fragment.hasValidValues()) {
            return;
        }
        try {
            // A relative path on the P1 server, sent by saveLeague. Free text (email, league name,
            // scoring system, team names) is URL-encoded; the key, numbers and roster slots are
            // appended as they are.
            String url = "api/addLeagueJSON?e=" + URLEncoder.encode(LogInService.getEmail(this), "UTF-8")
                    + "&step=manual&p=dw-android&sport=nfl" + Helpers.getSourceString();
            url += "&key=" + scheduledDraft.getKey();
            url += "&leagueType=" + leagueType;
            url += "&leagueName=" + URLEncoder.encode(fragment.getLeagueName(), "utf-8");
            // MLB leagues send the page's eligibility as universe in place of a scoring system.
            if (ConfigUtils.isMLB()) {
                url += "&universe=" + fragment.getEligibility();
            } else {
                url += "&scoringSystem=" + URLEncoder.encode(fragment.getScoringSystem(), "utf-8");
            }
            url += "&draftType=" + fragment.getDraftType();
            url += "&draftTimestamp=" + fragment.getDraftTimeStamp();
            url += "&keepers=" + fragment.getKeeperStatus();
            url += "&userPos=" + userPos;
            url += "&teamCount=" + teams.size();
            // Team i goes out as e<i>=name and i<i>=id, and the ids joined by commas form
            // draftOrder. E.g. teams "A" (id 7) and "B" (id 3) give e0=A&i0=7&e1=B&i1=3 and
            // draftOrder=7,3.
            StringBuilder order = new StringBuilder();
            for (int i = 0; i < teams.size(); i++) {
                url += "&e" + i + "=" + URLEncoder.encode(teams.get(i).getName(), "utf-8");
                url += "&i" + i + "=" + teams.get(i).getId();
                if (order.length() > 0) {
                    order.append(",");
                }
                order.append(teams.get(i).getId());
            }
            if (order.length() > 0) {
                url += "&draftOrder=" + order;
            }
            // A null positions value sends neither positions nor totalRounds.
            if (positions != null) {
                url += "&positions=" + positions;
                url += "&totalRounds=" + positions.split(",").length;
            }
            saveLeague(url);
        } catch (Exception e) {
            displayErrorMessage("Your league could not be saved");
        }
    }

    @Override
    public void initToolbarWithTitle(String title) {
        // The toolbar's own title is hidden and its title text view is used instead;
        // updateToolbarTitleText also writes to that view.
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.appBarLayout.toolbarTitleTv.setText(title);
        binding.appBarLayout.actionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.appBarLayout.actionDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick(v);
            }
        });
    }

    @Override
    public void changeFragment(Fragment fragment) {
        // Every page pushed here goes on the back stack. onNextClick's popBackStack and
        // onBackPressed rely on that to return to the options page.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // A page is left without keeping its changes; leaving the options discards the edit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // Finishing without setResult leaves the caller with RESULT_CANCELED, so it does not
            // resync.
            finish();
        }
    }

    @Override
    public void updateToolbarTitleText(String toolbarTitleText) {
        binding.appBarLayout.toolbarTitleTv.setText(toolbarTitleText);
    }

    @Override
    public void displayDatePicker(SublimePickerFragment sublimePickerFragment, String tag) {
        // The picker is always shown under the fixed tag SUBLIME_PICKER, whatever tag is passed.
        sublimePickerFragment.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public void updateButtonText(String buttonText) {
        binding.appBarLayout.actionDone.setText(buttonText);
    }

    @Override
    public void saveLeague(String url) {
        // Both callbacks dismiss this loading dialog before any dialog or toast appears.
        pDialog = Helpers.createLoadingIndidcator(this, "Saving League");
        pDialog.setCancelable(true);
        FPNetwork requester = new FPNetwork(FPNetwork.P1Server, url, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject jsonObject) {
                pDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The confirmation cannot be cancelled, so OK is the only way on. OK sets
                        // RESULT_OK before finishing, which tells the caller to resync.
                        new AlertDialog.Builder(EditLeagueActivity.this)
                                .setMessage("Your league has been updated")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        setResult(Activity.RESULT_OK);
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .setCancelable(false).show();
                    }
                });
            }

            @Override
            public void onDownloadFailed(final String result) {
                pDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed save shows the reason from the network layer and keeps the
                        // screen open, so Done can be tapped again.
                        Toast.makeText(getBaseContext(), result, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, this);
        requester.download();
    }

    @Override
    public void displayErrorMessage(String errorMessage) {
        Toast.makeText(getBaseContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    public void displaySnackbarError() {
        Snackbar.make(binding.getRoot(),
                "There was an error with loading your league settings, please re-import your league",
                Snackbar.LENGTH_LONG).show();
    }

    public ScheduledDraft getScheduledDraft() {
        return scheduledDraft;
    }

    /**
     * The options page: the league name and one row per setting, filled from the league.
     */
    public static class EditLeagueOptionsFragment extends AddLeagueFirstStepFragment {

        /**
         * Extends the option rows of the first import step with three more codes, which reach
         * OptionsRecyclerAdapter through optionCodes.
         */
        @Override
        public void initOptionCodes() {
            super.initOptionCodes();
            optionCodes.add(4);
            optionCodes.add(5);
            optionCodes.add(6);
        }

        @Override
        protected void initView(LayoutInflater inflater, ViewGroup container) {
            // Fills the base class's view fields with this layout's views, so the inherited option
            // logic works on them. The layout's next button is hidden because Done in the toolbar
            // saves here.
            FragmentEditLeagueOptionsBinding optionsBinding =
                    FragmentEditLeagueOptionsBinding.inflate(inflater, container, false);
            fragmentView = optionsBinding.getRoot();
            leagueEditText = optionsBinding.editText;
            optionsRecyclerView = optionsBinding.optionRv;
            optionsBinding.nextButtonLayout.setVisibility(View.GONE);

            // Requires an EditLeagueActivity host that found its league, since both the cast and
            // getLeagueName run on it. The adapter gets the activity's teams list as it is at the
            // moment the view is built.
            EditLeagueActivity activity = (EditLeagueActivity) getActivity();
            ScheduledDraft draft = activity.getScheduledDraft();
            leagueEditText.setText(draft.getLeagueName());
            optionsRecyclerAdapter = new OptionsRecyclerAdapter(getContext(), optionCodes, draft, activity.teams);
            optionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            optionsRecyclerView.setAdapter(optionsRecyclerAdapter);
        }
    }
}
