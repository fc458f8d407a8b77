/*
 * Response element of the college score request; SchoolScoreLineTableAdapter shows its year,
 * highest and lowest score as one table row, with 0 shown as a dash.
 */
package com.talsavel.youzy.jg01.Entity.School;

/**
 * A college's score line for one year and batch. A score of 0 means no score.
 */
public class SchoolYxfsxDto {
    private int Year;//年份
    private int Batch;//批次
    private int MaxScore;//最高分
    private int MinScore;//最低分

    public int getYear() {
        return Year;
    }

    public int getBatch() {
        return Batch;
    }

    public int getMaxScore() {
        return MaxScore;
    }

    public int getMinScore() {
        return MinScore;
    }
}
