// Stand-in for YAxis of MPAndroidChart 2.x (only the members the score-line screen calls).
// It keeps the axis range; the other settings only affect rendering and are ignored.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxis {
    private float axisMaximum;
    private float axisMinimum;

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGridLineWidth(float width) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    /**
     * Returns 0 until set; MPAndroidChart otherwise derives the range from the chart data.
     */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
