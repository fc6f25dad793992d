/*
 * Lists the user's cheat sheets and lets them open, create or swipe-delete one. Loading and
 * deleting are only requests started on SyncJsonFilesService; results come back as broadcasts, and
 * the receiver dismisses the loading dialog, reads the sheets from the nfl SportCache into the
 * shared sheets list and rebuilds the RecyclerView through loadIntoChooser. The receiver is
 * registered in onCreateView and onResume and unregistered in onPause. Opening a sheet saves its
 * key to default SharedPreferences before CheatSheetActivity starts. One instance is cached in a
 * static field, and its view is inflated only once.
 */
package com.evdenor.android.cheatsheet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.CheatSheetActivity;
import com.evdenor.android.MainActivity;
import com.evdenor.android.R;
import com.evdenor.android.RecyclerItemClickListener;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.CheatSheet;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.classhelpers.SwipeToDeleteCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CheatSheetFragment extends Fragment
{
    private static final com.evdenor.android.util.Logger log = Logger.getLogger();
    /**
     * Preference key under which setSelectedCheatSheet saves the chosen sheet's key.
     */
    private static final String SELECTED_CHEAT_SHEET_KEY = "SELECTED_CHEAT_SHEET_KEY";
    private static final String USE_LATEST_ECR = "USE_LATEST_ECR";

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so the spinner
     * adapters and service intents built there can rely on it.
     */
    private Context context;
    private CheatSheet selectedCheatSheet = null;
    private DraftRankings displayedRankings = null;

    /**
     * Replaced as a whole by the receiver after each reload; the adapter, swipe and click handlers
     * all look sheets up here by adapter position, so it must be the list the current adapter was
     * built from.
     */
    List<CheatSheet> sheets;

    @BindView(R.id.no_sheet_rl)
    RelativeLayout no_sheet_rl;
    
    @BindView(R.id.loading_rl)
    RelativeLayout loading_rl;
    
    @BindView(R.id.eligibilitySpinner)
    Spinner eligibilitySpinner;

    @BindView(R.id.universeSpinner)
    Spinner universeSpinner;

    @BindView(R.id.scoringSpinner)
    Spinner scoringSpinner;

    @BindView(R.id.leagueName)
    EditText leagueName;

    @BindView(R.id.chooser_list_view)
    RecyclerView cheatSheetRecyclerView;

    /**
     * Loading dialog created by importCheatSheets or deleteSheet and dismissed by the receiver
     * when the next broadcast arrives.
     */
    SweetAlertDialog pDialog;

    /**
     * Always returns 0; the universe spinner's selection is not read.
     */
    public int getUniverse() {
        
        return 0;
    }

    /**
     * Always returns 1; the scoring spinner's selection is not read.
     */
    public int getScoringType() {
        
        return 1;
    }


    /**
     * Cached instance handed out by newInstance; onDestroy clears it only while it still points at
     * the fragment being destroyed, so a newer instance stays cached.
     */
    static CheatSheetFragment mInstance = null;

    /**
     * Kept across view recreations, so binding and spinner setup happen only on the first
     * onCreateView of an instance.
     */
    View fragmentView;

    /**
     * Returns the cached fragment, creating one on the first call or after onDestroy cleared the
     * cache.
     */
    public static CheatSheetFragment
    newInstance() {
        if (mInstance == null) {
            mInstance = new CheatSheetFragment();
        }

        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // Back press always navigates to the drafts destination; because the callback is enabled,
        // the default back handling does not run while it is registered.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                ((MainActivity)getActivity()).navController.navigate(R.id.nav_drafts);
            }
        };
        // Registering with this fragment as owner makes the callback act only while the fragment
        // is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a later call the earlier view is returned as is, with the bindings and spinner
        // adapters from the first pass still attached.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.activity_my_rankings, container, false);
            ButterKnife.bind(this, fragmentView);

            sheets = new ArrayList<CheatSheet>();

            String[] options = new String[]{
                    "Mixed Leagues",
                    "AL Only",
                    "NL Only"
            };
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, options);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
            this.universeSpinner.setAdapter(adapter2);
            this.universeSpinner.setSelection(0);

            //Set data for Eligibility Dropdown box
            String[] EDoptions = new String[]{
                    "Combined",
                    "Yahoo Leagues",
                    "ESPN Leagues",
                    "CBS Leagues",
                    "RT Leagues"
            };
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, EDoptions);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
            this.eligibilitySpinner.setAdapter(adapter3);
            this.eligibilitySpinner.setSelection(0);

            String[] SDoptions = new String[]{
                    "Standard",
                    "Point Per Reception",
            };
            ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, SDoptions);
            adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
            this.scoringSpinner.setAdapter(adapter4);
            this.scoringSpinner.setSelection(0);
            // Eligibility shows only for MLB, and scoring is hidden when MLB is set but NFL is
            // not. For example, isMLB true and isNFL false hides scoring and keeps eligibility;
            // isMLB false hides eligibility whatever isNFL returns.
            if (!ConfigUtils.isMLB())
            {
                fragmentView.findViewById(R.id.eligibilityRulesLayout).setVisibility(View.GONE);
            }
            else
            {
                if (!ConfigUtils.isNFL())
                {
                    fragmentView.findViewById(R.id.scoringLayout).setVisibility(View.GONE);
                }
            }

            // Without a context no receivers are registered and no first load starts here;
            // onResume still registers and requests a reload.
            if (context != null)
            {
                Helpers.registerAppReceiver(context, broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets"));
                Helpers.registerAppReceiver(context, broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadPlayers"));

                // The first load passes true for OVERRIDE_TAGS and shows the loading dialog.
                this.importCheatSheets(true);
            }


        }

        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null)
        {
            // Each resume registers both actions again and requests the sheets without a dialog,
            // then has MainActivity show its toolbar and keep a reference to this fragment.
            Helpers.registerAppReceiver(getActivity(), broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets"));
            Helpers.registerAppReceiver(getActivity(), broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadPlayers"));
            reloadCheatSheet(true);
            ((MainActivity)getActivity()).showMainToolbar();
            ((MainActivity)getActivity()).setCheatSheetFragment(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception thrown while unregistering is logged and the pause goes on.
        try {
            if (context != null && broadcastReceiver != null)
            {
                context.unregisterReceiver(broadcastReceiver);
            }
        }catch (Exception e)
        {
            Log.e("CheatSheet" , e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static cache only if it still holds this instance.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    public CheatSheetFragment() {
        // default Constructor
    }

    public interface OnCheatSheetClickListener {
        void onCheatSheetClick(final FantasyPlayer player);
    }

    /**
     * Sends the same request as reloadCheatSheet but first creates the loading dialog, which stays
     * in pDialog until the receiver dismisses it.
     */
    public void importCheatSheets(boolean overrideTags) {
        pDialog = Helpers.createLoadingIndidcator(context, "Loading Cheat Sheets");

        Intent cheatSheetsIntent = new Intent(this.context, SyncJsonFilesService.class);
        cheatSheetsIntent.putExtra("TYPE", 4);
        // BROADCAST_TYPE carries the reload action that this fragment's receiver handles.
        cheatSheetsIntent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets");
        cheatSheetsIntent.putExtra("OVERRIDE_TAGS", overrideTags);
        context.startService(cheatSheetsIntent);

    }

    /**
     * Same service request as importCheatSheets with no dialog; onResume uses it to refresh the
     * list.
     */
    public void reloadCheatSheet(boolean overrideTags) {
        Intent cheatSheetsIntent = new Intent(this.context, SyncJsonFilesService.class);
        cheatSheetsIntent.putExtra("TYPE", 4);
        cheatSheetsIntent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets");
        cheatSheetsIntent.putExtra("OVERRIDE_TAGS", overrideTags);
        context.startService(cheatSheetsIntent);
    }

    @OnClick(R.id.create_sheet_empty_btn)
    public void doCreateSheet() {
        // An empty stored email sends the user to login and register instead of the creation
        // screen; getEmail must not return null here, since isEmpty is called on its result.
        if (LogInService.getEmail(context).isEmpty()) {
            MainActivity activity = ((MainActivity)getActivity());
            activity.goToLoginRegisterActivity(getString(R.string.login_to_register_text));
        } else {
            Helpers.logFirebaseEvent("cheat_sheet_create_tap", context);
            ((MainActivity)getActivity()).displayCreateCheatSheetFragment ();
        }
    }

    public void doCSCreate(View v) {

    }

    /**
     * Builds a fresh CheatSheetAdapter over the current sheets and attaches the swipe-to-delete
     * and tap-to-open handlers. The receiver calls it after every reload, an empty list included,
     * so rows from an earlier list are not left showing.
     */
    public void loadIntoChooser() {
        ArrayList<String> sheetStrings = new ArrayList<>();

        for(int index = 0; index < CheatSheetFragment.this.sheets.size(); index += 1) {
            CheatSheet sheet = sheets.get(index);
            String title = sheet.getTitle().toString();
            sheetStrings.add(title);
        }

        // The swipe and tap handlers below map the position they receive straight to an entry of
        // sheets.
        CheatSheetAdapter adapter = new CheatSheetAdapter(this.context, CheatSheetFragment.this.sheets) ;

        SwipeToDeleteCallback touchHelper = new SwipeToDeleteCallback(this.context) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder) {

                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                CheatSheet sheet = CheatSheetFragment.this.sheets.get(position);
                // Deletion runs in the service. The swiped row is drawn again in place until the
                // list is rebuilt when the reloadCheatSheets broadcast arrives.
                CheatSheetFragment.this.deleteSheet(sheet.getKey());
                adapter.notifyItemChanged(position);

            }
        };

        this.cheatSheetRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.cheatSheetRecyclerView.setAdapter(adapter);
        this.cheatSheetRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this.context, this.cheatSheetRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // A tap saves the tapped sheet's key before starting CheatSheetActivity
                        // with is_editing false.
                        CheatSheet sheet = CheatSheetFragment.this.sheets.get(position);
                        CheatSheetFragment.this.setSelectedCheatSheet(sheet.getKey());
                        Intent intent = new Intent(CheatSheetFragment.this.context, CheatSheetActivity.class);
                        intent.putExtra("is_editing", false);
                        CheatSheetFragment.this.startActivity(intent);
                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );
        // Attaching the helper is what routes swipes on a row to onSwiped above.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(this.cheatSheetRecyclerView);
    }

    /* Stores the key of the selected cheat sheet. */
    public void setSelectedCheatSheet(String key) {
        // commit writes synchronously, so the key is saved before the click handler goes on to
        // start CheatSheetActivity.
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefsEditor.putString(SELECTED_CHEAT_SHEET_KEY, key);
        prefsEditor.commit();
    }

    /**
     * Handles both reload actions; every broadcast first dismisses a showing dialog and hides
     * loading_rl, whatever it carries.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            loading_rl.setVisibility(View.GONE);

            // A MESSAGE extra takes precedence over the action: it is shown as a toast and the
            // sheet list stays as it is, even for a reloadCheatSheets broadcast.
            if (intent.getStringExtra("MESSAGE") != null) {
                Toast.makeText(context, intent.getStringExtra("MESSAGE"), Toast.LENGTH_LONG).show();
            } else if ("com.evdenor.android.util.SyncJsonFilesService.reloadPlayers".equals(intent.getAction())) {
            } else if ("com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets".equals(intent.getAction()))
            {
                // Marks the nfl cache as loaded from the network before reading from it; sheets
                // are always read from the nfl cache.
                SportCache.getCache("nfl").didLoadCSFromNetwork = true;

                sheets = SportCache.getCache("nfl").getCheatSheets(getActivity());


                // If we don't have sheets, display the "you don't have sheets" screen.
                if (sheets.size() == 0) {
                    no_sheet_rl.setVisibility(View.VISIBLE);
                    // Still rebuilds the chooser with the empty list, so the recycler holds no
                    // rows behind the empty-state layout.
                    loadIntoChooser();
                    doCSCreate(null);
                } else {
                    // Otherwise, we'll just load the stuff into the chooser
                    no_sheet_rl.setVisibility(View.GONE);
                    loadIntoChooser();
                }
            }

        }
    };

    
    /**
     * Clears the mock-draft selection if it is this sheet, shows a cancelable dialog and asks the
     * service to delete the key; the list changes only when the reloadCheatSheets broadcast
     * returns.
     */
    public void deleteSheet(String key) {

        // Objects.equals compares keys without throwing when either key is null.
        if( MainActivity.Companion.getSelectedCheatsheetForMockSetup()!=null &&
                Objects.equals(MainActivity.Companion.getSelectedCheatsheetForMockSetup().getKey(), key))
        {
            MainActivity.Companion.setSelectedCheatsheetForMockSetup(null);
        }



        // Default to just displaying something to the user
        pDialog = Helpers.createLoadingIndidcator(getActivity(), "Deleting Cheat Sheet");
        // Cancelable, so the user can dismiss the dialog before the broadcast arrives.
        pDialog.setCancelable(true);


        Intent cheatSheetsIntent = new Intent(getActivity(), SyncJsonFilesService.class);
        cheatSheetsIntent.putExtra("TYPE", 5);
        cheatSheetsIntent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets");
        cheatSheetsIntent.putExtra("CHEAT_SHEET_KEY", key);
        // The intent is built and started through getActivity, so this must run while the fragment
        // is attached.
        getActivity().startService(cheatSheetsIntent);
    }











}
