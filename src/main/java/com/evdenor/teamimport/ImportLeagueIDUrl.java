package com.evdenor.teamimport;

import android.os.Bundle;
import android.view.View;

import com.evdenor.android.databinding.TeamImportIdUrlBinding;

/**
 * For a site that finds a league by its ID or by its URL: the user picks which, enters it, and
 * picks a team from what the site finds.
 */
public class ImportLeagueIDUrl extends ImportLeagueMethod {

    TeamImportIdUrlBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TeamImportIdUrlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        list_holder = binding.listHolder;
        listView = binding.list;
        list_holder.setVisibility(View.GONE);
        binding.btnId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doID(v);
            }
        });
        binding.btnUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doURL(v);
            }
        });
    }
}
