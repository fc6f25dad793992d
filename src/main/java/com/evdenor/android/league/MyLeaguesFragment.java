/*
 * Lists the signed-in user's leagues from the "nfl" sport cache and offers view, edit, duplicate,
 * remove and add actions on them. Data changes go through SyncJsonFilesService. onAttach,
 * syncLeagues and deleteLeague start it with a BROADCAST_TYPE naming the reload action.
 * broadcastReceiver listens for that action, dismisses any loading dialog and calls loadList to
 * rebuild the list from the cache. duplicateLeague first calls the server directly and then starts
 * the same sync, and pDialog is shared between those paths and the receiver.
 */
package com.evdenor.android.league;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.ActivityResultCodes;
import com.evdenor.android.BaseFragment;
import com.evdenor.android.MainActivity;
import com.evdenor.android.R;
import com.evdenor.android.ui.LeagueListAdapter;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.draft.ScheduledDraft;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class MyLeaguesFragment extends BaseFragment {
    @BindView(R.id.listLeagues)
    ListView listLeagues;

    @BindView(R.id.no_league_rl)
    RelativeLayout no_league_rl;
    /**
     * Loading indicator from the latest duplicate or delete; the broadcast receiver dismisses it
     * when the reload arrives, and a failed duplicate dismisses it directly.
     */
    SweetAlertDialog pDialog;
    Activity actv;
    private View fragmentView;
    /**
     * Number of leagues shown by the last loadList.
     */
    int league_count = 0;

    /**
     * Stored in onAttach; syncLeagues, duplicateLeague and its network callbacks use it instead of
     * getActivity.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back always navigates to nav_drafts instead of popping the stack. The callback follows
        // the view's lifecycle, so each new activity gets it.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            // Assumes the host is MainActivity and that its navController has a nav_drafts
            // destination.
            @Override
            public void handleOnBackPressed() {
                ((MainActivity) getActivity()).navController.navigate(R.id.nav_drafts);
                // Handle the back button event
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The receiver is registered before the service is started, so a reload broadcast from
        // that service has a listener.
        Helpers.registerAppReceiver(context, broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"));
        Intent intent = new Intent(context, SyncJsonFilesService.class);
        // BROADCAST_TYPE carries the exact action string the receiver's IntentFilter uses; the two
        // must stay identical or reloads are never received.
        intent.putExtra("TYPE", 2);
        intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");

        context.startService(intent);
        // A failure to show the toolbar, for instance when the host is not a MainActivity, is only
        // logged.
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showMainToolbar();
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragmentView is cleared in onDestroyView, so each new activity inflates its own view.
        this.setRetainInstance(true);

        if (fragmentView == null) {
            initView(inflater, container);
        }

        return fragmentView;
    }

    protected void initView(LayoutInflater layoutInflater, ViewGroup container) {
        fragmentView = layoutInflater.inflate(R.layout.fragment_my_leagues, container, false);
        ButterKnife.bind(this, fragmentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentView = null;
    }

    /**
     * Rebuilds the adapter from the cache on every call and toggles the empty-state layout;
     * returns early when the fragment is detached.
     */
    public void loadList() {
        if (getActivity() == null) {
            return;
        }
        SportCache sportCache = SportCache.getCache("nfl");
        List<ScheduledDraft> leagues;

        // With no stored username the list is empty, so the empty-state layout is shown instead of
        // cached leagues.
        if (LogInService.getUsername(getActivity()).isEmpty()) {
            leagues = new ArrayList<>();
        } else {
            leagues = sportCache.getLeagues(getActivity(), true);
        }
        // Both click handlers read the cache again by position rather than using leagues, so they
        // rely on the cache order matching what loadList displayed.
        LeagueListAdapter mAdapter = new LeagueListAdapter(leagues, new LeagueListAdapter.LeagueListClickListener() {
            @Override
            public void onViewClick(int position) {
                if (getActivity() != null) {
                    ScheduledDraft d = SportCache.getCache("nfl").getLeagues(getActivity(), true).get(position);
                    Helpers.logFirebaseEvent("myleagues_view_league", getActivity());
                    Bundle bundle = new Bundle();
                    // The league screen receives both the list position and the league key.
                    bundle.putInt("location", position);
                    bundle.putString("leagueKey", d.getKey());
                    ((MainActivity) getActivity()).navController.navigate(R.id.action_global_leagueFragment, bundle);
                }
            }

            @Override
            public void onEditClick(int position) {
                // Opens the options sheet for the league at the tapped position.
                ScheduledDraft draft = SportCache.getCache("nfl").getLeagues(getActivity(), true).get(position);
                onExtraOptionsClick(draft);
            }
        });
        // The adapter is only set when the list view is bound.
        if (listLeagues != null)
            listLeagues.setAdapter(mAdapter);

        league_count = leagues.size();
        // For example, two leagues hide no_league_rl, while zero leagues, including the signed-out
        // case, show it.
        if (leagues.size() > 0) {
            no_league_rl.setVisibility(View.GONE);
        } else {
            no_league_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the receiver dropped in onPause and reloads, so the list reflects the cache
        // each time the screen resumes.
        if (getActivity() != null) {
            Helpers.registerAppReceiver(getActivity(), broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"));
            loadList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregisterReceiver throws when the receiver isn't registered, and the empty catch
        // absorbs that.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reacts to every broadcast with the reload action, whether it follows a plain sync, a delete
     * or a duplicate.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
            loadList();
        }
    };

    @OnClick(R.id.add_league_layout)
    public void addLeague() {
        // addLeague is given an empty string.
        if (getActivity() != null)
            ((MainActivity) getActivity()).addLeague("");
    }

    /**
     * Uses MainActivity's shared bottom sheet and does nothing if that returns null. Edit leaves
     * the sheet open, while duplicate and remove dismiss it after starting their action.
     */
    public void onExtraOptionsClick(ScheduledDraft draft) {
        BottomSheetDialog mBottomSheetDialog = ((MainActivity) getActivity()).getBottomSheetDialog();
        if (mBottomSheetDialog != null) {
            View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_edit_league_options, null);
            LinearLayout editLayout = (LinearLayout) sheetView.findViewById(R.id.edit_league_layout);
            LinearLayout duplicateLayout = (LinearLayout) sheetView.findViewById(R.id.duplicate_league_layout);
            LinearLayout removeLayout = (LinearLayout) sheetView.findViewById(R.id.remove_league_layout);

            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editClick(draft);
                }
            });

            duplicateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    duplicateLeague(draft);
                    if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });

            removeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeClick(draft);
                    if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });

            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
        }
    }

    /**
     * Asks the server to copy the league under the name "<name> - Copy", passing the current team
     * order, then resyncs on success.
     */
    private void duplicateLeague(ScheduledDraft draftObject) {
        pDialog = Helpers.createLoadingIndidcator(getActivity(), "Duplicating League");
        String url = "api/addLeagueJSON?action=duplicate&key="
                + draftObject.getKey() + "&leagueName="
                + URLEncoder.encode(draftObject.getLeagueName() + " - Copy")
                + "&e=" + getEncodedEmail(context)
                + "&output=json" + Helpers.getSourceString();

        // Only appended when teams exist, so the substring below never runs on an empty builder,
        // where length minus one would be -1.
        if (draftObject.getTeams() != null && draftObject.getTeams().size() > 0) {
            StringBuilder fantasyTeamsString = new StringBuilder();
            for (int i = 0; i < draftObject.getTeams().size(); i++) {
                // Example: team ids 4, 9, 2 build "4,9,2,", and the substring drops the trailing
                // comma to send "4,9,2".
                fantasyTeamsString.append(draftObject.getTeams().get(i).getId());
                fantasyTeamsString.append(",");
            }

            url += "&draftOrder=" + fantasyTeamsString.substring(0, fantasyTeamsString.length() - 1);
        }

        // Success leaves pDialog open, and syncLeagues starts the service whose reload broadcast
        // dismisses it. Failure dismisses it here and shows the returned message.
        FPNetwork fpn = new FPNetwork(FPNetwork.P1Server, url, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject response) {
                if (getActivity() != null) {
                    // The sync is started on the UI thread, and skipped entirely if the fragment
                    // is detached.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            syncLeagues();
                        }
                    });
                }
            }

            @Override
            public void onDownloadFailed(String message) {
                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // A failure to show the toast is ignored.
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                }
            }
        }, context);
        fpn.download();
    }

    /**
     * Started through the activity's startActivityForResult, so the EDIT_ACTIVITY result goes to
     * the activity, not to this fragment.
     */
    public void editClick(ScheduledDraft draftObject) {
        if (getActivity() != null) {
            Helpers.logFirebaseEvent("view_league_edit", getActivity());
            Intent intent = new Intent(getActivity(), EditLeagueActivity.class);
            intent.putExtra("draftKey", draftObject.getKey());
            getActivity().startActivityForResult(intent, ActivityResultCodes.EDIT_ACTIVITY);
        }
    }

    /**
     * Non-cancelable confirmation; only Yes deletes, and No just closes the dialog.
     */
    public void removeClick(ScheduledDraft league) {
        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to permanently delete the league '" + league.getLeagueName() + "' ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Helpers.logFirebaseEvent("view_league_remove", getActivity());
                        deleteLeague(league.getKey());
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .show();
    }

    /**
     * Shows a loading indicator and starts the service with the key in DELETE_DRAFT_KEY along with
     * the reload action; the receiver dismisses the indicator when that broadcast arrives.
     */
    public void deleteLeague(String key) {
        if (getActivity() != null) {
            pDialog = Helpers.createLoadingIndidcator(getActivity(), "Deleting Leagues");
            Intent intent = new Intent(getActivity(), SyncJsonFilesService.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("DELETE_DRAFT_KEY", key);
            intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");

            getActivity().startService(intent);
        }
    }

    /**
     * Sends the same request as onAttach, built from the stored context.
     */
    public void syncLeagues() {

        Intent intent = new Intent(context, SyncJsonFilesService.class);
        intent.putExtra("TYPE", 2);
        intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");

        context.startService(intent);
    }
}
