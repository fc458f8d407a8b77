// Stand-in for ColorTemplate of MPAndroidChart 2.x: a palette for chart lines (colours of our
// own choosing: red, blue, green, purple, orange).
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            0xFFE57373, 0xFF42A5F5, 0xFF66BB6A, 0xFF9575CD, 0xFFFFA726
    };
}
