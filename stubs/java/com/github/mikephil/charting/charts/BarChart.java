// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): charts.BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

/**
 * A bar chart drawn simply: each entry a bar filled with its set's gradient, the left axis's limit
 * lines (dashed, with their labels), the x labels from the x axis's formatter and the bar values
 * when the set asks for them. The y range is the left axis's minimum and maximum where set, else
 * 0 to the tallest bar.
 */
public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawBarShadow;
    private boolean touchEnabled = true;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private boolean fitBars;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** The chart neither scrolls nor zooms, so there is no pinch zoom to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // Unlike the library, nothing draws the legend, the description, the right axis (nor its
        // limit lines), grid lines or axis lines, whatever their switches say.
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + sp(12);
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? sp(xAxis.getTextSize()) * 1.8f : 0f;
        float bottom = getHeight() - getPaddingBottom() - labelSpace;
        if (right <= left || bottom <= top) {
            return;
        }
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
        // Without a set bound the library fits each end to the data with added space; here the
        // range runs from 0, or the set minimum, up to the tallest bar, and is at least 1 unit
        // high.
        float yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : Math.max(data.getYMax(), yMin + 1f);
        float barWidth = data.getBarWidth();
        // Without fitBars the library's x range ends exactly at the first and last x, cutting the
        // edge bars in half; here it always pads half a slot.
        float xMin = data.getXMin() - (fitBars ? barWidth / 2f : 0.5f);
        float xMax = data.getXMax() + (fitBars ? barWidth / 2f : 0.5f);
        float xScale = (right - left) / Math.max(xMax - xMin, 1e-3f);
        float yScale = (bottom - top) / Math.max(yMax - yMin, 1e-3f);

        if (drawGridBackground) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, left, right, bottom, yMin, yScale);
        }
        int valueCount = 0;
        for (IBarDataSet set : data.getDataSets()) {
            valueCount += set.getEntries().size();
        }
        for (IBarDataSet set : data.getDataSets()) {
            GradientColor gradient = set.getGradientColor();
            for (BarEntry entry : set.getEntries()) {
                float x0 = left + (entry.getX() - barWidth / 2f - xMin) * xScale;
                float x1 = left + (entry.getX() + barWidth / 2f - xMin) * xScale;
                float yValue = Math.max(yMin, Math.min(yMax, entry.getY()));
                float y0 = bottom - (yValue - yMin) * yScale;
                if (drawBarShadow) {
                    paint.setShader(null);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0x1F000000);
                    canvas.drawRect(x0, top, x1, bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(new LinearGradient(0, bottom, 0, y0,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                canvas.drawRect(x0, y0, x1, bottom, paint);
                paint.setShader(null);
                // The library shows values only when the entry count is below this maximum, and it
                // takes the set's own formatter, colour and size; here the count may equal the
                // maximum, and the left axis's text settings are used.
                if (set.isDrawValuesEnabled() && valueCount <= maxVisibleValueCount) {
                    paint.setColor(axisLeft.getTextColor());
                    paint.setTextSize(sp(axisLeft.getTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float ty = drawValueAboveBar ? y0 - dp(3) : y0 + paint.getTextSize();
                    canvas.drawText(String.valueOf(entry.getY()), (x0 + x1) / 2f, ty, paint);
                }
            }
        }
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, left, right, bottom, yMin, yScale);
        }
        if (labelSpace > 0) {
            ValueFormatter formatter = xAxis.getValueFormatter();
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(sp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // The library spaces x labels by label count and granularity and follows the axis
            // position; here a label goes under each whole x.
            for (int i = Math.round(data.getXMin()); i <= Math.round(data.getXMax()); i++) {
                String label = formatter != null ? formatter.getAxisLabel(i, xAxis) : String.valueOf(i);
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, left + (i - xMin) * xScale, bottom + labelSpace * 0.75f, paint);
                }
            }
        }
    }

    private void drawLimitLines(Canvas canvas, float left, float right, float bottom,
                                float yMin, float yScale) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = bottom - (line.getLimit() - yMin) * yScale;
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            float[] dash = line.getDashIntervals();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(dash, line.getDashPhase()));
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                paint.setTextSize(sp(line.getTextSize()));
                LimitLine.LimitLabelPosition pos = line.getLabelPosition();
                boolean atLeft = pos == LimitLine.LimitLabelPosition.LEFT_TOP
                        || pos == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean onTop = pos == LimitLine.LimitLabelPosition.LEFT_TOP
                        || pos == LimitLine.LimitLabelPosition.RIGHT_TOP;
                paint.setTextAlign(atLeft ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float ty = onTop ? y - dp(4) : y + paint.getTextSize();
                canvas.drawText(label, atLeft ? left + dp(4) : right - dp(4), ty, paint);
            }
        }
    }
}
