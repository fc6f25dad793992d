package com.evdenor.android;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evdenor.android.databinding.ActivityManageSettingsBinding;
import com.evdenor.android.util.LogInService;

/**
 * The legacy home's settings: the signed-in user's name over the account settings (Facebook,
 * password, log out), which AccountPreferenceFragment shows in the content frame.
 */
public class ManageSettingsActivity extends AppCompatActivity {

    ActivityManageSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManageSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBarLayout.toolbarTitleTv.setText("Settings");
        binding.appBarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        binding.appBarLayout.toolbar.setNavigationOnClickListener(v -> finish());
        binding.nameTv.setText(LogInService.getUsername(this));
        // The account settings below carry the Facebook connection, so the rows for it stay hidden.
        binding.fbLoginLl.setVisibility(View.GONE);
        binding.connectFacebookLl.setVisibility(View.GONE);
        binding.disconnectLl.setVisibility(View.GONE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContent, new AccountPreferenceFragment())
                .commit();
    }
}
