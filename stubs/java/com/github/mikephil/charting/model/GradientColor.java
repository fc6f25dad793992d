// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): model.GradientColor.
package com.github.mikephil.charting.model;

/** A vertical gradient from a start colour (bottom) to an end colour (top). */
public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
