// Stand-in for LargeValueFormatter of MPAndroidChart 2.x: shortens large numbers with a
// suffix and at most one decimal, e.g. 1500 -> "1.5k", 532 -> "532", 2000000 -> "2m".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LargeValueFormatter implements ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        double scaled = Math.abs((double) value);
        int unit = 0;
        // 999.95 and above would round to 1000.0, so it moves to the next unit instead.
        while (scaled >= 999.95 && unit < SUFFIXES.length - 1) {
            scaled /= 1000;
            unit++;
        }
        long tenths = Math.round(scaled * 10);
        String number = tenths % 10 == 0 ? String.valueOf(tenths / 10)
                : (tenths / 10) + "." + (tenths % 10);
        String sign = value < 0 && tenths != 0 ? "-" : "";
        return sign + number + SUFFIXES[unit];
    }
}
