/*
 * An abstract base activity that the app's draft screens build on. It records display metrics on
 * creation, reports foreground changes to comScore, and sets menu item visibility from the login
 * state and subscription access. It also routes menu taps to login, logout, upgrade and other
 * screens. Its player tagging dialogs store a tag through PlayerTags, mirror it in the shared
 * PlayerTagsMap and update the given TextView, then post every tag to the server on a background
 * thread. Upgrades first fetch Firebase Remote Config and then hand off to LoginUpgradeHelper
 * through an activity result launcher, whose callback processes the result.
 */
package com.evdenor.android;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.comscore.analytics.comScore;
import com.evdenor.PlayerTagsMap;
import com.evdenor.TagPlayer;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.LoginUpgradeHelper;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.models.StringConstants;
import com.evdenor.stats.ZeileProjections;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpResponse;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpStatus;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.NameValuePair;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.HttpClient;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.entity.UrlEncodedFormEntity;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.methods.HttpPost;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.impl.client.CloseableHttpClient;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.impl.client.HttpClientBuilder;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.message.BasicNameValuePair;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * tagPlayer picks the screen refresh to run by checking the runtime type of this activity.
 */
abstract public class DraftWizardActivity extends AppCompatActivity {
    private static final Logger log = Logger.getLogger();

    /**
     * Request code sent with the login intent; onActivityResult matches it to decide whether to
     * rebuild the screen.
     */
    public static final int LOGIN_REQUEST = 1;
    /**
     * Both display values are read in onCreate and exposed through getters, so they hold the
     * values from the activity's most recent creation.
     */
    protected float scaledDensity;
    protected int screenWidthDp;
    /**
     * Stored only for callers through getDialogTab and setDialogTab; this class never reads it.
     */
    private int dialogTab = 0;
    /**
     * Stays -1 until setEligibilityRule is called; nothing in this class reads it besides the
     * getter.
     */
    protected int eligibilityRule = -1;

    /**
     * The Remote Config singleton, used only by startInAppPurchaseActivity.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Both category lists start at the season defaults, and their getters fall back to those
     * defaults when the list is null or empty.
     */
    private List<Integer> pitchingCategories = ZeileProjections.DEFAULT_PITCHING_SEASON;
    private List<Integer> battingCategories = ZeileProjections.DEFAULT_BATTING_SEASON;
    /**
     * Holds only the most recent progress dialog, so dismissProgressDialog can close only the last
     * one shown.
     */
    private SweetAlertDialog pDialog = null;

    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        scaledDensity = metrics.scaledDensity;
        Configuration configuration = getResources().getConfiguration();
        screenWidthDp = configuration.screenWidthDp;
    }

    @Override protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }

    // The flags overload exists from Android 8 on; older devices register without the flags.
    @Override public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? super.registerReceiver(receiver, filter, flags) : super.registerReceiver(receiver, filter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings id is still handled here even though onPrepareOptionsMenu always hides that
        // item.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(DraftWizardActivity.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }else if (item.getItemId() == android.R.id.home) {
            // The toolbar home button just closes this activity instead of navigating up.
            finish();
            return true;
        }else if (item.getItemId() == R.id.action_help) {
            Helpers.launchHelp(this);
            return true;
        } else if (item.getItemId() == R.id.action_feedback) {
            Helpers.launchCreateTicket(this);
            return true;
        }
        // Ids not matched above go to the superclass, which returns false for items it does not
        // handle.
        return super.onOptionsItemSelected(item);
    }

    public void showLogIn() {
        Intent loginIntent = new Intent(this, LoginNewActivity.class);
        // REORDER_TO_FRONT brings an existing login activity in the task to the front instead of
        // stacking a second one.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(loginIntent, LOGIN_REQUEST);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login recreates the activity, so the menu and content are rebuilt for
        // the logged-in user; any other result is passed to the superclass.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            this.recreate();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // An empty username means logged out; the isEmpty calls below require getUsername to
        // return a non-null string.
        final String username = LogInService.getUsername(this);

        // Each lookup is null-checked because a given screen's menu may not include every item.
        MenuItem login = menu.findItem(R.id.action_login);
        if (login != null) {
            login.setVisible(username.isEmpty());
        }

        MenuItem logout = menu.findItem(R.id.action_logout);
        if (logout != null) {
            logout.setVisible(!username.isEmpty());
        }

        MenuItem upgrade = menu.findItem(R.id.action_upgrade);
        if (upgrade != null) {
            // Upgrade stays visible until the user has "sub-hof" access.
            upgrade.setVisible(!ConfigUtils.hasAccessTo(this, "sub-hof"));
        }

        final MenuItem cheatSheet = menu.findItem(R.id.action_cheat_sheet);
        if (cheatSheet != null) {
            cheatSheet.setVisible(!username.isEmpty());
        }
        final MenuItem leagues = menu.findItem(R.id.action_leagues);
        if (leagues != null) {
            // Leagues needs both a logged-in user and "sub-pro" access, while the cheat sheet only
            // needs a login.
            leagues.setVisible(!username.isEmpty() && ConfigUtils.hasAccessTo(this, "sub-pro"));
        }

        final MenuItem settings = menu.findItem(R.id.action_settings);
        if (settings != null) {
            settings.setVisible(false);
        }

        // Returning true lets the menu be displayed.
        return true;
    }

    /**
     * These public methods take a MenuItem, which is the signature that menu XML onClick handlers
     * need; the item argument is not used.
     */
    public void menuLogin(MenuItem item) {
        showLogIn();
    }

    public void menuLogout(MenuItem item) {
        // The application context is used inside the dialog callback both for logging out and for
        // building the home screen intent.
        final Context context = this.getApplicationContext();

        new AlertDialog.Builder(this)
            .setMessage("Do you really want to log out from the account " + LogInService.getUsername(this) + " ?")
            .setCancelable(false)
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Logs out, then opens the home screen; this activity is not finished here.
                    LogInService.logOut(context);
                    Intent intent = new Intent(context, HomePageActivity.class);
                    startActivity(intent);
                }
            })
            .setNegativeButton("No", null)
            .show();
    }

    public void menuUpgrade(MenuItem item) {
        startInAppPurchaseActivity();
    }

    public void configureMockDraft() {
        // Hands result code 9876 back to the activity that started this one, which then acts on it
        // after finish.
        setResult(9876);
        finish();
    }

    public void menuStartMainMenu(MenuItem item) {
        Intent intent = new Intent(this, HomePageActivity.class);
        this.startActivity(intent);
    }

    public void menuStartMockDraft(MenuItem item) {
        configureMockDraft();
    }

    public void menuCheatSheet(MenuItem item) {
        Intent intent = new Intent(this, MyRankingsActivity.class);
        this.startActivity(intent);
    }

    public void menuLeagues(MenuItem item) {
        Intent intent = new Intent(this, MyLeaguesActivity.class);
        this.startActivity(intent);
    }

    /**
     * Maps a position abbreviation to a rounded background drawable. The checks run in order, so
     * any value containing "/" gets the c08ceb shape before its own position is tested; for
     * example "RB/WR" gets c08ceb, not the RB colour. The position must be non-null, because
     * contains is called on it once the first equals checks fail.
     */
    public static int getDrawable(String position) {

        if ("QB".equals(position) || "C".equals(position)) {
            return R.drawable.rounded_corner_75a374;
        } else if (position.contains("/") || "FLX".equals(position) || "FLEX".equals(position) || "WRT".equals(position) || "SF".equals(position)
                || "1B".equals(position)|| "3B".equals(position)|| "CI".equals(position)) {
            return R.drawable.rounded_corner_c08ceb;
        } else if ("RB".equals(position) || "2B".equals(position)|| "SS".equals(position)|| "MI".equals(position)) {
            return R.drawable.rounded_corner_5882fa;
        } else if ("WR".equals(position) || "OF".equals(position)|| "LF".equals(position)|| "CF".equals(position)|| "RF".equals(position)) {
            return R.drawable.rounded_corner_f5ca49;
        } else if ("DH".equals(position) || "Util".equals(position)|| "IF".equals(position)|| "BN".equals(position)|| "DST".equals(position)|| "K".equals(position)) {
            return R.drawable.rounded_corner_999999;
        } else if ("TE".equals(position) || "P".equals(position)|| "SP".equals(position)|| "RP".equals(position)) {
            return R.drawable.rounded_corner_de926d;
        } else if ("DL".equals(position) || "DE".equals(position)|| "DT".equals(position)) {
            return R.drawable.rounded_corner_fa6e6e;
        } else if ("LB".equals(position)) {
            return R.drawable.rounded_corner_87db9b;
        } else if ("DB".equals(position) || "S".equals(position)|| "CB".equals(position)) {
            return R.drawable.rounded_corner_db87c0;
        } else if ("IDP".equals(position)) {
            return R.drawable.rounded_corner_c9565f;
        }

        // Any position not listed above, such as "XX", gets the 4a4a4a background.
        return R.drawable.rounded_corner_4a4a4a;
    }

   public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True whenever the system reports an active network; the network's connection state is
        // not checked.
        return networkInfo != null;
    }

    public void syncPlayers(View view){
        if (isNetworkAvailable(view.getContext())) {
            // The tapped view is hidden before the sync service starts.
            view.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(this, SyncJsonFilesService.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadPlayers");
            startService(intent);
        } else {
            // When offline, only a toast and a log line result, and no service is started.
            Toast.makeText(this, "Please connect to the Internet", Toast.LENGTH_LONG).show();
            log.info("no network connection");
        }
    }

    /**
     * The checks run in this order: a null player returns at once, the stored cheatSheetCreator
     * flag off shows the stored coming-soon message, and a non-premium user gets the upgrade
     * dialog. Only premium users reach the single-choice tag dialog.
     */
    public void tagPlayer(final FantasyPlayer player, final TextView tv, boolean showNFL) {
        getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        if(player == null) {
            return;
        }
        boolean showCC = Helpers.getStoredBoolean("cheatSheetCreator", this);
        if (!showCC){
            String myValue = Helpers.getStoredString("message", this);
            Helpers.showComingSoon(this, myValue);
            return;
        }
        boolean hasAccess = ConfigUtils.isPremium(this);
        if(!hasAccess) {
            showUpgradeDialog();
        } else {
            // The index of each item matches its tag number (0 none, 1 target, 2 sleeper, 3
            // avoid), so the stored tag can preselect the current choice.
            String items[] = new String[]{"-- No Tag --", "TARGET", "SLEEPER", "AVOID"};
            int checkedItem = PlayerTags.getTag(this, player.getFpId());
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

            mBuilder.setTitle("Tag "+player.getFullName() + " as ...");

            mBuilder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int selectedItem) {
                    // Stores the choice, then reads it back, so the branch below follows the
                    // stored value. For example, picking "SLEEPER" stores 2, reads 2, adds a
                    // Sleeper TagPlayer and shows a blue label.
                    PlayerTags.setTag(DraftWizardActivity.this, player.getFpId(), selectedItem);
                    int selectedTag = PlayerTags.getTag(DraftWizardActivity.this, player.getFpId());
                    String szTag = "No Tag";
                    if(selectedTag == 1) {
                        szTag = "Target";
                        ArrayList<Long> listPlayerIds = new ArrayList<>();
                        listPlayerIds.add(player.getFpId());
                        TagPlayer tagPlayer = new TagPlayer("","", 1, "Target",true,"#4AAF1B", listPlayerIds);
                        // The shared PlayerTagsMap is updated alongside PlayerTags so both hold
                        // the same tag for this player.
                        PlayerTagsMap.getInstance().addPlayerTag(tagPlayer);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(Html.fromHtml("<font color=\"#00751D\">" + szTag + "</font>"));
                    } else if(selectedTag == 2) {
                        szTag = "Sleeper";
                        ArrayList<Long> listPlayerIds = new ArrayList<>();
                        listPlayerIds.add(player.getFpId());
                        TagPlayer tagPlayer = new TagPlayer("","", 2, "Sleeper",true,"#207EEE", listPlayerIds);
                        PlayerTagsMap.getInstance().addPlayerTag(tagPlayer);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(Html.fromHtml("<font color=\"#207EEE\">" + szTag + "</font>"));
                    } else if(selectedTag == 3) {
                        szTag = "Avoid";
                        ArrayList<Long> listPlayerIds = new ArrayList<>();
                        listPlayerIds.add(player.getFpId());
                        TagPlayer tagPlayer = new TagPlayer("","", 3, "Avoid",true,"#EC1A1A", listPlayerIds);
                        PlayerTagsMap.getInstance().addPlayerTag(tagPlayer);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(Html.fromHtml("<font color=\"#AA0015\">" + szTag + "</font>"));
                    } else {
                        // Any other stored value, including 0, removes the player from
                        // PlayerTagsMap and hides the label.
                        PlayerTagsMap.getInstance().removePlayerTag(player.getFpId());
                        tv.setVisibility(View.GONE);
                        tv.setText(Html.fromHtml(szTag));
                    }
                    // The dialog closes before the screen-specific refresh and the upload run.
                    dialogInterface.dismiss();
                    if (DraftWizardActivity.this instanceof SimulatorActivity) {
                        ((SimulatorActivity) DraftWizardActivity.this).fillCheatSheet();
                        ((SimulatorActivity) DraftWizardActivity.this).refreshCards();
                    } else if (DraftWizardActivity.this instanceof MyRankingsActivity) {
                        // MyRankingsActivity gets no cheat sheet refresh here
                    } else if (DraftWizardActivity.this instanceof CheatSheetActivity) {
                        ((CheatSheetActivity) DraftWizardActivity.this).fillCheatSheet();
                    }
                    // Every selection uploads all tags of all three kinds, not only the one just
                    // changed.
                    makePlayerTagNetworkCall();
                }
            });
            mBuilder.show();
        }
    }

    public float getScaledDensity() { return scaledDensity; }

    public int getScreenWidthDp() { return screenWidthDp; }

    public int getDialogTab() { return dialogTab; }

    public void setDialogTab(int dialogTab) { this.dialogTab = dialogTab; }

    public List<Integer> getPitchingCategories() {
        // Falls back for null or empty. For example, after setPitchingCategories with an empty
        // list the field keeps that empty list, but this getter returns DEFAULT_PITCHING_SEASON.
        if (pitchingCategories == null || pitchingCategories.isEmpty()) {
            return ZeileProjections.DEFAULT_PITCHING_SEASON;
        } else {
            return pitchingCategories;
        }
    }

    public void setPitchingCategories(List<Integer> pitchingCategories) { this.pitchingCategories = pitchingCategories; }

    public List<Integer> getBattingCategories() {
        if (battingCategories == null || battingCategories.isEmpty()) {
            return ZeileProjections.DEFAULT_BATTING_SEASON;
        } else {
            return battingCategories;
        }
    }

    public void setBattingCategories(List<Integer> battingCategories) { this.battingCategories = battingCategories; }

    public int getEligibilityRule() { return eligibilityRule; }

    public void setEligibilityRule(int eligibilityRule) { this.eligibilityRule = eligibilityRule; }

    /**
     * Gives outside callers this activity as a Context.
     */
    public Context draftWizardContext = this;

    /**
     * Registered in a field initializer, which runs before the activity starts, as the Activity
     * Result API requires; each result is handed to LoginUpgradeHelper.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
        @Override public void onActivityResult(ActivityResult result) {
            LoginUpgradeHelper.Companion.processActivityResult(result, DraftWizardActivity.this);
        }
    });

    public void displayInAppPurchaseActivity(){
        // Launching through startForResult sends the upgrade screen's result back to the callback
        // above.
        LoginUpgradeHelper.Companion.launchUpgrade(this, startForResult);
    }

    protected void startInAppPurchaseActivity(){
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults apply until fetched values are activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetch().addOnCompleteListener(this, new OnCompleteListener< Void >() {
                    @Override
                    public void onComplete(@NonNull Task< Void > task) {
                        // Either way the upgrade screen opens right after the fetch finishes; the
                        // fetchAndActivate task is started but not awaited.
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.fetchAndActivate();
                        }
                        displayInAppPurchaseActivity();
                    }
                });
    }

    public void showLoadingIndidcator(Context context, String message) {
        // Each call makes a new dialog and overwrites the previous reference.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#E4781D"));
        pDialog.setTitleText(message);
        // The dialog can't be dismissed by the user, so callers must close it with
        // dismissProgressDialog.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was created or the last one is already hidden.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Upgrade starts the Remote Config fetch and purchase flow, while OK just closes the dialog.
     */
    public void showUpgradeDialog(){
        new AlertDialog.Builder(this)
                .setMessage("Please upgrade to PRO/MVP/HOF/GOAT to use Player Tags.")
                .setCancelable(false)
                .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startInAppPurchaseActivity();
                    }
                })
                .setNegativeButton("OK", null)
                .show();
    }

    public void makePlayerTagNetworkCall(){
        // The network request runs on a new thread because Android forbids network I/O on the main
        // thread.
        new Thread(new Runnable() {
            public void run() {
                CloseableHttpClient httpClient = HttpClientBuilder.create().build();
                // Initial capacity 2 is only a hint; the list grows to hold the three fields added
                // below.
                List<NameValuePair> params = new ArrayList< NameValuePair >(2);

                // Build the POST object with the parameters
                log.info("targets="+PlayerTags.getAllTags(DraftWizardActivity.this, 1));
                log.info("sleepers="+PlayerTags.getAllTags(DraftWizardActivity.this, 2));
                log.info("avoids="+PlayerTags.getAllTags(DraftWizardActivity.this, 3));
                // Tag numbers 1, 2 and 3 from PlayerTags become the targets, sleepers and avoids
                // form fields.
                params.add(new BasicNameValuePair("targets", PlayerTags.getAllTags(DraftWizardActivity.this, 1)));
                params.add(new BasicNameValuePair("sleepers", PlayerTags.getAllTags(DraftWizardActivity.this, 2)));
                params.add(new BasicNameValuePair("avoids", PlayerTags.getAllTags(DraftWizardActivity.this, 3)));
                try {
                    // The URL is the server base, then the save path, then the URL-encoded API key
                    // and then sport=nfl; encoding keeps special characters in the key from
                    // breaking the query.
                    HttpPost httpPost = new HttpPost(FPNetwork.P1Server+ StringConstants.Companion.getSAVE_USER_CHEATSHEETS_URL()+ URLEncoder.encode(LogInService.getApiKey(DraftWizardActivity.this), "UTF-8")+"&sport=nfl");
                    httpPost.setEntity(new UrlEncodedFormEntity(params));

                    HttpResponse response = httpClient.execute(httpPost);
                    // Only a 200 response has its body logged line by line and the Firebase event
                    // recorded; other statuses produce no log or event.
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        // try-with-resources closes the reader and the stream even if reading
                        // fails.
                        try (InputStream is = response.getEntity().getContent();
                             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                            String data;

                            while((data = br.readLine()) != null) {
                                log.info(data);
                            }
                        }
                        Helpers.logFirebaseEvent("cheat_sheet_player_tag_saved", getApplicationContext());
                    }
                } catch (Exception e) {
                    // Any failure, including a bad status line or an encoding error, is only
                    // logged; nothing is rethrown or shown to the user.
                    log.severe(e.getLocalizedMessage());
                } finally {
                    try {
                        // The finally block closes the client on both the success path and the
                        // failure path.
                        httpClient.close();
                    } catch (IOException e) {
                        log.severe(e.getLocalizedMessage());
                    }
                }
            }
        }).start();
    }

    /**
     * Shows the cheat sheet tag dialog with three choices: target, sleeper and avoid. Each choice
     * stores the tag, mirrors it in PlayerTagsMap, restyles the given cell as a bold emoji button,
     * closes the dialog and uploads all tags. None of the three choices clears a tag.
     */
    public void setCheatSheetPlayerTag(final FantasyPlayer fantasyPlayer, final TextView tvPlayerTagCell, final CheatSheetActivity activity){

        LayoutInflater inflater = activity.getLayoutInflater();
        // The dialog is shown before the findViewById calls below, because an AlertDialog only
        // installs its content view when it is shown.
        androidx.appcompat.app.AlertDialog materialAlertDialog = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setView(inflater.inflate(R.layout.cheatsheet_player_tag_dialog,null))
                .show();

        View tvTarget = materialAlertDialog.findViewById(R.id.tv_cheatsheet_tag_target);
        tvTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Long> listPlayerIds = new ArrayList<>();
                PlayerTags.setTag(DraftWizardActivity.this, fantasyPlayer.getFpId(), 1);
                listPlayerIds.add(fantasyPlayer.getFpId());
                TagPlayer tagPlayer = new TagPlayer("","", 1, "Target",true,"#4AAF1B", listPlayerIds);
                PlayerTagsMap.getInstance().addPlayerTag(tagPlayer);
                // Clearing the compound drawables leaves only the emoji text in the cell.
                tvPlayerTagCell.setCompoundDrawables(null, null, null, null);
                tvPlayerTagCell.setText(R.string.target_emoji_button_text);
                tvPlayerTagCell.setBackgroundResource(R.drawable.tag_button_backgroud);
                // Padding values are raw pixels, not dp.
                tvPlayerTagCell.setPadding(20, 0, 14,0);
                materialAlertDialog.dismiss();
                // Notifies the table adapter of a change to one item, at position 0.
                activity.cheatSheetHelper.cheatsheetTableAdapter.notifyItemRangeChanged(0,1);
                ((TextView) tvPlayerTagCell).setTypeface(null, Typeface.BOLD);
                makePlayerTagNetworkCall();
            }
        });

        View tvSleeper = materialAlertDialog.findViewById(R.id.tv_cheatsheet_tag_sleeper);
        tvSleeper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Long> listPlayerIds = new ArrayList<>();
                PlayerTags.setTag(activity.ctx, fantasyPlayer.getFpId(), 2);
                listPlayerIds.add(fantasyPlayer.getFpId());
                TagPlayer tagPlayer = new TagPlayer("","", 2, "Sleeper",true,"#207EEE", listPlayerIds);
                PlayerTagsMap.getInstance().addPlayerTag(tagPlayer);
                tvPlayerTagCell.setCompoundDrawables(null, null, null, null);
                tvPlayerTagCell.setText(R.string.sleeper_emoji_button_text);
                tvPlayerTagCell.setBackgroundResource(R.drawable.tag_button_backgroud);
                tvPlayerTagCell.setPadding(20, 0, 14,0);
                ((TextView) tvPlayerTagCell).setTypeface(null, Typeface.BOLD);
                materialAlertDialog.dismiss();
                makePlayerTagNetworkCall();

            }
        });

        View tvAvoid = materialAlertDialog.findViewById(R.id.tv_cheatsheet_tag_avoid);
        tvAvoid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Long> listPlayerIds = new ArrayList<>();
                PlayerTags.setTag(DraftWizardActivity.this, fantasyPlayer.getFpId(), 3);
                listPlayerIds.add(fantasyPlayer.getFpId());
                TagPlayer tagPlayer = new TagPlayer("","", 3, "Avoid",true,"#EC1A1A", listPlayerIds);
                PlayerTagsMap.getInstance().addPlayerTag(tagPlayer);
                tvPlayerTagCell.setCompoundDrawables(null, null, null, null);
                tvPlayerTagCell.setText(R.string.avoid_emoji_button_text);
                tvPlayerTagCell.setBackgroundResource(R.drawable.tag_button_backgroud);
                tvPlayerTagCell.setPadding(20, 0, 14,0);
                ((TextView) tvPlayerTagCell).setTypeface(null, Typeface.BOLD);
                materialAlertDialog.dismiss();
                makePlayerTagNetworkCall();

            }
        });

    }
}
