/*
 * Response element of the college batch request. HttpData's score and major requests take a batch
 * and a ucode, matching the Batch and UCode fields here. The college score request takes batch as
 * a String and the major request takes it as an int.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

/**
 * Batches and enrolment codes of one college in one province. Field names match the JSON keys,
 * so Gson fills them by name.
 */
public class CollegeBathsAndUCodes {
    private List<CSPBathsBean> CSPBaths;//批次
    private List<CollegeUCodesBean> CollegeUCodes;//招生代码

    public List<CSPBathsBean> getCSPBaths() {
        return CSPBaths;
    }

    public List<CollegeUCodesBean> getCollegeUCodes() {
        return CollegeUCodes;
    }

    public static class CSPBathsBean {
        private int Batch;//批次id
        private String BatchName;//批次名

        public int getBatch() {
            return Batch;
        }

        public String getBatchName() {
            return BatchName;
        }
    }

    public static class CollegeUCodesBean {
        private String CollegeName;//学校名
        private String UCode;//招生代码

        public String getCollegeName() {
            return CollegeName;
        }

        public String getUCode() {
            return UCode;
        }
    }
}
