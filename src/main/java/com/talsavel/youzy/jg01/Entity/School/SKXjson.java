/*
 * Response element of the control-line request. Each element carries both the arts and the
 * sciences line, and the tests expect the 省控线 chart line to change with both course and batch.
 */
package com.talsavel.youzy.jg01.Entity.School;

/**
 * One provincial control line (省控线) for a year and batch. A score of 0 means none.
 */
public class SKXjson {
    private int Year;//年份
    private int Batch;//批次
    private int ArtsScore;//文科
    private int SciencesScore;//理科

    public int getYear() {
        return Year;
    }

    public int getBatch() {
        return Batch;
    }

    public int getArtsScore() {
        return ArtsScore;
    }

    public int getSciencesScore() {
        return SciencesScore;
    }
}
