// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): components.Description.
package com.github.mikephil.charting.components;

/** The chart's description text (off here unless enabled; the app turns it off). */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
