// Stand-in for ViewPortHandler of MPAndroidChart 2.x. The stand-in chart draws no data, so there
// is no view port to describe; the class only exists for ValueFormatter's signature.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
