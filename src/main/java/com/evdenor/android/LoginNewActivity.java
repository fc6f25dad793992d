/*
 * Runs the sign-in screen: tabs for login and registration, a Facebook login path, an
 * email-confirmation step and a sport-subscription step shown after registering. Username/password
 * login and registration go to LogInService as intent extras. Their outcome comes back as a
 * broadcast, which the receiver registered in onResume turns into either closing the screen or
 * showing the subscription view. Facebook login gets a token from the Facebook SDK and posts it to
 * the external-login endpoint; a returned user record is stored in default SharedPreferences by
 * processLoginJSON. Each successful route ends in finishLogin, which returns RESULT_OK to the
 * caller, and the shared progressDialog field is replaced each time a request starts and dismissed
 * by the callback that ends it.
 */
package com.evdenor.android;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.loginregistration.objects.LoginRegisterConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginNewActivity extends AppCompatActivity {

  /**
   * Set to this activity in onCreate and used by callbacks, toasts and service intents that need a
   * Context outside the activity's own methods.
   */
  Context ctx;
  private static final Logger log = Logger.getLogger();

  @BindView(R.id.confirm_email_view)
  RelativeLayout confirm_email_view;

  @BindView(R.id.etConfirmEmail)
  EditText etConfirmEmail;

  @BindView(R.id.fb_login_ll)
  LinearLayout fb_login_ll;

  @BindView(R.id.fb_login_ll1)
  LinearLayout fb_login_ll1;

  @BindView(R.id.login_btn)
  Button login_btn;

  @BindView(R.id.etUsername)
  EditText etUsername;

  @BindView(R.id.etPassword)
  EditText etPassword;

  @BindView(R.id.register_btn)
  Button register_btn;

  /**
   * Link targets for the spans built in onCreate and displaySubscribeView; privacyUrl is used by
   * both.
   */
  String tosUrl = "https://www.sportsapp.example/about/legal/";
  String privacyUrl = "https://www.sportsapp.example/about/privacy/";
  /**
   * Shared by every flow; each request overwrites it with a new non-cancelable dialog, so
   * callbacks dismiss whichever dialog was created most recently.
   */
  ProgressDialog progressDialog;

  @BindView(R.id.register_etUsername)
  EditText register_etUsername;

  @BindView(R.id.etEmail)
  EditText etEmail;

  @BindView(R.id.register_etPassword)
  EditText register_etPassword;

  @BindView(R.id.etPasswordRepeat)
  EditText etPasswordRepeat;

  @BindView(R.id.subscribe_layout)
  RelativeLayout subscribeLayout;

  @BindView(R.id.welcome_text)
  TextView subscribeHeader;

  @BindView(R.id.subscribe_privacy_text)
  TextView subscribePrivacyText;

  @BindView(R.id.subcribeNFL)
  SwitchCompat nfl_switch;

  @BindView(R.id.subcribeMLB)
  SwitchCompat mlb_switch;

  @BindView(R.id.subcribeNBA)
  SwitchCompat nba_switch;

  @BindView(R.id.subcribeNHL)
  SwitchCompat nhl_switch;

  @BindView(R.id.subcribeDFS)
  SwitchCompat dfs_switch;

  @BindView(R.id.subcribePGA)
  SwitchCompat pga_switch;

  @BindView(R.id.subscribeSB)
  SwitchCompat sb_switch;

  @BindView(R.id.tos_text)
  TextView tosTextView;

  @BindView(R.id.register_holder)
  ScrollView register_holder;

  @BindView(R.id.login_holder)
  LinearLayout login_holder;

  @BindView(R.id.toolbar_subscribe)
  Toolbar toolbar;

  /**
   * Sport key to on/off flag, flipped by selectSport; a key that was never put has no entry.
   */
  HashMap<String, Boolean> subscribe_vals = new HashMap<>();

  /**
   * Intent extra keys placed on LogInService start intents in postLoginData and postRegisterData;
   * MESSAGE is also the extra the receiver reads for a failure text.
   */
  public static final String USERNAME = "USERNAME";
  public static final String PASSWORD = "PASSWORD";

  public static final String EMAIL = "EMAIL";
  public static final String CREATE = "CREATE";
  public static final String SUBSCRIBE_SPORT = "SUBSCRIBE_SPORT";
  public static final String MESSAGE = "MESSAGE";
  private CallbackManager mCallbackManager;
  /**
   * Holds the Facebook access token from the last successful SDK login, so doConfirmEmail can
   * resend it with a user-typed email.
   */
  String fb_token = "";

  /**
   * Common exit for a completed sign-in: dismisses any dialog, calls Helpers.updateMixPanelUserId,
   * returns RESULT_OK with an empty Intent and closes the activity.
   */
  public void finishLogin() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    Helpers.updateMixPanelUserId(ctx);
    setResult(RESULT_OK, new Intent());
    finish();
  }

  /**
   * Registered in onResume and unregistered in onPause, so results broadcast while the screen is
   * paused are not received here.
   */
  private BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (intent.getBooleanExtra("SUCCESS", false)) {
            // A visible registration tab means the success came from postRegisterData, so the user
            // is moved to the subscription step instead of leaving the screen.
            if (register_holder != null && register_holder.getVisibility() == View.VISIBLE) {
              if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
              }
              displaySubscribeView();
            } else {
              finishLogin();
            }
          } else {

            // The toast and the dialog dismissal happen only when a MESSAGE extra is present.
            if (intent.getStringExtra(MESSAGE) != null) {
              Toast.makeText(context, intent.getStringExtra(MESSAGE), Toast.LENGTH_LONG).show();
              progressDialog.dismiss();
            }
          }
        }
      };

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_new);
    ButterKnife.bind(this);
    ctx = this;
    TypedValue tv = new TypedValue();
    // The toolbar is set up as the action bar only when the theme resolves actionBarSize; the back
    // arrow it shows is handled in onOptionsItemSelected.
    if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
      toolbar = (Toolbar) findViewById(R.id.toolbar_subscribe);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white);
      getSupportActionBar().setHomeAsUpIndicator(drawable);
    }
    // The login tab is visible by default; the show_register extra below can swap it for the
    // registration tab.
    login_holder.setVisibility(View.VISIBLE);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      boolean show_register = bundle.getBoolean("show_register");
      // Any non-empty REQUIRE_LOGIN extra is shown to the user as a long toast on arrival.
      String requiredLogin = bundle.getString("REQUIRE_LOGIN", "");
      if (!requiredLogin.isEmpty()) {
        displayToastMessage(requiredLogin);
      }
      if (show_register) {
        login_btn.setBackgroundResource(R.drawable.login_button_not_selected);
        register_btn.setBackgroundResource(R.drawable.login_button_selected);
        login_holder.setVisibility(View.GONE);
        register_holder.setVisibility(View.VISIBLE);
      }
      // The lowercase "message" extra fills the intro block, while the uppercase "MESSAGE" extra
      // further down fills tvInstructions; the keys are case-sensitive and independent.
      String message = bundle.getString("message");
      if (message != null) {
        // Show the intro message block
        View messageRl = this.findViewById(R.id.message_rl);
        messageRl.setVisibility(View.VISIBLE);
        TextView messageTv = this.findViewById(R.id.message_tv);
        messageTv.setText(message);
      }
    }
    // Selecting the login tab highlights its button, dims the register button and swaps which
    // holder is visible.
    login_btn.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            login_btn.setBackgroundResource(R.drawable.login_button_selected);
            register_btn.setBackgroundResource(R.drawable.login_button_not_selected);
            register_holder.setVisibility(View.GONE);

            login_holder.setVisibility(View.VISIBLE);

            register_btn.setBackgroundResource(R.drawable.login_button_not_selected);
            login_btn.setBackgroundResource(R.drawable.login_button_selected);
          }
        });
    // Selecting the register tab mirrors the login tab: highlights register and shows
    // register_holder. The receiver checks register_holder's visibility to decide the post-success
    // path.
    register_btn.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            register_btn.setBackgroundResource(R.drawable.login_button_selected);
            login_btn.setBackgroundResource(R.drawable.login_button_not_selected);
            login_holder.setVisibility(View.GONE);
            register_holder.setVisibility(View.VISIBLE);
          }
        });
    SpannableString ss =
        new SpannableString("By registering, you agree to the Terms of Use and Privacy Policy.");

    // Offsets are fixed to this exact sentence: "Terms of Use" starts at index 33 and is 12
    // characters, so it ends before 45. Editing the sentence means recounting these numbers.
    ss.setSpan(new URLSpan(tosUrl), 33, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.white)),
        33,
        45,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    // "Privacy Policy" spans 50 to 64. The colour span below runs to ss.length() (65), so it also
    // covers the final period.
    ss.setSpan(new URLSpan(privacyUrl), 50, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.white)),
        50,
        ss.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tosTextView.setText(ss, TextView.BufferType.SPANNABLE);
    // LinkMovementMethod is what makes the URLSpans clickable; without it the links render but do
    // nothing when tapped.
    tosTextView.setMovementMethod(LinkMovementMethod.getInstance());

    Button forgot_password_btn = (Button) findViewById(R.id.forgot_password_btn);
    forgot_password_btn.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // The keyboard is hidden before opening the forgot-password screen so it does not stay
            // over the new activity.
            View view = getCurrentFocus();
            if (view != null) {
              InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            Intent i = new Intent(ctx, ForgotPassswordActivity.class);
            startActivity(i);
          }
        });

    if (getIntent().hasExtra("MESSAGE")) {
      TextView tvInstructions = findViewById(R.id.tvInstructions);
      tvInstructions.setText(getIntent().getStringExtra("MESSAGE"));
    }
    // Both Facebook rows share one listener, so either starts the same flow.
    fb_login_ll.setOnClickListener(fb_listener);
    fb_login_ll1.setOnClickListener(fb_listener);
    // Created last in onCreate but before any click can arrive; onActivityResult forwards to it,
    // and fb_listener registers its callback on it.
    mCallbackManager = CallbackManager.Factory.create();
  }

  private void displayToastMessage(String requiredLogin) {
    Toast.makeText(this, requiredLogin, Toast.LENGTH_LONG).show();
  }

  /**
   * Logs out of Facebook first so each tap starts a fresh SDK login, then shows a non-cancelable
   * dialog, registers the result callback and launches the login asking for public_profile and
   * email.
   */
  View.OnClickListener fb_listener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          LoginRegisterConfig.Companion.logoutFacebook();
          progressDialog = new ProgressDialog(LoginNewActivity.this);
          progressDialog.setMessage("Launching Facebook");
          progressDialog.show();
          progressDialog.setCanceledOnTouchOutside(false);
          progressDialog.setCancelable(false);
          // The callback is registered again on each tap before the login starts, so it is in
          // place when onActivityResult forwards the result.
          LoginManager.getInstance()
              .registerCallback(
                  mCallbackManager,
                  new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                      progressDialog.dismiss();

                      // Kept in the field so the email-confirmation retry can reuse the same
                      // token.
                      fb_token = loginResult.getAccessToken().getToken();

                      processFBLogin(loginResult.getAccessToken().getToken(), "");
                    }

                    @Override
                    public void onCancel() {
                      Toast.makeText(LoginNewActivity.this, "Login Cancelled", Toast.LENGTH_LONG)
                          .show();
                      progressDialog.dismiss();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                      Toast.makeText(
                              LoginNewActivity.this,
                              "==" + exception.getMessage(),
                              Toast.LENGTH_LONG)
                          .show();
                      progressDialog.dismiss();
                    }
                  });
          LoginManager.getInstance()
              .logInWithReadPermissions(
                  LoginNewActivity.this, Arrays.asList("public_profile", "email"));
        }
      };

  /**
   * Posts the Facebook token to the external-login endpoint. custom_email is sent only when
   * non-empty, so the first attempt passes "" and doConfirmEmail's retry passes the typed address.
   */
  public void processFBLogin(String fb_token, String custom_email) {
    progressDialog = new ProgressDialog(LoginNewActivity.this);
    progressDialog.setMessage("Communicating with SportsApp");
    progressDialog.show();
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(false);

    HashMap<String, String> vals = new HashMap<String, String>();
    // "token" is the app's own token from LogInService; the Facebook token goes under
    // provider_token.
    vals.put("token", LogInService.getToken());
    vals.put("provider_name", "facebook");
    vals.put("provider_token", fb_token);

    if (!custom_email.isEmpty()) {
      vals.put("custom_email", custom_email);
    }

    FPNetwork network =
        new FPNetwork(
            FPNetwork.SecureServer,
            "api/external-login/",
            new FPNetwork.NetworkCallbackInterface() {
              @Override
              public void onDownloadFinished(JSONObject result) {

                try {
                  // A "message" key marks a response that is not a user record. If it also has
                  // "custom_email", the confirm-email view is shown; otherwise the message is
                  // shown in a dialog.
                  if (result.has("message")) {
                    String message = result.getString("message");
                    // The confirm-email view lets the user type an address that doConfirmEmail
                    // sends back through this method.
                    if (result.has("custom_email")) {
                      runOnUiThread(
                        new Runnable() {
                          public void run() {
                            progressDialog.dismiss();
                            confirm_email_view.setVisibility(View.VISIBLE);
                          }
                        });
                    } else {
                      runOnUiThread(
                        new Runnable() {
                          public void run() {
                            progressDialog.dismiss();
                            Helpers.showDialog(ctx, message);
                          }
                        });
                    }
                  } else {
                    // With no "message" key the response is treated as the user record;
                    // processLoginJSON acts only if it has an "email" key.
                    processLoginJSON(result);
                  }
                  // UI work is posted with runOnUiThread because views and the dialog must be
                  // touched on the main thread.
                  runOnUiThread(
                    new Runnable() {
                      public void run() {
                        progressDialog.dismiss();
                      }
                    });
                } catch (JSONException e) {
                  runOnUiThread(
                    new Runnable() {
                      public void run() {
                        progressDialog.dismiss();
                      }
                    });
                }

              }

              @Override
              public void onDownloadFailed(String fail_message) {
                // A failed request also logs out of Facebook, so the next tap on a Facebook row
                // starts from a signed-out state.
                runOnUiThread(
                    new Runnable() {
                      public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(ctx, fail_message, Toast.LENGTH_LONG).show();
                        LoginRegisterConfig.Companion.logoutFacebook();
                      }
                    });
              }
            },
            this);
    network.post(vals);
  }

  /**
   * Saves a logged-in user's record and closes the screen, but only when the JSON has "email".
   * Values are read with getString/getInt, so a missing apikey, uuid, id or username throws before
   * commit: nothing is saved and finishLogin is not reached.
   */
  public void processLoginJSON(JSONObject user_data) {
    if (user_data.has("email")) {
      try {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("email", user_data.getString("email"));
        editor.putString("apikey", user_data.getString("apikey"));
        editor.putString("uuid", user_data.getString("uuid"));
        // subscription_source is optional in the response and is stored as "" when absent, so
        // readers always find a string.
        if (user_data.has("subscription_source")) {
          editor.putString("subscription_source", user_data.getString("subscription_source"));
        } else {
          editor.putString("subscription_source", "");
        }

        editor.putInt("id", user_data.getInt("id"));
        editor.putString("username", user_data.getString("username"));
        // Joins the products array with commas; for ["sub-pro","sub-mvp"] the result is
        // "sub-pro,sub-mvp".
        String products = "";
        if(user_data.has("products")) {
          for (int i = 0; i < user_data.getJSONArray("products").length(); i++) {
            if (products.length() > 0) {
              products += ",";
            }
            products += user_data.getJSONArray("products").getString(i);
          }
        }
        // Each tier flag is true when its name appears anywhere in the joined string, so
        // "sub-pro,sub-mvp" sets pro and mvp true and hof and goat false.
        editor.putBoolean("sub-pro", products.contains("sub-pro"));
        editor.putBoolean("sub-mvp", products.contains("sub-mvp"));
        editor.putBoolean("sub-hof", products.contains("sub-hof"));
        editor.putBoolean("sub-goat", products.contains("sub-goat"));
        log.info("products="+products);
        log.info("pro="+products.contains("sub-pro"));
        log.info("mvp="+products.contains("sub-mvp"));
        log.info("hof="+products.contains("sub-hof"));
        log.info("goat="+products.contains("sub-goat"));

        editor.putString("products", products);
        // commit writes synchronously, so the stored user data is in place before the sync
        // services start and the activity finishes.
        editor.commit();

        // Crash-report tagging is best effort; any exception here is ignored and login continues.
        try {
          FirebaseCrashlytics.getInstance().setUserId(user_data.getString("email"));
          FirebaseCrashlytics.getInstance()
              .setCustomKey("username", user_data.getString("username"));
        } catch (Exception e) {

        }

        // Two SyncJsonFilesService starts with TYPE extras 2 and 4.
        Intent intent = new Intent(ctx, SyncJsonFilesService.class);
        intent.putExtra("TYPE", 2);
        startService(intent);

        Intent intent2 = new Intent(ctx, SyncJsonFilesService.class);
        intent2.putExtra("TYPE", 4);
        startService(intent2);

        finishLogin();
      } catch (JSONException ex) {
        Log.e("Ex", ex.getLocalizedMessage());
      }
    }
  }

  /**
   * Layout click handler for the confirm-email view. An address that passes
   * CreateAccountActivity.isValidEmailAddress is retried with the stored Facebook token; otherwise
   * only a toast is shown.
   */
  public void doConfirmEmail(View v) {
    if (CreateAccountActivity.isValidEmailAddress(etConfirmEmail.getText().toString())) {
      processFBLogin(fb_token, etConfirmEmail.getText().toString());
    } else {
      Toast.makeText(ctx, "Please enter a valid email address", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards activity results to the Facebook CallbackManager; without this the FacebookCallback
    // in fb_listener is never called.
    mCallbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listens on LogInService's display-event action for the login or registration outcome, paired
    // with the unregister in onPause.
    Helpers.registerAppReceiver(this, broadcastReceiver, new IntentFilter("com.evdenor.android.util.LogInService" + ".displayevent"));
  }

  @Override
  public void onPause() {
    super.onPause();
    unregisterReceiver(broadcastReceiver);
  }

  /**
   * Back closes the confirm-email view first. On the subscription view it submits the current
   * choices, which ends the activity through finishLogin. Otherwise it hides the keyboard and goes
   * back as usual.
   */
  @Override
  public void onBackPressed() {
    if (confirm_email_view.getVisibility() == View.VISIBLE) {
      confirm_email_view.setVisibility(View.GONE);
    } else if (subscribeLayout.getVisibility() == View.VISIBLE) {
      doSubscribe();
    } else {
      View view = getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
      super.onBackPressed();
    }
  }

  /**
   * Layout click handler: shows the login dialog, hides the keyboard, then starts postLoginData on
   * a new thread.
   */
  public void doLogin(View v) {
    progressDialog = new ProgressDialog(LoginNewActivity.this);
    progressDialog.setMessage("Logging in...");
    progressDialog.show();
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(false);

    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    new Thread(
            new Runnable() {
              public void run() {
                postLoginData();
              }
            })
        .start();
  }

  /**
   * Reads the login fields and starts LogInService with USERNAME and PASSWORD extras. The result
   * is not returned here; the broadcast receiver handles it.
   */
  public void postLoginData() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    String username = etUsername.getText().toString();
    String password = etPassword.getText().toString();
    Context context = LoginNewActivity.this;

    Intent intent = new Intent(context, LogInService.class);
    intent.putExtra(USERNAME, username);
    intent.putExtra(PASSWORD, password);
    context.startService(intent);
  }

  /**
   * Layout click handler for the registration form.
   */
  public void doRegister(View v) {
    postRegisterData();
  }

  /**
   * Validates in order: email format first, then that both password fields match. The username is
   * sent as typed. Only a passing form shows the dialog and starts LogInService with CREATE set to
   * true.
   */
  public void postRegisterData() {
    String username = register_etUsername.getText().toString();

    String email = etEmail.getText().toString();

    String pass1 = register_etPassword.getText().toString();
    String pass2 = etPasswordRepeat.getText().toString();
    int duration = Toast.LENGTH_LONG;

    Context context = getApplicationContext();
    CharSequence text = "";

    if (!CreateAccountActivity.isValidEmailAddress(email)) {
      text = "Please enter a valid email address";
      Toast toast = Toast.makeText(context, text, duration);
      toast.show();
    } else if (pass1.equals(pass2) == false) {
      text = "Passwords do not match";
      Toast toast = Toast.makeText(context, text, duration);
      toast.show();
    } else {
      progressDialog = new ProgressDialog(LoginNewActivity.this);
      progressDialog.setMessage("Registering...");
      progressDialog.show();
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(false);

      Context cont = LoginNewActivity.this;
      Intent i = new Intent(cont, LogInService.class);
      i.putExtra(CREATE, true);
      i.putExtra(USERNAME, username);
      i.putExtra(EMAIL, email);
      i.putExtra(PASSWORD, pass1);
      cont.startService(i);
    }
  }

  /**
   * Flips the stored flag for the sport key, then calls updateBtns.
   */
  public void selectSport(String sport) {
    if (subscribe_vals.get(sport)) {
      subscribe_vals.put(sport, false);
    } else {
      subscribe_vals.put(sport, true);
    }
    updateBtns();
  }

  /**
   * Builds a comma-separated list of checked sports in fixed order nfl, mlb, nba, nhl, dfs, pga,
   * sb; for example NFL and NBA checked gives "nfl,nba". An empty string is posted when none are
   * checked.
   */
  public void doSubscribe() {
    String products_subscribe = "";
    SwitchCompat nfl = (SwitchCompat) findViewById(R.id.subcribeNFL);
    if (nfl != null && nfl.isChecked()) {
      products_subscribe += "nfl";
    }
    SwitchCompat mlb = (SwitchCompat) findViewById(R.id.subcribeMLB);
    if (mlb != null && mlb.isChecked()) {
      // The comma is added only after the first selected sport, so the list never starts with one.
      if (!products_subscribe.isEmpty()) {
        products_subscribe += ",";
      }
      products_subscribe += "mlb";
    }
    SwitchCompat nba = (SwitchCompat) findViewById(R.id.subcribeNBA);
    if (nba != null && nba.isChecked()) {
      if (!products_subscribe.isEmpty()) {
        products_subscribe += ",";
      }
      products_subscribe += "nba";
    }
    SwitchCompat nhl = (SwitchCompat) findViewById(R.id.subcribeNHL);
    if (nhl != null && nhl.isChecked()) {
      if (!products_subscribe.isEmpty()) {
        products_subscribe += ",";
      }
      products_subscribe += "nhl";
    }
    SwitchCompat dfs = (SwitchCompat) findViewById(R.id.subcribeDFS);
    if (dfs != null && dfs.isChecked()) {
      if (!products_subscribe.isEmpty()) {
        products_subscribe += ",";
      }
      products_subscribe += "dfs";
    }
    SwitchCompat pga = (SwitchCompat) findViewById(R.id.subcribePGA);
    if (pga != null && pga.isChecked()) {
      if (!products_subscribe.isEmpty()) {
        products_subscribe += ",";
      }
      products_subscribe += "pga";
    }
    SwitchCompat sb = (SwitchCompat) findViewById(R.id.subscribeSB);
    if (sb != null && sb.isChecked()) {
      if (!products_subscribe.isEmpty()) {
        products_subscribe += ",";
      }
      products_subscribe += "sb";
    }

    HashMap<String, String> vals = new HashMap<String, String>();
    vals.put("subscribe_sport", products_subscribe);

    progressDialog = new ProgressDialog(LoginNewActivity.this);
    progressDialog.setMessage("Updating Preferences...");
    progressDialog.show();
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(false);
    FPNetwork network =
        new FPNetwork(
            FPNetwork.SecureServer,
            "api/user/update/" + LogInService.getApiKey(ctx) + "/",
            new FPNetwork.NetworkCallbackInterface() {
              @Override
              public void onDownloadFinished(JSONObject result) {
                // Success and failure both close the screen through finishLogin, so a failed
                // preference update does not block sign-in.
                runOnUiThread(
                    new Runnable() {
                      public void run() {
                        progressDialog.dismiss();
                        finishLogin();
                      }
                    });
              }

              @Override
              public void onDownloadFailed(String fail_message) {
                runOnUiThread(
                    new Runnable() {
                      public void run() {
                        progressDialog.dismiss();
                        finishLogin();
                      }
                    });
              }
            },
            this);
    network.post(vals);
  }

  public void updateBtns() {
    String sports[] = {"nfl", "mlb", "nba", "nhl", "dfs", "pga"};
    for (String cur : sports) {
      if (subscribe_vals.get(cur)) {}
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        if (confirm_email_view.getVisibility() == View.VISIBLE) {
          confirm_email_view.setVisibility(View.GONE);
        } else {
          View view = getCurrentFocus();
          if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
          }
          finish();
        }
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Sets the support action bar's navigation mode to standard.
   */
  public void restoreActionBar() {
    ActionBar actionBar = getSupportActionBar();
    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
  }

  /**
   * Switches the screen to the post-registration subscription step: hides both tabs, fills the
   * header with the stored username, and replaces the back arrow with a Done action.
   */
  public void displaySubscribeView() {
    dismissKeyboard();
    String username = LogInService.getUsername(this);
    subscribeLayout.setVisibility(View.VISIBLE);
    SpannableString ss =
        new SpannableString(getResources().getString(R.string.subscribe_footer));

    // Offsets 215 to 228 are counted in the subscribe_footer string resource, so editing that text
    // means recounting them. setSpan throws IndexOutOfBoundsException if the text is shorter than
    // 228 characters.
    ss.setSpan(new URLSpan(privacyUrl), 215, 228, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(
        new ForegroundColorSpan(getResources().getColor(R.color.white)),
        215,
        ss.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    subscribePrivacyText.setText(ss, TextView.BufferType.SPANNABLE);
    subscribePrivacyText.setMovementMethod(LinkMovementMethod.getInstance());

    subscribeHeader.setText(getString(R.string.subscribe_welcome, username));

    register_holder.setVisibility(View.GONE);
    login_holder.setVisibility(View.GONE);
    // MLB and NFL are pre-checked only for en-US, en-CA or fr-CA locales and only when ConfigUtils
    // reports that configuration.
    if (isNorthAmericanLocale()) {
      if (ConfigUtils.isMLB()) {
        mlb_switch.setChecked(true);
      }
      if (ConfigUtils.isNFL()) {
        nfl_switch.setChecked(true);
      }
    }
    enableActionBarHomeButton();
  }

  /**
   * Hides the action bar's home and up arrow and shows the Done view, which submits the
   * subscription choices through doSubscribe.
   */
  public void enableActionBarHomeButton() {
    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    TextView done_tv = findViewById(R.id.done);
    done_tv.setVisibility(View.VISIBLE);
    done_tv.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            doSubscribe();
          }
        });
  }

  /**
   * Uses the first configured locale on API 24 and above, and the single legacy locale below that.
   * Locale.equals compares language and country, so es-US or en-GB return false.
   */
  public boolean isNorthAmericanLocale() {
    Locale loc;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      loc = getResources().getConfiguration().getLocales().get(0);
    } else {
      loc = getResources().getConfiguration().locale;
    }
    return loc.equals(Locale.CANADA) || loc.equals(Locale.US) || loc.equals(Locale.CANADA_FRENCH);
  }

  public void dismissKeyboard() {
    // Hiding the keyboard is best effort; any exception is ignored.
    try {
      View view = getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    } catch (Exception e) {

    }
  }

  static {
    // Runs once at class load, so AppCompat vector drawable support is on before this activity
    // inflates its layout.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }
}
