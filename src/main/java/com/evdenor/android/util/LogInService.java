/*
 * Keeps the signed-in user's account and subscription state in the default SharedPreferences, and
 * runs login or registration as an IntentService. onHandleIntent posts the credentials through
 * FPNetwork. Its callback stores the reply with saveUserInformation, starts two
 * SyncJsonFilesService jobs and broadcasts the outcome under BROADCAST_ACTION to this package
 * only. The static getters read the same preference keys back, and getLevel with the
 * isAtleast/isHOF/isGOAT checks derives the subscription tier from them. logOut blanks those keys,
 * empties the cached leagues file and cache, and clears the Crashlytics user id.
 */
package com.evdenor.android.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.evdenor.fp_help.FPHelpConfig;
import com.evdenor.loginregistration.objects.LoginRegisterConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInService extends IntentService {

	/**
	 * Action of the result broadcast; receivers read the SUCCESS and MESSAGE extras from it.
	 */
	public static final String BROADCAST_ACTION = "com.evdenor.android.util.LogInService.displayevent";

	public static final String SUCCESS = "SUCCESS";
	public static final String MESSAGE = "MESSAGE";

	/**
	 * Preference keys; several also match the field names that saveUserInformation reads from the
	 * server JSON.
	 */
	public static final String UUID = "uuid";
	public static final String API_KEY = "apikey";
	public static final String USER_ID = "id";
	public static final String EMAIL = "email";
	public static final String SUBSCRIPTION_SOURCE = "subscription_source";
	public static final String SUBSCRIPTION_END_DATE_TIMESTAMP = "subscription_expire_ts";
	public static final String SUBSCRIPTION_APP_SOURCE = "subscription_app_source";
	public static final String USERNAME = "username";
	public static final String FULL_NAME = "full_name";
	public static final String SUBSCRIPTION_LEVEL = "subscription_level";
	public static final String MUD_SERVER = "mudServer";

	public static final String PRODUCTS = "products";

	/**
	 * Current seconds are rounded down to a multiple of 100, then a constant is added and the sum
	 * is multiplied by 28, so the token stays the same for each 100-second window. Example:
	 * 1000050 s becomes 1000000, plus 38296 is 1038296, times 28 is 29072288.
	 */
	public static String getToken() {
		return String.valueOf(((System.currentTimeMillis()/1000/100)*100L + 38296L)*28);
	}

	/**
	 * Blanks every stored account and subscription key, logs out of Facebook through
	 * LoginRegisterConfig, empties the cached NFL leagues, and clears the Crashlytics user id.
	 */
	public static void logOut(Context c) {
		SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(c).edit();
		pref.putString(EMAIL, "");
		pref.putString(UUID,"");
		pref.putString(API_KEY,"");
		pref.putInt(USER_ID,0);
		pref.putString(USERNAME,"");
		pref.putString(FULL_NAME,"");

		pref.putBoolean("sub-pro", false);
		pref.putBoolean("sub-mvp", false);
		pref.putBoolean("sub-hof", false);
		pref.putBoolean("sub-goat", false);
		pref.putString("subscription_source","");
		pref.putString(PRODUCTS, "");
		pref.putString(SUBSCRIPTION_LEVEL, "");
		pref.putString(MUD_SERVER, "");
		pref.putString("status", "");
		pref.putString(SUBSCRIPTION_END_DATE_TIMESTAMP, "");
		// commit writes synchronously, so the blank values are already stored before the file and
		// cache are reset and before any caller reads them.
		pref.commit();
		LoginRegisterConfig.Companion.logoutFacebook();

		try
		{
			// Opening the file in MODE_PRIVATE truncates it, so closing it at once leaves
			// nfl_leagues.json empty; any failure is only logged and logout continues.
			FileOutputStream outputStream = c.openFileOutput("nfl_leagues.json",   Context.MODE_PRIVATE);
			outputStream.flush();
			outputStream.close();
		}
		catch(Exception ex)
		{
			log.severe(ex.toString());
		}

		// reset leagues
		SportCache cache = SportCache.getCache("nfl");
		cache.resetLeagues();

		// Runs on its own thread, so logOut returns without waiting for Crashlytics.
		clearThirdPartySettings();
	}


	/**
	 * Returns null when no email is stored, which is the logged-out state; callers must handle
	 * that.
	 */
	public static FPHelpConfig getHelpConfig(Context c){
		if (!LogInService.getEmail(c).isEmpty()) {
			FPHelpConfig config = new FPHelpConfig();
			config.setUserEmail(LogInService.getEmail(c));
			config.setName(getFullName(c));
			config.setUserName(getUsername(c));
			config.setUserId(LogInService.getUserId(c));
			config.setUserSubscriptionLevel(LogInService.getLevelString(c));
			config.setSubscriptionEnd(LogInService.getSubscriptionEndDate(c));
			return config;
		}
		return null;
	}

	public static String getUuid(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString(UUID, "");
	}
	public static String getEmail(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString(EMAIL, "");
	}
	public static String getApiKey(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString(API_KEY, "");
	}
	/**
	 * Each read also tags Crashlytics reports with the username; exceptions from Crashlytics are
	 * swallowed so that reading the name never fails.
	 */
	public static String getUsername(Context c) {
		String userName =  PreferenceManager.getDefaultSharedPreferences(c).getString(USERNAME, "");
		try {
			FirebaseCrashlytics.getInstance().setCustomKey("userName", userName);
		}catch (Exception e){

		}
		return userName;
	}
	public static String getStatus(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString("status", "");
	}

	/**
	 * Stored as an int, so this returns "0" when no user was saved or after logOut.
	 */
	public static String getUserId(Context c) {
		return "" + PreferenceManager.getDefaultSharedPreferences(c).getInt(USER_ID, 0);
	}

	public static String getFullName(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString(FULL_NAME, "");
	}

	/**
	 * The label falls back to "Basic" for BASIC or any tier not listed.
	 */
	public static String getLevelString(Context c) {
		SubscriptionLevel s = getLevel(c);
		if(s == SubscriptionLevel.HOF)
			return "HOF";
		else if(s == SubscriptionLevel.MVP)
			return "MVP";
		else if(s == SubscriptionLevel.PRO)
			return "PRO";
		else if (s == SubscriptionLevel.GOAT)
			return "GOAT";
		return "Basic";
	}

	public static String getSubscriptionSource(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString(SUBSCRIPTION_SOURCE, "");
	}
	/**
	 * The stored value is whole seconds, multiplied by 1000 for the millisecond formatter and
	 * formatted in the device time zone. It returns "" when nothing is stored, and also on API
	 * level N and below.
	 */
	public static String getSubscriptionEndDate(Context c) {
		if (!PreferenceManager.getDefaultSharedPreferences(c).getString(SUBSCRIPTION_END_DATE_TIMESTAMP, "").isEmpty()) {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				long subEndDate = (Long.parseLong(PreferenceManager.getDefaultSharedPreferences(c).getString(SUBSCRIPTION_END_DATE_TIMESTAMP, "")) * 1000L);
				return sdf.format(subEndDate);
			}
		}

		return "";

	}

	public static String getSubscriptionAppSource(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getString(SUBSCRIPTION_APP_SOURCE, "");
	}

	/**
	 * An explicit subscription_level wins. Only when it is empty is the comma-joined products
	 * string searched. The sub-* boolean preferences are not read here.
	 */
	public static SubscriptionLevel getLevel(Context c) {
		String sL = PreferenceManager.getDefaultSharedPreferences(c).getString(SUBSCRIPTION_LEVEL, "");
		if (sL.isEmpty()) {
			//No subscription level has been explicitly set; parse subscription level from the stored list of products
			String products = PreferenceManager.getDefaultSharedPreferences(c).getString(PRODUCTS, "");
			// Checks run from HOF down, so the highest match wins: products "sub-pro,sub-hof"
			// gives HOF, not PRO. Matching is by lowercased substring.
			if (products.toLowerCase().contains("sub-hof")) {
				return SubscriptionLevel.HOF;
			}
			else if (products.toLowerCase().contains("sub-mvp")) {
				return SubscriptionLevel.MVP;
			}
			else if (products.toLowerCase().contains("sub-pro")) {
				return SubscriptionLevel.PRO;
			}
			else if (products.toLowerCase().contains("sub-goat")) {
				return SubscriptionLevel.GOAT;
			}
		}
		else if (sL.equalsIgnoreCase("HOF")) {
			return SubscriptionLevel.HOF;
		}
		else if (sL.equalsIgnoreCase("MVP")) {
			return SubscriptionLevel.MVP;
		}
		else if (sL.equalsIgnoreCase("PRO")) {
			return SubscriptionLevel.PRO;
		}
		else if (sL.equalsIgnoreCase("GOAT")) {
			return SubscriptionLevel.GOAT;
		}

		return SubscriptionLevel.BASIC;
	}

	/**
	 * GOAT passes every tier check: isAtleastPro accepts all four paid tiers, isAtleastMVP drops
	 * PRO, isHOF accepts only HOF and GOAT.
	 */
	public static Boolean isAtleastPro(Context c) {
		SubscriptionLevel l = getLevel(c);
		if (l == SubscriptionLevel.HOF || l == SubscriptionLevel.MVP || l == SubscriptionLevel.PRO || l == SubscriptionLevel.GOAT)
			return true;
		return false;
	}
	public static Boolean isAtleastMVP(Context c) {
		SubscriptionLevel l = getLevel(c);
		if (l == SubscriptionLevel.HOF || l == SubscriptionLevel.MVP || l==SubscriptionLevel.GOAT)
			return true;
		return false;
	}
	public static Boolean isHOF(Context c) {
		SubscriptionLevel l = getLevel(c);
		if (l == SubscriptionLevel.HOF || l==SubscriptionLevel.GOAT) {
			return true;
		}
		return false;
	}
	public static Boolean isGOAT(Context c) {
		SubscriptionLevel l = getLevel(c);
		if(l == SubscriptionLevel.GOAT){
			return true;
		}
		return false;
	}

	/**
	 * Static, so the static logOut and saveUserInformation can log as well.
	 */
	private static final Logger log = Logger.getLogger();

	public LogInService() {
		super("LogInService");
	}

	/**
	 * Runs on the IntentService worker thread. The CREATE extra switches to the register endpoint
	 * and form; otherwise a login form is posted.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		final LogInService serv = this;
		final Intent i = new Intent(BROADCAST_ACTION);
		String endPoint = "api/login/";
		if (intent.hasExtra("CREATE"))
		{
			endPoint = "api/register/";
		}
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("username", intent.getStringExtra("USERNAME"));
		data.put("token", getToken());
		// ANDROID_ID is sent as the device identifier for both login and registration.
		String android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		data.put("mobile_user_id", android_id);
		if (intent.hasExtra("CREATE"))
		{
			data.put("affiliate", "dw_nfl_android");
			data.put("email", intent.getStringExtra("EMAIL"));
			// Registration expects the password twice, so the same extra fills both fields.
			data.put("password1", intent.getStringExtra("PASSWORD"));
			data.put("password2", intent.getStringExtra("PASSWORD"));
            if (intent.hasExtra("SUBSCRIBE_SPORT")) {
                data.put("subscribe_sport", intent.getStringExtra("SUBSCRIBE_SPORT"));
            }
		}
		else
		{
			data.put("password", intent.getStringExtra("PASSWORD"));
		}
		FPNetwork network = new FPNetwork(
				FPNetwork.SecureServer,
				endPoint, new FPNetwork.NetworkCallbackInterface() {
			@Override
			public void onDownloadFinished(JSONObject result) {
				try {

					// A reply with "message" logs the user out first. If it also has "email", the
					// user data is then saved again, so the login still succeeds.
					if (result.has("message"))
						logOut(serv);

					if (result.has("email")){

						Context c = getApplicationContext();
						saveUserInformation(result, c);
						// SUCCESS is set true only here. In the message and default branches it is
						// absent, so receivers must default it to false.
						i.putExtra(SUCCESS, true);
						Intent service = new Intent(serv, SyncJsonFilesService.class);
						service.putExtra("TYPE", 2);
						serv.startService(service);
						service = new Intent(serv, SyncJsonFilesService.class);
						service.putExtra("TYPE", 4);
						serv.startService(service);
						thirdPartySignUp(getEmail(c), getUsername(c), getUserId(c));
						FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
						firebaseAnalytics.setUserId(getUserId(c));


					}
					else if (result.has("message"))
					{
						i.putExtra(MESSAGE, result.getString("message"));

					}
					else
					{
						i.putExtra(MESSAGE, "Login Failed: Please check your username/password");

					}
					// setPackage limits delivery of the broadcast to this app's own receivers.
					i.setPackage(getPackageName());
					sendBroadcast(i);
				} catch (JSONException e) {
					i.putExtra(SUCCESS, false);
					i.putExtra(MESSAGE, "Login Failed: Please check your username/password");
					i.setPackage(getPackageName());
					sendBroadcast(i);
				}
			}

			@Override
			public void onDownloadFailed(String reason) {
				i.putExtra(SUCCESS, false);
				i.putExtra(MESSAGE, "Login Failed: Please check your username/password");
				i.setPackage(getPackageName());
				sendBroadcast(i);
			}
		}, this);
		// Sends the form; the callbacks above run when the request finishes.
		network.post(data);

	}

    /**
     * Does nothing unless the reply has "email". Optional fields that are missing are stored as
     * "", except that full_name and the end date keep their old values in some cases.
     */
    public static void saveUserInformation(JSONObject result, Context c) {
        if (result.has("email")){
            try {
                SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(c).edit();
                pref.putString(EMAIL, result.getString("email"));
                pref.putString(UUID,result.getString("uuid"));
                pref.putString(API_KEY,result.getString("apikey"));
                if(result.has(SUBSCRIPTION_SOURCE)){
                    pref.putString(SUBSCRIPTION_SOURCE,result.getString(SUBSCRIPTION_SOURCE));
                }else{
                    pref.putString(SUBSCRIPTION_SOURCE,"");
                }
                if (result.has(SUBSCRIPTION_END_DATE_TIMESTAMP)) {
                    pref.putString(SUBSCRIPTION_END_DATE_TIMESTAMP, result.getString(SUBSCRIPTION_END_DATE_TIMESTAMP));
                }
                else if(result.has("name")){
                    pref.putString(SUBSCRIPTION_END_DATE_TIMESTAMP,"");
                }
                if (result.has(SUBSCRIPTION_APP_SOURCE)){
                    pref.putString(SUBSCRIPTION_APP_SOURCE, result.getString(SUBSCRIPTION_APP_SOURCE));
                }else{
                    pref.putString(SUBSCRIPTION_APP_SOURCE, "");
                }
                if(result.has("status")){
                    pref.putString("status", result.getString("status"));
                }else{
                    pref.putString("status", "");
                }
                if(result.has("full_name")){
                    pref.putString(FULL_NAME, result.getString("full_name"));
                }else if(result.has("name")){
                    pref.putString(FULL_NAME, result.getString("name"));
                }
                if(result.has("subscription_level")){
                    pref.putString(SUBSCRIPTION_LEVEL, result.getString("subscription_level"));
                }else{
                    pref.putString(SUBSCRIPTION_LEVEL,"");
                }
                // uuid, apikey, id and username are required. A missing one throws JSONException
                // before commit, so none of these edits is saved.
                pref.putInt(USER_ID,result.getInt("id"));
                pref.putString(USERNAME,result.getString("username"));
                String products = "";
                if(result.has("products"))
                {

                    // Joins the product ids with commas: ["sub-pro","sub-mvp"] becomes
                    // "sub-pro,sub-mvp".
                    for (int j = 0; j < result.getJSONArray(LogInService.PRODUCTS).length(); j++)
                    {
                        if (products.length() > 0)
                            products = products + ",";
                        products = products + result.getJSONArray(LogInService.PRODUCTS).getString(j);
                    }

                }


                // These flags use case-sensitive substring tests, unlike getLevel, which
                // lowercases first.
                pref.putBoolean("sub-pro", products.contains("sub-pro"));
                pref.putBoolean("sub-mvp", products.contains("sub-mvp"));
                pref.putBoolean("sub-hof", products.contains("sub-hof"));
                pref.putBoolean("sub-goat", products.contains("sub-goat"));
								log.info("products="+products);
								log.info("pro="+products.contains("sub-pro"));
								log.info("mvp="+products.contains("sub-mvp"));
								log.info("hof="+products.contains("sub-hof"));
								log.info("goat="+products.contains("sub-goat"));
                pref.putString(PRODUCTS, products);
                pref.commit();
            } catch (JSONException e) {
            }
        }
    }

	/**
	 * Sets the Crashlytics user id to the email on a new thread, so the login callback is not
	 * delayed; errors are only logged.
	 */
	private void thirdPartySignUp(String email, String username, String id) {
		Runnable action = new Runnable() {
			@Override
			public void run() {
				try {
					FirebaseCrashlytics.getInstance().setUserId(email);
				} catch (Exception e) {
					log.severe(e.getMessage());
				}
			}
		};

		Thread t = new Thread(action);
		t.start();
	}

	private static void clearThirdPartySettings() {
		Runnable action = new Runnable() {
			@Override
			public void run() {
				try {
					FirebaseCrashlytics.getInstance().setUserId("");
				} catch (Exception e) {
					log.severe(e.getMessage());
				}
			}
		};

		Thread t = new Thread(action);
		t.start();
	}
}
