package com.evdenor.android;

/**
 * The manual draft assistant for a league (extra "draftKey"): the simulator board where the user
 * crosses out the players taken in the real draft instead of drafting them.
 */
public class CrossOutActivity extends SimulatorActivity {

    @Override
    public boolean allowsCrossOut() {
        return true;
    }

    @Override
    public boolean allowsDrafting() {
        return false;
    }
}
