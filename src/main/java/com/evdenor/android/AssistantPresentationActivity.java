/*
 * A MyLeaguesActivity whose showAssistantOnly override always returns true.
 */
package com.evdenor.android;

public class AssistantPresentationActivity extends MyLeaguesActivity {
    @Override
    public boolean showAssistantOnly() {
        return true;
    }
}
