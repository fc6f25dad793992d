/*
 * Upgrade prompt screen. It takes the image resource, header, subheader and an optional level
 * label from intent extras, and logs a show event named with the header. The upgrade button logs a
 * tap event with the same header, opens the in-app purchase flow and closes the prompt.
 */
package com.evdenor.android;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdenor.android.util.Helpers;

public class UpgradeActivity extends DraftWizardActivity {
    ImageView image_view;
    TextView header_tv, subheader_tv, upgrade_level_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade);

        image_view = findViewById(R.id.image_view);
        header_tv = findViewById(R.id.header_tv);
        subheader_tv = findViewById(R.id.subheader_tv);
        upgrade_level_tv = findViewById(R.id.upgrade_level_tv);

        // A value of 0 means no image was passed, so the layout's default image stays.
        int res = getIntent().getIntExtra("image", 0);
        if (res != 0) {
            image_view.setImageResource(res);
        }
        header_tv.setText(getIntent().getStringExtra("header"));
        subheader_tv.setText(getIntent().getStringExtra("subheader"));
        // The level label is only replaced when the extra is present.
        if (getIntent().getStringExtra("upgrade_level")!=null){
            upgrade_level_tv.setText(getIntent().getStringExtra("upgrade_level"));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The event name has the header text added to it, so a different header produces a
        // different event name.
        Helpers.logFirebaseEvent("upgrade_modal_show" + getIntent().getStringExtra("header"), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void doUpgrade(View view) {
        Helpers.logFirebaseEvent("upgrade_modal_show" + getIntent().getStringExtra("header") + "_updgrade_tap", this);
        startInAppPurchaseActivity();
        // Closes after starting the purchase flow, so going back does not return to this prompt.
        finish();
    }
}
