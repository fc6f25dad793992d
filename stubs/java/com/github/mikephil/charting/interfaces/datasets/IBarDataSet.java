// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

/** A set of bars drawn with one gradient. */
public interface IBarDataSet {
    List<BarEntry> getEntries();

    String getLabel();

    GradientColor getGradientColor();

    boolean isDrawValuesEnabled();
}
