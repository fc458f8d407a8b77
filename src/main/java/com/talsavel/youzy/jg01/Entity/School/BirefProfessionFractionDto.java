/*
 * Data holder for one major row of the minimum-score response. It has only getters, so Gson fills
 * the fields by their names, and SchoolMajorFsxAdapter reads entries 0 to 2 of MinScoreModel as
 * its three score columns.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

/**
 * One major with its minimum score per year, years in ascending order.
 */
public class BirefProfessionFractionDto {
    private String ProfessionName;//专业名
    private List<MinScoreModelBean> MinScoreModel;//历年最低分

    public String getProfessionName() {
        return ProfessionName;
    }

    public List<MinScoreModelBean> getMinScoreModel() {
        return MinScoreModel;
    }

    public static class MinScoreModelBean {
        private int Year;//年份
        private int MinScore;//最低分 0 表示无

        public int getYear() {
            return Year;
        }

        public int getMinScore() {
            return MinScore;
        }
    }
}
