/*
 * First import screen. It clears the shared import state, sends a user check request, then
 * downloads the list of supported sites and shows one row per site. The list is the server's
 * "sites" array plus a local "Other Site" entry with type -1. Rows for active sites store the
 * chosen site in CurrentSiteImport and open ImportLeagueMethod, and inactive sites are marked as
 * coming soon. A 999 result from the later screens is passed back with its data, and this screen
 * then finishes.
 */
package com.evdenor.teamimport;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdenor.android.R;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportLeague extends ImportBaseActivity {

	LinearLayout btn_holder;
	TextView select_tv;
	ArrayList<SiteImport> sites = new ArrayList<SiteImport>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resetting here drops any site, league or team picked in an earlier import before this
		// run begins.
		si.reset();

		setContentView(R.layout.team_import_main);

		btn_holder = (LinearLayout) findViewById(R.id.btn_holder);


		select_tv = (TextView) findViewById(R.id.select_tv);
		select_tv.setVisibility(View.GONE);

		checkUser();
		downloadSites();

	}


	public void checkUser() {
		try {
			// Both callbacks ignore the response, so only the request is sent; if encoding the
			// email fails, the request is skipped.
			FPNetwork n = new FPNetwork(FPNetwork.P1Server, "api/addLeagueJSON?step=checkuser&p=dw-android&e=" +
					URLEncoder.encode(LogInService.getEmail(ctx), "UTF-8"), new FPNetwork.NetworkCallbackInterface() {

				@Override
				public void onDownloadFinished(final JSONObject jo) {
				}

				@Override
				public void onDownloadFailed(String url) {
				}
			}, this);
			n.download();
		} catch (UnsupportedEncodingException e) {
		}
	}


	public void downloadSites() {

		// The loading dialog can be cancelled, so the user can close it while the list downloads.
		pDialog = Helpers.createLoadingIndidcator(this, "Loading Available Sites");
		pDialog.setCancelable(true);
		try {
			FPNetwork n = new FPNetwork(FPNetwork.P1Server, "api/addLeagueJSON?step=sites&sport=nfl&p=dw-android&e=" +
					URLEncoder.encode(LogInService.getEmail(ctx), "UTF-8"), new FPNetwork.NetworkCallbackInterface() {

				@Override
				public void onDownloadFinished(final JSONObject jo) {
					// If "sites" is missing or an entry fails to parse, the JSONException path
					// closes the dialog and logs the error, and no rows are drawn.
					try {
						JSONArray ja = jo.getJSONArray("sites");

						for (int i = 0; i < ja.length(); i++) {
							JSONObject siteJson = ja.getJSONObject(i);
							SiteImport si = new SiteImport(siteJson);
							sites.add(si);
						}

						//add the Other Site objects
						SiteImport si = new SiteImport();
						si.label = "Other Site";
						si.type = -1;
						si.active = true;
						sites.add(si);

						// runOnUiThread moves the dialog dismissal and the row creation onto the
						// UI thread, where view changes must happen.
						runOnUiThread(new Runnable() {
							public void run() {
								try {
									// The catch-all lets printButtons still run if dismissing the
									// dialog throws.
									if (pDialog != null && pDialog.isShowing()) {
										pDialog.dismiss();
									}
								}
								catch (Exception e) {

								}
								printButtons();
							}
						});
					}
					catch (JSONException je) {
						if (pDialog != null && pDialog.isShowing()) {
							pDialog.dismiss();
						}
						log.severe(je.getLocalizedMessage());
					}
				}


				@Override
				public void onDownloadFailed(String url) {
					// On failure only the dialog is closed; no rows or message appear, and
					// select_tv stays hidden.
					runOnUiThread(new Runnable() {
						public void run() {
							try {
								if (pDialog != null && pDialog.isShowing()) {
									pDialog.dismiss();
								}
							}
							catch (Exception e) {
							}
						}
					});
				}
			}, this);

			n.download();
		} catch (UnsupportedEncodingException e) {
		}
	}

	public void printButtons() {
		LayoutInflater vi = getLayoutInflater();
		select_tv.setVisibility(View.VISIBLE);
		for (final SiteImport site : sites) {
			// Each row is inflated with attachToRoot false and then added to btn_holder at the end
			// of the loop.
			View v = vi.inflate(R.layout.import_arrow_row, btn_holder, false);
			TextView label_tv = (TextView) v.findViewById(R.id.label_tv);
			label_tv.setText(site.label);
			Button row_btn = (Button) v.findViewById(R.id.row_btn);
			row_btn.setContentDescription(site.label);

			if (site.active) {
				row_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						CurrentSiteImport si = CurrentSiteImport.getInstance();
						si.site = site;
						// league_id is cleared so a league id from an earlier pick does not carry
						// over into the method screen.
						si.league_id = "";
						Intent i = new Intent(ctx, ImportLeagueMethod.class);
						startActivityForResult(i, 1234);
					}
				});
			} else {
				// Inactive sites get no click listener; the label shows the site name in bold
				// followed by (Coming Soon).
				label_tv.setTypeface(null, Typeface.NORMAL);
				label_tv.setText(Html.fromHtml("<b>" + site.label + "</b> (Coming Soon)"));
			}

			btn_holder.addView(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 999 marks a finished import. The intent data goes to this screen's caller unchanged and
		// the screen closes, while any other code leaves the site list open.
		if (resultCode == 999) {
			setResult(999, data);
			finish();
		}

	}


}
