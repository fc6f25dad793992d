// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): components.YAxis.
package com.github.mikephil.charting.components;

/** A value axis, left or right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
