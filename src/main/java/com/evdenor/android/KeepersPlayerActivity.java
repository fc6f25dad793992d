package com.evdenor.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.evdenor.android.databinding.ActivityKeepersPlayersBinding;
import com.evdenor.android.ui.KeeperPlayerListAdapter;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.ScheduledDraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks one player as a keeper for a team (extras "draftKey", "team", "keepers" as a CSV of the
 * player ids already kept, "pick_num"). The list is the overall rankings for the league's scoring,
 * searchable by name; players kept elsewhere show as taken. The pick comes back as the long extra
 * "selected_player".
 */
public class KeepersPlayerActivity extends DraftWizardActivity {

    ActivityKeepersPlayersBinding binding;
    ScheduledDraft draft;
    KeeperPlayerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKeepersPlayersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Add Keeper");

        String draftKey = getIntent().getStringExtra("draftKey");
        SportCache cache = SportCache.getCache("nfl");
        List<ScheduledDraft> leagues = cache.getLeagues(this, true);
        if (leagues != null) {
            for (ScheduledDraft d : leagues) {
                if (d.getKey().equals(draftKey)) {
                    draft = d;
                }
            }
        }

        Set<Long> taken = new HashSet<>();
        String keepers = getIntent().getStringExtra("keepers");
        if (keepers != null) {
            for (String id : keepers.split(",")) {
                try {
                    taken.add(Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    // An empty list gives one empty entry.
                }
            }
        }

        cache.loadRankings(this);
        DraftRankings rankings = cache.getEcr("Overall", getScoringCode());
        adapter = new KeeperPlayerListAdapter(this, rankings, taken, -1, 0);
        binding.listPlayers.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.updateSearchText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The league's scoring as the rankings name it: "PPR", "HALF" or "STD".
     */
    public String getScoringType() {
        if (draft != null && draft.getScoringType() != null) {
            if (draft.getScoringType().equalsIgnoreCase("PPR")) {
                return "PPR";
            }
            if (draft.getScoringType().equalsIgnoreCase("HALF")) {
                return "HALF";
            }
        }
        return "STD";
    }

    int getScoringCode() {
        String scoring = getScoringType();
        return scoring.equals("PPR") ? 2 : scoring.equals("HALF") ? 5 : 1;
    }

    public void addPlayer(FantasyPlayer player) {
        Intent result = new Intent();
        result.putExtra("selected_player", player.getFpId());
        setResult(RESULT_OK, result);
        finish();
    }
}
