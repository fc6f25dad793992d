// Stand-in for android-simple-tooltip (com.github.douglasjunior:android-simple-tooltip, not
// served): SimpleTooltip and its Builder.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble beside an anchor view, in a popup window that a touch anywhere dismisses. Without
 * a transparent overlay the screen behind it is dimmed.
 */
public class SimpleTooltip {

    private final Context context;
    private final View anchorView;
    private final CharSequence text;
    private final int gravity;
    private final boolean transparentOverlay;
    private PopupWindow window;

    private SimpleTooltip(Builder builder) {
        this.context = builder.context;
        this.anchorView = builder.anchorView;
        this.text = builder.text;
        this.gravity = builder.gravity;
        this.transparentOverlay = builder.transparentOverlay;
    }

    public void show() {
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        // The bubble is a plain TextView with no arrow, whereas the library's tooltip draws an
        // arrow pointing at the anchor by default.
        TextView bubble = new TextView(context);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#3F51B5"));
        background.setCornerRadius(pad);
        bubble.setBackground(background);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();

        window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int[] at = new int[2];
        anchorView.getLocationInWindow(at);
        int x = at[0] + (anchorView.getWidth() - w) / 2;
        int y;
        if (gravity == Gravity.TOP) {
            y = at[1] - h;
        } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            x = at[0] - w;
            y = at[1] + (anchorView.getHeight() - h) / 2;
        } else if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
            x = at[0] + anchorView.getWidth();
            y = at[1] + (anchorView.getHeight() - h) / 2;
        } else {
            // Any gravity not matched above, Gravity.CENTER included, puts the bubble below the
            // anchor here; the library centres the tooltip over the anchor for Gravity.CENTER.
            y = at[1] + anchorView.getHeight();
        }
        window.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        if (!transparentOverlay) {
            View root = anchorView.getRootView();
            // The dimming darkens the whole root view through its foreground, with no cut-out,
            // unlike the library's overlay view, which leaves a highlighted shape around the
            // anchor.
            root.setForeground(new ColorDrawable(0x66000000));
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    anchorView.getRootView().setForeground(null);
                }
            });
        }
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            if (context == null) {
                throw new IllegalArgumentException("Context not specified.");
            }
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
