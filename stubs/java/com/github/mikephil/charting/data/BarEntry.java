// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): data.BarEntry.
package com.github.mikephil.charting.data;

/** One bar: its x slot and its height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
