/*
 * Last import screen: on creation it builds one addLeagueJSON request from the shared
 * CurrentSiteImport state and sends it. On success it returns result code 999 with the imported
 * team's key and leagueType, when the response includes them. When the server reports an error it
 * only closes the loading dialog, and on a network failure it shows a toast and finishes.
 */
package com.evdenor.teamimport;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evdenor.android.R;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ImportLeagueFinish extends ImportBaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_import_finish);

		this.getSupportActionBar().setHomeButtonEnabled(true);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		try {
			doImport();
		}
		catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}


	public void doImport() throws UnsupportedEncodingException {
		//set the message before showing the loading bar
		pDialog = Helpers.createLoadingIndidcator(this, "Importing Team");

		// The query starts with the encoded email, then step 3, the site type and the encoded
		// username, e.g. ...&step=3&p=dw-android&sport=nfl&type=2&user=jdoe.
		String suffix = "api/addLeagueJSON?e=" + URLEncoder.encode(LogInService.getEmail(ctx),"UTF-8");
		suffix += "&step=3&p=dw-android&sport=nfl&type=" + si.site.type;
		suffix += "&user=" + URLEncoder.encode(si.username,"UTF-8");

		// When the team carries both the s2 and swid values, they are sent in place of any
		// password parameter; otherwise the password parameters depend on the site and the league
		// id.
		if(!si.current_import_team.s2.isEmpty() && !si.current_import_team.swid.isEmpty()) {
			suffix+="&s2=" + si.current_import_team.s2;
			suffix+="&swid=" + URLEncoder.encode(si.current_import_team.swid,"UTF-8");
		}
		else {
			if(si.site.requiresPassword) {
				suffix += "&password=" + URLEncoder.encode(si.password, "UTF-8");
			}
			if(!si.league_id.equals("")) {
				suffix += "&password=" + URLEncoder.encode(si.password, "UTF-8");
			}
		}

		suffix += "&leagueId=" + URLEncoder.encode(si.current_import_team.leagueId, "UTF-8");
		suffix += "&teamId=" + si.current_import_team.teamId;

		FPNetwork n = new FPNetwork(FPNetwork.P1Server, suffix, new FPNetwork.NetworkCallbackInterface() {

			@Override
			public void onDownloadFinished(final JSONObject jo) {
				// If we encountered an error during download, show error and abort
				if (Helpers.checkError(jo, ctx)) {
					pDialog.dismiss();
					return;
				}

				Intent i = new Intent();

				//Mobile key for the team that was imported.
				if(jo.has("key")) {
					i.putExtra("key",jo.optString("key", ""));
				}

				//Get League type
				if(jo.has("leagueType")) {
					i.putExtra("leagueType", jo.optString("leagueType", ""));
				}

				// 999 is the result code that ImportLeague's onActivityResult treats as a finished
				// import.
				setResult(999, i);
				finish();

			}


			@Override
			public void onDownloadFailed(String url) {
				runOnUiThread(new Runnable() {
					public void run() {
						pDialog.dismiss();
						Toast.makeText(ctx, "Unable to import team. Please check your connection and try again.", Toast.LENGTH_LONG).show();
						finish();
					}
				});
			}
		}, this);
		n.download();


	}

	@Override
	public void onBackPressed() {
		Helpers.showDialog(ctx, "Please choose to delete or add this team");
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A 999 result from a screen started here is passed on without its data, and this screen
		// finishes.
		if (resultCode == 999) {
			setResult(999);
			finish();
		}
	}

}
