/*
 * Shows an error code and message passed in through the launching Intent's "response" and
 * "message" extras.
 */
package com.evdenor.android;

import android.os.Bundle;
import android.widget.TextView;

public class ErrorDetailsActivity extends DraftWizardActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_error_details);

    // Each text view is filled only when its extra is present, so a missing extra leaves the
    // layout's own text.
    if (getIntent().hasExtra("response")) {
      ((TextView) findViewById(R.id.tvResponse)).setText("Error " + getIntent().getIntExtra("response", -1));
    }

    if (getIntent().hasExtra("message")) {
      ((TextView) findViewById(R.id.tvMessage)).setText(getIntent().getStringExtra("message"));
    }
  }
}
