/*
 * Keeps the state of the manual league wizard and drives a ConfigureLeagueView through its three
 * steps. Each step's getter copies values from its fragment into the shared CurrentSiteImport
 * manual_import map, or into teamNames and the position string, and then calls onNextClick. That
 * call advances currentStep and shows the next fragment. After the third step the counter passes
 * the number of fragments, and completeConfiguringLeague turns the collected values into a request
 * path for view.saveLeague.
 */
package com.evdenor.android.league;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.evdenor.android.league.stepFragments.AddLeagueFirstStepFragment;
import com.evdenor.android.league.stepFragments.LeagueRosterSettingsFragment;
import com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.Helpers;
import com.evdenor.teamimport.CurrentSiteImport;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ConfigureLeaguePresenterImpl implements ConfigureLeaguePresenter {

    private ConfigureLeagueView view;
    /**
     * Steps are keyed 1 to 3 and the keys double as currentStep values, so the number of entries
     * marks the last step.
     */
    private SparseArray<Fragment> fragmentArray = new SparseArray<>();
    private String postitionString;

    CurrentSiteImport siteImport = CurrentSiteImport.getInstance();


    int currentStep = 1;
    String userEmail = "";

    private ArrayList<FantasyTeam> teamNames = new ArrayList<>();

    private int leagueType;

    public ConfigureLeaguePresenterImpl(ConfigureLeagueView view, String email, int leagueType) {
        userEmail  =email;
        this.view = view;
        this.leagueType = leagueType;
        view.initToolbarWithTitle("Configure League");
        initFragmentHashMap();
        // A fresh map for each wizard, so values left in the shared singleton by an earlier run
        // are not sent again.
        siteImport.manual_import = new HashMap<>();
    }

    public void initFragmentHashMap() {
        fragmentArray.append(1, new AddLeagueFirstStepFragment());
        fragmentArray.append(2, new LeagueTeamSettingsFragment());
        fragmentArray.append(3, new LeagueRosterSettingsFragment());
    }

    public void loadFirstStep() {
        view.changeFragment(fragmentArray.get(1));
    }

    @Override
    public void onNextClick() {
        currentStep = currentStep + 1;
        // Only the roster step gets the league type as an argument, and reaching that step
        // relabels the button as Save.
        if(fragmentArray.get(currentStep) instanceof LeagueRosterSettingsFragment) {
            /* Pass the league type on to the roster settings step */
            Bundle bundle = new Bundle();
            bundle.putInt("leagueType", leagueType);
            fragmentArray.get(currentStep).setArguments(bundle);
            view.updateButtonText("Save");
        }
        // Example: after step 3 is saved, currentStep becomes 4, which is beyond the size of 3, so
        // the league is submitted instead of a fragment being shown.
        if(currentStep <= fragmentArray.size()) {
            view.changeFragment(fragmentArray.get(currentStep));
        }
        else {
            completeConfiguringLeague();
        }

    }

    public void completeConfiguringLeague() {
        try{
            String url = "api/addLeagueJSON?e=" + userEmail;
            url = url + "&step=manual&p=dw-android&sport=nfl" + Helpers.getSourceString();
            // create url from league_info keys
            Set<String> set = siteImport.manual_import.keySet();
            Iterator<String> iter = set.iterator();
            String key = "";
            while(iter.hasNext()) {
                key = iter.next();
                // Each map value is URL-encoded, while the keys go in unchanged.
                url = url + "&" + key + "=" + URLEncoder.encode(siteImport.manual_import.get(key),"utf-8");
            }
            for(int i =0; i < teamNames.size(); i ++ ) {
                url = url + "&e" + i + "=" + URLEncoder.encode(teamNames.get(i).getName(), "utf-8");
                // The value is the index followed by the digit 1, so i = 2 gives "&i2=21".
                url = url + "&i" + i + "=" + i + "1";
            }
            url += "&positions=" + postitionString;
            view.saveLeague(url);

        }catch(Exception e)
        {}
    }

    public void onBackPressed() {
        // Leaving step 3 means the button no longer saves, so its label goes back to Next before
        // the counter drops.
        if (currentStep == 3) {
            view.updateButtonText("Next");
        }
        currentStep = currentStep - 1;

    }



    /**
     * Returns true when the name is null or empty.
     */
    public boolean validateLeagueName(String leagueName) {
        return (leagueName == null || leagueName.isEmpty());
    }

    public void getLeagueFirstStepInfo(AddLeagueFirstStepFragment fragment) {
        // Only this step checks its fragment first; invalid values keep the wizard on the same
        // step.
        if(fragment.hasValidValues()) {
            siteImport.manual_import.put("leagueName", fragment.getLeagueName());
            // MLB leagues send the eligibility universe, and all others send the scoring system.
            if(ConfigUtils.isMLB())
                siteImport.manual_import.put("universe", fragment.getEligibility()+"");
            else
                siteImport.manual_import.put("scoringSystem", fragment.getScoringSystem());
            siteImport.manual_import.put("draftType", "" + fragment.getDraftType());
            siteImport.manual_import.put("draftTimestamp", "" + fragment.getDraftTimeStamp());
            siteImport.manual_import.put("keepers", "" + fragment.getKeeperStatus());
            onNextClick();
        }
    }

    public void getLeagueSecondStepInfo(LeagueTeamSettingsFragment fragment) {
        // teamCount is taken from the size of the returned list, so ten teams give teamCount=10.
        teamNames = fragment.getFantasyTeams();
        int userPosition = fragment.getUserTeamPosition();
        int teamCount = teamNames.size();
        siteImport.manual_import.put("userPos", userPosition + "");
        siteImport.manual_import.put("teamCount", teamCount + "");
        onNextClick();
    }

    public void getLeagueThirdStepInfo(LeagueRosterSettingsFragment fragment) {
        siteImport.manual_import.put("leagueType", fragment.getLeagueType() + "");
        postitionString = fragment.getRosterOptionsArrayList();
        // Rounds equal the number of comma-separated roster entries, so "QB,RB,RB" gives
        // totalRounds=3.
        siteImport.manual_import.put("totalRounds", "" + postitionString.split(",").length);
        onNextClick();
    }
}
