/*
 * Lets the user start a league import for the site held in si.site, choosing the next screen or
 * dialog from the site's flags when the connect button is tapped. The league ID and URL dialogs
 * feed doLoad, which builds an addLeagueJSON request and branches on the JSON reply. A "leagues"
 * array either imports its single team or opens ImportLeagueSelectTeam, a "teams" array fills this
 * screen's list, and otherwise teamId chooses between a login screen and a direct import. Results
 * are shared through si.league_teams and si.league_id, and a child that returns result code 999
 * closes this screen as well.
 */
package com.evdenor.teamimport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdenor.android.R;
import com.evdenor.android.league.AddManualLeagueActivity;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportLeagueMethod extends ImportBaseActivity {

    RelativeLayout holder;
    ListView listView;
    LinearLayout list_holder;
    /**
     * Holds the input of whichever ID or URL dialog was opened last, because each of doID and
     * doURL replaces it; hideKeyboard needs its window token and does nothing while it is still
     * null.
     */
    EditText myEditText;
    /**
     * Set by doLoad from the reply's "teams" array and read again when a row is clicked, so row
     * positions must keep matching its indexes.
     */
    JSONArray teamArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_import_method);
        holder = (RelativeLayout)findViewById(R.id.holder);
        list_holder = (LinearLayout)findViewById(R.id.list_holder);
        listView = (ListView)findViewById(R.id.list);
        Button b = (Button)findViewById(R.id.connect_btn);
        // A missing si or site, or a site type of -1, hides the connect button.
        if (si!=null && si.site!=null && si.site.type!=-1) {
            b.setText("Add league from " + si.site.label);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in priority order, so a site with any steps always goes to
                    // ImportTeamWebSteps even if its login or iframe flags are also set.
                    if (!si.site.steps.isEmpty()) {
                        Intent intent = new Intent(ctx, ImportTeamWebSteps.class);
                        startActivityForResult(intent, 1234);
                    } else if (si.site.useLogin) {
                        Intent intent = new Intent(ctx, ImportLeagueLogin.class);
                        startActivityForResult(intent, 1234);
                    } else if (si.site.useIframe) {
                        Intent intent = new Intent(ctx, ImportLeagueWebview.class);
                        startActivityForResult(intent, 1234);
                    } else if (si.site.useLeagueId || si.site.useLeagueUrl) {
                        // Only the URL flag opens the URL dialog and only the ID flag opens the ID
                        // dialog; with both set, ImportLeagueIDUrl is started instead.
                        if (!si.site.useLeagueId && si.site.useLeagueUrl) {
                            doURL(null);
                        } else if (si.site.useLeagueId && !si.site.useLeagueUrl) {
                            doID(null);
                        } else {
                            Intent intent = new Intent(ctx, ImportLeagueIDUrl.class);
                            startActivityForResult(intent, 1234);
                        }
                    }
                }
            });
        } else {
            b.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a one-field dialog whose OK sends the text as the league ID with an empty URL; v is
     * never read, which is why onCreate can pass null.
     */
    public void doID(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please enter League ID:");
        myEditText = new EditText(this);
        myEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(myEditText);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    doLoad(myEditText.getText().toString(), "");
                    // cancel rather than dismiss is used so the OnCancelListener runs and hides
                    // the keyboard.
                    dialog.cancel();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                hideKeyboard();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideKeyboard();
            }
        });
        builder.show();
        InputMethodManager inputMgr = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open for the new field; every cancel path calls hideKeyboard to
        // close it again.
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(myEditText !=null) {
            imm.hideSoftInputFromWindow(myEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Hide again shortly after, once the dialog has gone
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myEditText !=null)
                    imm.hideSoftInputFromWindow(myEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 10);
    }

    /**
     * Same flow as doID, except the text goes to doLoad as the URL with an empty league ID.
     */
    public void doURL(View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please enter League URL:");
        myEditText = new EditText(this);
        myEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(myEditText);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The URL is passed raw because doLoad encodes it once.
                    String leagueUrl = myEditText.getText().toString();
                    doLoad("", leagueUrl);
                    dialog.cancel();
                } catch (UnsupportedEncodingException ex) {
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                hideKeyboard();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideKeyboard();
            }
        });
        builder.show();

        InputMethodManager inputMgr = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void doLoad(String leagueId, String url) throws UnsupportedEncodingException {
        pDialog = Helpers.createLoadingIndidcator(ImportLeagueMethod.this, "Loading");
        // Cancelable, so the user can close the indicator while the request is still running.
        pDialog.setCancelable(true);
        String base = "api/addLeagueJSON?e=" + URLEncoder.encode(LogInService.getEmail(ctx), "UTF-8");
        String param = "&step=T&p=dw-android&sport=nfl&type=" + si.site.type;
        if (!leagueId.equals("")) {
            param += "&leagueId=" + URLEncoder.encode(leagueId, "UTF-8");
        }
        if (!url.equals("")){
            param += "&url=" + URLEncoder.encode(url, "UTF-8");
        }
        param += loginParams();
        base = base + param;
        new FPNetwork(FPNetwork.P1Server, base, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject result) {
                try {
                    // When Helpers.checkError reports an error, the only step taken here is
                    // closing the indicator.
                    if (Helpers.checkError(result, ctx)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pDialog.dismiss();
                            }
                        });
                        return;
                    }
                    // "leagues" is checked first, so a reply carrying both "leagues" and "teams"
                    // takes this branch, and si.league_teams is rebuilt from scratch on every such
                    // reply.
                    if (result.has("leagues")){
                        JSONArray leagues = result.getJSONArray("leagues");
                        si.league_teams = new ArrayList<ImportLeagueTeam>();
                        for (int i=0; i<leagues.length(); i++){
                            JSONObject obj = leagues.getJSONObject(i);
                            ImportLeagueTeam lt = new ImportLeagueTeam(obj);
                            si.league_teams.add(lt);
                        }
                        // A single entry is imported at once, skipping selection; any other count,
                        // including zero, opens ImportLeagueSelectTeam over the whole list.
                        if (si.league_teams.size()==1){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    launchFinalImport(si.league_teams.get(0));
                                    pDialog.dismiss();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(ctx, ImportLeagueSelectTeam.class);
                                    startActivityForResult(intent, 1234);
                                    pDialog.dismiss();
                                }
                            });
                        }
                        return;
                    }
                    if (result.has("teams")) {
                        // A "teams" reply must also carry "leagueId"; without it getString throws
                        // and the catch below shows the error.
                        si.league_id = result.getString("leagueId");
                        teamArray = result.getJSONArray("teams");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pDialog.dismiss();
                                updateListView();
                            }
                        });
                    } else {
                        // A reply with neither array must carry an integer teamId; -1 stores the
                        // leagueId and userPrompt and opens ImportLeagueLogin.
                        int team_id = result.getInt("teamId");
                        if (team_id == -1) {
                            si.league_id = result.getString("leagueId");
                            si.site.userPrompt = result.getString("userPrompt");
                            Intent intent = new Intent(ctx, ImportLeagueLogin.class);
                            startActivityForResult(intent, 1234);
                            pDialog.dismiss();
                        } else {
                            // Any other teamId is the user's team in that league, imported
                            // directly.
                            final ImportLeagueTeam lt = new ImportLeagueTeam();
                            lt.teamId = team_id;
                            lt.leagueId = result.getString("leagueId");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    launchFinalImport(lt);
                                    pDialog.dismiss();
                                }
                            });
                        }
                    }
                } catch (final JSONException ex) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pDialog.dismiss();
                            Helpers.showDialog(ctx, ex.getLocalizedMessage());
                        }
                    });
                }
            }

            @Override
            public void onDownloadFailed(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        Helpers.showDialog(ctx, result);
                    }
                });
            }
        },this).download();
    }

    /**
     * The site login sent with the league request; none here (see ImportLeagueLogin).
     */
    protected String loginParams() throws UnsupportedEncodingException {
        // The returned text is appended unencoded after the other parameters, so a non-empty value
        // needs its own leading "&" and its own URL encoding.
        return "";
    }

    /**
     * Fills the list from teamArray in array order so a row position indexes teamArray directly.
     * "&#39;" is the only entity turned back into an apostrophe. An entry without teamName leaves
     * its row null.
     */
    void updateListView(){
        String[] values = new String[teamArray.length()];
        for (int i=0; i<teamArray.length(); i++){
            try {
                JSONObject team = teamArray.getJSONObject(i);
                values[i] = team.getString("teamName");
                values[i] = values[i].replace("&#39;", "'");
            } catch (JSONException e) {

            }
        }

        // getView is overridden so every row, whether new or recycled, gets the team background
        // and black text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, values) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                view.setBackgroundResource(R.drawable.import_team_back);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                int color = Color.BLACK;
                textView.setTextColor(color);

                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                try {
                    // The clicked position indexes teamArray directly, and the team's integer
                    // teamId is paired with si.league_id from the same reply; an entry without an
                    // integer teamId makes the click do nothing.
                    JSONObject team = teamArray.getJSONObject(position);
                    ImportLeagueTeam lf = new ImportLeagueTeam();
                    lf.teamId = team.getInt("teamId");
                    lf.leagueId = si.league_id;
                    launchFinalImport(lf);
                } catch (JSONException e) {

                }
            }
        });

        // The list holder is made visible only after the adapter and click listener are in place.
        list_holder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so a 999 result from any child is passed up with its data
        // and this screen finishes; any other result leaves it open.
        if (resultCode==999){
            setResult(999, data);
            finish();
        }
    }

    public void doManual(View v){
        Intent intent = new Intent(ctx, AddManualLeagueActivity.class);
        // The leagueType extra is added only when the site type is known, so the manual screen
        // gets no type for a missing site or type -1.
        if (si!=null && si.site!=null && si.site.type!=-1) {
            intent.putExtra("leagueType", si.site.type);
        }
        startActivityForResult(intent, 1234);
    }

}
