/*
 * Collects a cheat-sheet name and a scoring choice, then posts a single save request through
 * FPNetwork and closes the screen once the server answers.
 */
package com.evdenor.android;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.evdenor.android.databinding.ActivityCreateCheatSheetBinding;
import com.evdenor.android.util.FPNetwork;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.LogInService;
import com.evdenor.models.StringConstants;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The legacy "new cheat sheet" form: a name and a scoring type. Creating saves the sheet on the
 * server (overall plus the NFL positions, default experts unless some were picked) and closes with
 * result 888 so the list reloads.
 */
public class CreateCheatSheetActivity extends AppCompatActivity {
    /**
     * Indexed by spinner position, so its order must match the labels set in onCreate: Standard,
     * Half PPR, PPR.
     */
    private static final String[] SCORING = {"STD", "HALF", "PPR"};

    private ActivityCreateCheatSheetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateCheatSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rankingsSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"Standard", "Half PPR", "PPR"}));
        binding.createLl.setOnClickListener(v -> create());
    }

    void create() {
        String title = binding.leagueName.getText().toString().trim();
        // A name of only spaces trims to empty and stops here, with no request sent.
        if (title.isEmpty()) {
            Helpers.showDialog(this, "Please enter a name for the cheat sheet.");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("forceKey", LogInService.getApiKey(this));
        params.put("sport", "nfl");
        params.put("createCS", "true");
        params.put("position", "Overall,QB,RB,WR,TE,K,DST");
        params.put("title", title);
        // getSelectedItemPosition returns -1 when nothing is selected; Math.max turns that into
        // index 0, which sends STD.
        params.put("scoring", SCORING[Math.max(0, binding.rankingsSpinner.getSelectedItemPosition())]);
        params.put("type", "DRAFT");
        params.put("action", "combine");
        params.put("mobile", "android");
        params.put("expertSync", "N");
        // Sends "-1" when no expert string has been saved under that key.
        params.put("experts", getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("expert_string", "-1"));
        new FPNetwork(FPNetwork.P1Server, StringConstants.Companion.getSAVE_CHEAT_SHEET_URL(), new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject result) {
                // The launching screen checks for result code 888.
                setResult(888);
                finish();
            }

            @Override
            public void onDownloadFailed(String reason) {
                // The form stays open with its input kept, so the user can try again.
                Helpers.showDialog(CreateCheatSheetActivity.this, "The cheat sheet could not be saved.");
            }
        }, this).post(params);
    }
}
