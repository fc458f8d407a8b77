// Stand-in for XAxis of MPAndroidChart 2.x (only the members the score-line screen calls).
// Its settings only affect rendering, which the stand-in chart does not do.
package com.github.mikephil.charting.components;

public class XAxis {
    /**
     * MPAndroidChart also offers TOP, BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
