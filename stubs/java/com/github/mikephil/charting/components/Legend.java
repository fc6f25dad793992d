// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): components.Legend.
package com.github.mikephil.charting.components;

/** The chart's legend; the app only turns it off. */
public class Legend extends ComponentBase {
}
