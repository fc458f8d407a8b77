// Stand-in for ILineDataSet of MPAndroidChart 2.x: what a chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * MPAndroidChart's interface declares many more methods.
 */
public interface ILineDataSet {
    String getLabel();

    int getEntryCount();
}
