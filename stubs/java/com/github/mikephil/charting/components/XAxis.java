// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): components.XAxis.
package com.github.mikephil.charting.components;

/** The category axis under (or over) the bars. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE}

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
