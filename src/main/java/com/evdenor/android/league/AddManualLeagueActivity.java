/*
 * Hosts a three-step wizard for setting up a league by hand, acting as the view that
 * ConfigureLeaguePresenterImpl drives. onCreate builds the presenter, which sets up the toolbar
 * and shows the first step fragment. Each tap on the next button passes the fragment in R.id.frame
 * to the presenter, which reads that step's values and either swaps in the next fragment or, after
 * the last step, calls saveLeague with a finished request path. saveLeague sends that request over
 * FPNetwork and reports success with a dialog or failure with a toast. Back navigation pops
 * fragments and tells the presenter to move its step counter back.
 */
package com.evdenor.android.league;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.R;
import com.evdenor.android.league.stepFragments.AddLeagueFirstStepFragment;
import com.evdenor.android.league.stepFragments.LeagueRosterSettingsFragment;
import com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment;
import com.evdenor.android.ui.SublimePickerFragment;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;

import java.net.URLEncoder;

import org.json.JSONObject;

public class AddManualLeagueActivity extends AppCompatActivity implements ConfigureLeagueView {
    @BindView(R.id.next_button)
    protected Button nextButton;
    protected ConfigureLeaguePresenterImpl presenter;
    protected SweetAlertDialog pDialog;
    protected TextView titleView;

    /**
     * League type read from the launching intent's "leagueType" extra, and 0 when the extra is
     * absent; the presenter passes it on to the roster step.
     */
    protected int leagueType = 0;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manual_league);
        // The email is URL-encoded here because the presenter splices it directly into the request
        // query string.
        String encodedEmail = getEncodedEmail();
        if(getIntent() != null && getIntent().hasExtra("leagueType"))
            leagueType = getIntent().getIntExtra("leagueType", 0);
        // The presenter's constructor calls back into initToolbarWithTitle, so the content view
        // must already be set. ButterKnife.bind runs afterwards, so nextButton stays null until
        // then; the calls made here touch only the toolbar and the frame.
        presenter = new ConfigureLeaguePresenterImpl(this, encodedEmail, leagueType);
        presenter.loadFirstStep();
        ButterKnife.bind(this);
    }

    @Override
    public void onNextClick(View view){
        // Whatever fragment currently fills the frame decides which step's values are read.
        saveLeagueInfoFromFragment(getSupportFragmentManager().findFragmentById(R.id.frame));
    }

    @Override
    public void initToolbarWithTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title_tv);
        toolbar.setContentInsetsAbsolute(0, 0);
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_arrow_back, getTheme());
        toolbar.setNavigationIcon(drawable);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        // Every step, the first one included, goes on the back stack, which is why onBackPressed
        // treats a count of one as the first step.
        transaction.addToBackStack(null);
        transaction.commit();
    }
    @Override
    public void onBackPressed(){
        // With more than one entry there is a previous step to return to, and
        // presenter.onBackPressed keeps currentStep matching the shown fragment. Popping the only
        // entry would leave the frame empty, so the activity closes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            presenter.onBackPressed();
        }
        else
            finish();
    }

    @Override
    public void updateToolbarTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void displayDatePicker(SublimePickerFragment sublimePickerFragment, String tag) {
        sublimePickerFragment.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public void updateButtonText(String text) {
        nextButton.setText(text);
    }

    public void saveLeagueInfoFromFragment(Fragment fragment) {
        // Fragments of any other type are ignored, so a tap does nothing in that case.
        if(fragment instanceof AddLeagueFirstStepFragment)
            presenter.getLeagueFirstStepInfo((AddLeagueFirstStepFragment)fragment);
        else if(fragment instanceof LeagueTeamSettingsFragment)
            presenter.getLeagueSecondStepInfo((LeagueTeamSettingsFragment)fragment);
        else if(fragment instanceof LeagueRosterSettingsFragment)
            presenter.getLeagueThirdStepInfo((LeagueRosterSettingsFragment)fragment);
    }

    public String getEncodedEmail() {
        String encodedEmail = "";
        try{
            // On any exception, including a missing email, the empty string is returned.
            encodedEmail = URLEncoder.encode(LogInService.getEmail(this), "UTF-8");
        }catch (Exception e){}

        return encodedEmail;
    }

    @Override
    public void saveLeague(String url) {
        pDialog = Helpers.createLoadingIndidcator(this, "Loading");
        // Cancelable, so the user can dismiss the spinner while the request is still running.
        pDialog.setCancelable(true);
        FPNetwork league_requester = new FPNetwork(FPNetwork.P1Server, url, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject jsonObject) {
                pDialog.dismiss();
                // The UI work is posted with runOnUiThread so the dialog is built on the main
                // thread, whichever thread delivers the callback.
                AddManualLeagueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(AddManualLeagueActivity.this)
                                .setMessage("Your league has been created!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Result code 999 is handed back to the launching activity
                                        // before this one closes.
                                        setResult(999);
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .setCancelable(false)
                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                });
            }

            @Override
            public void onDownloadFailed(final String result) {
                pDialog.dismiss();
                AddManualLeagueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure text from the network layer is shown as it arrives.
                        Toast.makeText(getBaseContext(), result, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, this);
        league_requester.download();
    }

    @Override
    public void displayErrorMessage(String message) {
        Toast.makeText(this.getBaseContext(), message, Toast.LENGTH_LONG).show();
    }
}
