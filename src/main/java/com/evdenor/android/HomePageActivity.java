/*
 * Builds the home screen and its right-hand side drawer, choosing one of two setups in onCreate
 * depending on whether a stored username is non-empty. With a username, the drawer is unlocked and
 * its rows lead to settings, logout, upgrade, review and feedback, and the tool rows are gated by
 * stored feature flags and subscription level. Without one, the drawer is locked and the tool rows
 * only prompt for login or upgrade. Logging in, logging out and some activity results call
 * recreate(), so onCreate runs again and rebuilds the screen for the new state. The players-loaded
 * receiver is registered in onResume and unregistered in onPause, and admins get a menu that
 * switches the stored server and restarts the process.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.comscore.analytics.comScore;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.LoginUpgradeHelper;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SubscriptionLevel;
import com.evdenor.android.util.UpdateSubscriptionService;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public class HomePageActivity extends AppCompatActivity {

    private static final Logger log = Logger.getLogger();
    /**
     * Its lock mode is set in onCreate and again in onActivityResult. It is opened only through
     * right_image_button and closed after most drawer actions.
     */
    private DrawerLayout mDrawerLayout;
    TextView right_button;
    ImageButton right_image_button;
    TextView account_name_tv;
    TextView account_level_tv;
    /**
     * Holds this activity so the anonymous listeners below can pass it where a Context or Activity
     * is needed, since inside a listener `this` is the listener itself. It is set first in
     * onCreate, before any listener can run.
     */
    Activity actv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        actv = this;

        mDrawerLayout = findViewById(R.id.drawer_layout);
        right_button = findViewById(R.id.right_button);
        right_image_button = findViewById(R.id.right_image_button);

        account_name_tv = findViewById(R.id.account_name_tv);
        account_level_tv = findViewById(R.id.account_level_tv);

        View leaguesRow = findViewById(R.id.leagues_row);
        View assistantRow = findViewById(R.id.assistant_row);
        View cheatSheetsRow = findViewById(R.id.cheat_sheets_row);

        String username = LogInService.getUsername(this);
        try {
            // Fills the version label, for example a versionName of "3.2" shows as "v 3.2".
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            TextView versionTV = findViewById(R.id.version_tv);
            versionTV.setText("v " + pInfo.versionName);
        } catch (Exception e) {
        }

        TextView helpTV = findViewById(R.id.help_tv);
        helpTV.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Helpers.launchHelp(actv);
                // The drawer is attached to the right edge, so every open and close call here uses
                // Gravity.RIGHT.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });

        // registerForActivityResult must be called before the activity is started, which is why
        // the launcher is created here rather than inside a click handler. The same launcher is
        // used by the drawer's upgrade row and by the logged-out assistant dialog, and both
        // results go to processActivityResult.
        ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    LoginUpgradeHelper.Companion.processActivityResult(result, (AppCompatActivity) actv);
                });

        if (!username.isEmpty()) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            // Starts the subscription update service on every creation that has a username,
            // including each time recreate() runs after a login.
            Intent serviceIntent = new Intent(actv, UpdateSubscriptionService.class);
            actv.startService(serviceIntent);

            account_name_tv.setText(username);
            account_level_tv.setText("Account: " + LogInService.getLevelString(this));
            right_image_button.setVisibility(View.VISIBLE);
            right_button.setVisibility(View.GONE);

            TextView logoutTV = findViewById(R.id.logout_btn);
            logoutTV.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    // The dialog is not cancelable, so it can only be left through Yes or No. No
                    // simply dismisses it.
                    new AlertDialog.Builder(HomePageActivity.this).setMessage("Do you really want"
                                    + " to log out from the account "
                                    + LogInService.getUsername(HomePageActivity.this) + " ?")
                            .setCancelable(
                                    false).setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface dialog, int id) {
                                                    Helpers.logFirebaseEvent("side_menu_tap_logout", actv);
                                                    LogInService.logOut(HomePageActivity.this);
                                                    // recreate() runs onCreate again; the username is
                                                    // now empty, so the logged-out branch locks the
                                                    // drawer and rebuilds the rows.
                                                    recreate();
                                                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                                                }
                                            })
                                    .setNegativeButton("No",
                                            null).show();
                }
            });

            right_button.setVisibility(View.GONE);

            TextView settingsTV = findViewById(R.id.settings_btn);
            settingsTV.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    Helpers.logFirebaseEvent("side_menu_settings_tap", actv);

                    startActivity(new Intent(HomePageActivity.this, ManageSettingsActivity.class));
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
            });

            right_image_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Helpers.logFirebaseEvent("side_menu_open_icon_tap", actv);

                    account_level_tv.setText("Account: " + LogInService.getLevelString(actv));
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
            });

            TextView upgradeTV = findViewById(R.id.upgrade_btn);
            upgradeTV.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    final Context context = view.getContext();
                    Helpers.logFirebaseEvent("side_menu_tap_upgrade", actv);
                    LoginUpgradeHelper.Companion.launchUpgrade((AppCompatActivity) actv, startForResult);

                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
            });

            ImageView myLeaguesImageView = findViewById(R.id.my_leagues_arrow);
            myLeaguesImageView.setImageResource(R.drawable.ic_select_right);

            leaguesRow.setVisibility(View.VISIBLE);
            leaguesRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored "leagueImports" flag gates this row. When it is false, the stored
                    // "message" string is shown as a coming-soon notice instead of opening the
                    // leagues screen.
                    if(Helpers.getStoredBoolean("leagueImports", actv)) {
                        Helpers.logFirebaseEvent("myleagues_tap", actv);

                        final Context context = v.getContext();
                        Intent intent = new Intent(context, MyLeaguesActivity.class);
                        startActivity(intent);
                    } else {
                        Helpers.showComingSoon(actv, Helpers.getStoredString("message", actv));
                    }
                }
            });

            ImageView arrowImg = findViewById(R.id.assistant_arrow);
            arrowImg.setImageResource(R.drawable.ic_select_right);

            assistantRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same "leagueImports" flag. When it is set, BASIC users are sent to
                    // the upgrade screen with header, level and subheader extras, and every other
                    // level opens the assistant.
                    if(Helpers.getStoredBoolean("leagueImports", actv)) {

                        if(LogInService.getLevel(actv) == SubscriptionLevel.BASIC) {
                            Intent intent = new Intent(actv, UpgradeActivity.class);
                            intent.putExtra("header", "Draft Assistant");
                            intent.putExtra("upgrade_level", "MVP");
                            intent.putExtra("subheader", "Get expert help for your real draft, "
                                    + "pick by pick, as it unfolds for the ultimate edge.");
                            // The image extra is added only for NFL, so other sports open the
                            // upgrade screen without it.
                            if(ConfigUtils.isNFL()) {
                                intent.putExtra("image", R.drawable.upgrade_assist);
                            }
                            actv.startActivity(intent);
                        } else {
                            Helpers.logFirebaseEvent("draft_assistant_tap", actv);

                            final Context context = v.getContext();
                            Intent intent = new Intent(context, AssistantPresentationActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Helpers.showComingSoon(actv, Helpers.getStoredString("message", actv));
                    }
                }
            });

            ImageView cheatImg = findViewById(R.id.my_rankings_arrow);
            cheatImg.setImageResource(R.drawable.ic_select_right);

            cheatSheetsRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Gated by its own "cheatSheetCreator" flag rather than by the leagues flag.
                    if(Helpers.getStoredBoolean("cheatSheetCreator", actv)) {
                        Helpers.logFirebaseEvent("cheat_sheet_creator_tap", actv);

                        final Context context = v.getContext();
                        Intent intent = new Intent(context, MyRankingsActivity.class);
                        startActivity(intent);
                    } else {
                        Helpers.showComingSoon(actv, Helpers.getStoredString("message", actv));
                    }
                }
            });

            TextView reviewTV = findViewById(R.id.review_tv);
            reviewTV.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    Helpers.logFirebaseEvent("side_menu_tap_review", actv);
                    // The market: scheme opens the store listing for this app's own package.
                    Uri uri = Uri.parse("market://details?id=" + HomePageActivity.this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
            });

            TextView feedbackTV = findViewById(R.id.feedback_tv);
            feedbackTV.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    Helpers.logFirebaseEvent("side_menu_tap_review", actv);
                    Helpers.launchCreateTicket(actv);
                }
            });
        } else {
            // Logged out: the drawer stays closed and cannot be swiped open, and the icon is
            // hidden. right_button keeps its layout visibility and opens the login screen.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            right_image_button.setVisibility(View.GONE);

            right_button.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {

                    showLogIn();
                }
            });

            // In this state the leagues and cheat-sheet rows only explain that login is needed;
            // they open nothing.
            leaguesRow.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {

                    Toast toast = Toast.makeText(view.getContext(), "Please log in to access your leagues", Toast.LENGTH_SHORT);
                    toast.show();
                }
            });

            cheatSheetsRow.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {

                    Toast toast = Toast.makeText(view.getContext(), "Please log in to create your first cheat sheet", Toast.LENGTH_SHORT);
                    toast.show();
                }
            });

            assistantRow.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    // The dialog offers three exits: Upgrade Options uses the shared launcher, Log
                    // In opens the login screen with request code 1, and No Thanks just dismisses.
                    // setCancelable(false) blocks back and outside taps.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(actv);
                    builder1.setMessage("This tool is for premium users only").setTitle("Premium Tool")
                            .setCancelable(false)
                            .setPositiveButton("Upgrade Options", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    LoginUpgradeHelper.Companion.launchUpgrade((AppCompatActivity) actv, startForResult);
                                }
                            })
                            .setNeutralButton("Log In", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    showLogIn();
                                }
                            })
                            .setNegativeButton("No Thanks", null).show();
                }
            });
        }

        // The companion app's package name depends on the sport. It is used both to find its
        // launcher and to build its store link.
        final String pName;
        if(ConfigUtils.isMLB()) {
            pName = "com.evdenor.myplaybookmlb";
        } else {
            pName = "com.evdenor.myplaybook";
        }

        Button mpbBtn = findViewById(R.id.myplaybook_button);
        // getLaunchIntentForPackage returns null when no launchable activity is found for the
        // package. That null decides between Open and Download.
        final Intent intent = this.getPackageManager().getLaunchIntentForPackage(pName);

        if(intent != null) {
            mpbBtn.setText("Open");
            mpbBtn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // NEW_TASK starts the other app in its own task. addFlags ORs the flag in, so
                    // adding it again on every tap leaves the intent the same.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            mpbBtn.setText("Download");
            mpbBtn.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" + pName));
                    startActivity(intent);
                }
            });
        }

        // For MLB the whole row is hidden, so the button set up above is never visible there.
        if(ConfigUtils.isMLB()) {
            View mpbRow = findViewById(R.id.myplaybook_row);
            mpbRow.setVisibility(View.GONE);
        }

        // The comparison is case-insensitive, so stored statuses such as "Admin" or "ADMIN" both
        // open the admin setup.
        if(LogInService.getStatus(this).toLowerCase().equals("admin")) {

            findViewById(R.id.admin_ll).setVisibility(View.VISIBLE);
            LinearLayout adminLL = findViewById(R.id.admin_ll);
            adminLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current server override. When none is stored, the menu shows a
                    // fixed production label instead.
                    SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

                    String admin_server = prefs.getString("admin_server", "PROD (prod.server.example)");
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(actv);
                    // Item 0 opens the server picker and item 1 copies the messaging token. Item 2
                    // has no branch, so tapping Cancel only closes the list, which an item list
                    // does on any tap.
                    builder1.setTitle("Admin Menu").setItems(new String[] {"Change Server\n" + "Currently: " + admin_server, "Get In-App Messaging ID", "Cancel"},
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        changeServer();
                                    } else if (which == 1) {
                                        // The token is fetched asynchronously, and only the
                                        // success listener is attached. On failure nothing is
                                        // copied or shown.
                                        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                                            @Override
                                            public void onSuccess(String token) {
                                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("Firebase ID", token);
                                                clipboard.setPrimaryClip(clip);

                                                Helpers.showDialog(actv, "Copied to clipboard\n" + token);
                                            }
                                        });
                                    }
                                }
                            });
                    builder1.create().show();
                }
            });

            // Runs the admin server check only for admins. Non-admins instead have any stored
            // override removed below.
            Helpers.checkAdminServer(actv);
        } else {
            SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

            // Non-admin users never keep a custom server override
            if(!prefs.getString("admin_server", "").equals("")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("admin_server");
                editor.apply();

            }
        }
    }

    /**
     * Builds the server picker with the stored override preselected, and saves the choice as soon
     * as an item is tapped.
     */
    public void changeServer() {
        String[] server_list = new String[] {"prod.server.example", "test.server.example", "stage.server.example", "eg.server.example"};
        // Stays 0 when the stored value matches no entry in server_list, so the first item is
        // preselected. That includes the default used when no override is stored.
        int server = 0;

        final SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        String admin_server = prefs.getString("admin_server", "prod.server.example");

        // The bound 4 equals the length of server_list. The loop stops at the first equal entry,
        // for example a stored value equal to server_list[1] gives server = 1.
        for(int a=0; a<4; a++) {
            if(admin_server.equals(server_list[a])) {
                server = a;
                break;
            }
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(actv);
        // There is no confirm button: tapping any item acts at once. Index 0 removes the override,
        // and any other index stores the server_list entry at the same index as the tapped item.
        builder1.setTitle("Choose a Server:").setSingleChoiceItems(new String[] {
                "PROD (prod.server.example)", "test.server.example", "eg.server.example", "Cancel"}, server,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == 0) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("admin_server");
                            editor.apply();
                        } else {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("admin_server", server_list[which]);
                            editor.apply();
                        }

                        // The picker is dismissed before the restart prompt, so only one dialog is
                        // on screen.
                        dialog.dismiss();
                        alertServerChange();
                    }
                });
        builder1.create().show();
    }

    public void alertServerChange() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(actv);
        builder1.setTitle("Server Changed").setMessage("The app will now be restarted to use the new server.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Relaunch the app from scratch so the new server is picked up
                        Intent mStartActivity = Intent.makeRestartActivityTask(actv.getPackageManager().getLaunchIntentForPackage(actv.getPackageName()).getComponent());

                        actv.startActivity(mStartActivity);
                        Runtime.getRuntime().exit(0);
                    }
                });
        builder1.create().show();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            findViewById(R.id.start_button).setVisibility(View.VISIBLE);
            findViewById(R.id.tools_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.tvLoading).setVisibility(View.GONE);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and only for broadcasts from this app. A load-finished
        // event sent while the screen is paused is never received, so players already loaded
        // are shown here at once.
        Helpers.registerAppReceiver(this, broadcastReceiver, new IntentFilter("com.evdenor.android.util.LoadPlayersService.displayevent"));
        // If the NFL cache already holds players, the receiver is run directly so the loading
        // label does not stay on screen waiting for a broadcast.
        if (SportCache.getCache("nfl").getPlayers(this).size() > 0) {
            broadcastReceiver.onReceive(this, null);
        }
        // comScore is told about foreground entry and exit in onResume and onPause, which keeps
        // the two calls paired.
        comScore.onEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws for a receiver that is not registered. The exception is
            // caught, so onPause still reaches the comScore call.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception r) {
        }
        comScore.onExitForeground();
    }

    /**
     * REORDER_TO_FRONT brings an existing login activity forward instead of stacking a new one.
     * Request code 1 makes onActivityResult recreate the screen on RESULT_OK.
     */
    public void showLogIn() {

        Intent loginIntent = new Intent(this, LoginNewActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(loginIntent, 1);
        Helpers.logFirebaseEvent("mock_draft_button_tap", actv);
    }

    public void reloadPlayers(View v) {
    }

    /**
     * Takes the tapped View, the signature a layout onClick handler needs, and is gated by the
     * stored "simulator" flag.
     */
    public void configureMockDraft(View v) {
        if(Helpers.getStoredBoolean("simulator", actv)) {
            Helpers.logFirebaseEvent("mock_draft_button_tap", actv);

            final Intent servicesPagerIntent = new Intent(this, ConfigureMockDraftActivity.class);
            // Uses request code 1, the same code as login, so a RESULT_OK from the mock draft
            // setup also recreates this screen.
            startActivityForResult(servicesPagerIntent, 1);
        } else {
            Helpers.showComingSoon(actv, Helpers.getStoredString("message", actv));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 1, only RESULT_OK acts. The drawer lock follows the stored username,
        // and then recreate() rebuilds the screen, so for example a login that leaves a username
        // unlocks the drawer.
        switch(requestCode) {
            case (1) : {
                if (resultCode == Activity.RESULT_OK) {
                    if(!LogInService.getUsername(this).isEmpty()) {
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                    } else {
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                    }

                    this.recreate();
                }
                break;
            }
        }

        // For request code 567 the result code is not checked. The screen is rebuilt whenever a
        // username is stored, and nothing happens when it is empty.
        switch(requestCode) {
            case (567) : {
                String username = LogInService.getUsername(actv);
                if (!username.isEmpty()) {
                    recreate();
                }
                break;
            }
        }
    }
}
