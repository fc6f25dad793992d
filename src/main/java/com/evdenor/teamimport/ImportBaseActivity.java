/*
 * Shared base for the team import screens. On creation it records the display density, turns on
 * the up button and colours the action bar, and tapping home closes the screen. Subclasses call
 * startInAppPurchaseActivity to fetch remote config and then open whichever upgrade screen the
 * "upgrade_screen" value names. They call launchFinalImport to check the cached leagues for a
 * duplicate before handing the chosen team, through the CurrentSiteImport singleton, to
 * ImportLeagueFinish. didNotImport is an empty hook, called from the duplicate dialog, that
 * subclasses can override.
 */
package com.evdenor.teamimport;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.InAppPurchasesActivity;
import com.evdenor.android.R;
import com.evdenor.android.inApp.NewInAppPurchaseActivity;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.ScheduledDraft;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.List;

public class ImportBaseActivity extends AppCompatActivity {
	protected static final Logger log = Logger.getLogger();


	/**
	 * Pixels per dp, e.g. 2.0 on a 320 dpi screen; stays 1.0 until onCreate reads the display
	 * metrics.
	 */
	float screenDensity = 1.0f;
	Context ctx;
	SweetAlertDialog pDialog;
	/**
	 * Singleton that holds the chosen site, credentials and team across the import screens, so
	 * every subclass reads and writes the same state.
	 */
	CurrentSiteImport si = CurrentSiteImport.getInstance();

	//Remote config used to pick which upgrade screen to show.
	FirebaseRemoteConfig mFirebaseRemoteConfig = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;

		WindowManager window_manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		window_manager.getDefaultDisplay().getMetrics(metrics);
		this.screenDensity = metrics.density;

		this.getSupportActionBar().setHomeButtonEnabled(true);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ColorDrawable cd = new ColorDrawable(Color.parseColor("#0C1A36"));
		this.getSupportActionBar().setBackgroundDrawable(cd);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item_selected) {
		
		switch (item_selected.getItemId()) {
			case android.R.id.home:
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item_selected);
		}
	}

	protected void startInAppPurchaseActivity() {

		// The instance is stored in the field before the fetch because
		// displayInAppPurchaseActivity does nothing while the field is null.
		this.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		// set in app defaults
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.build();

		this.mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		// The defaults from the XML resource supply values when nothing has been fetched and
		// activated yet.
		mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

		this.mFirebaseRemoteConfig.fetch().addOnCompleteListener(this, new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				// Fetched values are used only after activate. On failure the choice falls back to
				// earlier activated values or the defaults, and the upgrade screen is still chosen
				// either way.
				if (task.isSuccessful()) {
					// After config data is successfully fetched, it must be activated before newly fetched
					// values are returned.
					mFirebaseRemoteConfig.activate();
				}

				displayInAppPurchaseActivity();
			}
		});
	}

	public void displayInAppPurchaseActivity() {
		if(mFirebaseRemoteConfig != null) {

			String purchaseScreenVersion = mFirebaseRemoteConfig.getString("upgrade_screen");

			// The comparison ignores case; any value other than "original" or "new_v1", an empty
			// one included, opens no screen.
			if(purchaseScreenVersion.toLowerCase().equals("original")) {
				this.startActivity(new Intent(this, InAppPurchasesActivity.class));
			} else if(purchaseScreenVersion.toLowerCase().equals("new_v1")) {
				this.startActivity(new Intent(this, NewInAppPurchaseActivity.class));

			}

		}
	}

	public void  launchFinalImport(ImportLeagueTeam current_import_team) {
		//check to see if user already has the league imported
		boolean team_exists = false;

		// Only the cached leagues for the "nfl" sport are searched, with true passed to
		// getLeagues.
		SportCache cache = SportCache.getCache("nfl");
		List<ScheduledDraft> leagues = cache.getLeagues(this, true);

		for (int i = 0; i < leagues.size(); i++) {
			ScheduledDraft sj = leagues.get(i);
			sj.getUserTeamId();
			// A league counts as already imported only when its league id, user team id and league
			// type all match the team and the current site's type.
			if (sj != null && sj.getLeagueId() != null && sj.getLeagueId().equals(current_import_team.leagueId) && sj.getUserTeamId() == current_import_team.teamId  && sj.getLeagueType() == this.si.site.type) {
				team_exists = true;
				break;
			}

		}


		//If it exists, show a popup letting the user know this league has already been imported.
		if (team_exists) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("League Exists");
			builder.setMessage("You have already imported this league.  Please choose another league.");
			// Tapping OK calls didNotImport so a subclass can react, and this screen stays open.
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					didNotImport();
					return;
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
			// The dialog button exists only once show has run, so its text colour is set after
			// that call.
			Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
			button.setTextColor(Color.BLACK);
		}
		//Otherwise move onto the final import
		else {
			//Move on to next activity since user can import team.
			si.current_import_team = current_import_team;
			Intent i = new Intent(ctx, ImportLeagueFinish.class);
			// Uses request code 1234. ImportLeagueFinish reports a finished import with result
			// code 999, which subclasses check in onActivityResult.
			startActivityForResult(i, 1234);
		}
	}


	public void didNotImport() {
	}
}
