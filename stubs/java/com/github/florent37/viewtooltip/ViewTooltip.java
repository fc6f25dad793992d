// Stand-in for ViewTooltip (com.github.florent37:viewtooltip, not served). Besides the library's
// autoHide(boolean, long) it takes autoHide(boolean, int), the form the app calls.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A coloured, rounded text bubble shown beside a view in a popup window, hidden after a delay
 * when auto-hide is on.
 */
public class ViewTooltip {

    public enum ALIGN {START, CENTER, END}

    public enum Position {LEFT, RIGHT, TOP, BOTTOM}

    private final Activity activity;
    private final View anchor;
    private boolean autoHide = true;
    private long duration = 4000L;
    private int corner = 30;
    private int color = Color.parseColor("#1F7C82");
    private ALIGN align = ALIGN.CENTER;
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    private float textSize = 14f;
    private Position position = Position.BOTTOM;
    private CharSequence text = "";

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, int duration) {
        return autoHide(autoHide, (long) duration);
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    public ViewTooltip textSize(int unit, float textSize) {
        this.textSizeUnit = unit;
        this.textSize = textSize;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    /** Shows the bubble; returns the window holding it. */
    public PopupWindow show() {
        TextView bubble = new TextView(activity);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(textSizeUnit, textSize);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                activity.getResources().getDisplayMetrics()));
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        // The bubble is a plain rounded rectangle in this stub, unlike the library's tooltip,
        // which also draws an arrow pointing at the anchor.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        bubble.setBackground(background);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();

        final PopupWindow window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int x;
        int y;
        switch (position) {
            case LEFT:
                x = at[0] - w;
                y = at[1] + alignOffset(anchor.getHeight(), h);
                break;
            case RIGHT:
                x = at[0] + anchor.getWidth();
                y = at[1] + alignOffset(anchor.getHeight(), h);
                break;
            case TOP:
                x = at[0] + alignOffset(anchor.getWidth(), w);
                y = at[1] - h;
                break;
            default:
                x = at[0] + alignOffset(anchor.getWidth(), w);
                y = at[1] + anchor.getHeight();
                break;
        }
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        if (autoHide) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    window.dismiss();
                }
            }, duration);
        }
        return window;
    }

    private int alignOffset(int anchorSize, int bubbleSize) {
        switch (align) {
            case START:
                return 0;
            case END:
                return anchorSize - bubbleSize;
            default:
                return (anchorSize - bubbleSize) / 2;
        }
    }
}
