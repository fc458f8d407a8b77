/*
 * Holds the parameters of a college recommendation query as plain mutable fields with getters and
 * setters, and renders them in two ways. toString chains the values behind the class name, with
 * "A" between them and no field names. toReadableString prints labelled name=value pairs. Both
 * strings list the fields in declaration order, and both cover every field except GroupName.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class GetRecommendCollegeInput {
    private int ProvinceId;//省份ID
    private int Batch;//批次
    private int CourseType;//科类 理科1  文科0
    private int Total;//分数
    private String IntentionProvinces;//意向省份
    private String IntentionMajors;//意向专业
    private String CollegeType;//院校特征 查询参数
    private int Sort;//0 全部专业 1 推荐专业
    /**
     * Held as a String even though the listed levels are numbers, so the level codes travel as
     * text, such as "-1" or "3".
     */
    private String ChooseLevel;//冲稳保 -2中等冲击 -1激进冲 0稳妥 1 保守 3保底
    private int PageIndex;//当前页
    private int PageSize;//数据条数
    private int BusinessType;//终端类型 9 pc
    private String MajorCodeOrName;//只查询某个省份中具有该专业的学校
    /**
     * Has a getter and setter but appears in neither toString nor toReadableString.
     */
    private String GroupName;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public int getBatch() {
        return Batch;
    }

    public void setBatch(int batch) {
        Batch = batch;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getIntentionProvinces() {
        return IntentionProvinces;
    }

    public void setIntentionProvinces(String intentionProvinces) {
        IntentionProvinces = intentionProvinces;
    }

    public String getIntentionMajors() {
        return IntentionMajors;
    }

    public void setIntentionMajors(String intentionMajors) {
        IntentionMajors = intentionMajors;
    }

    public String getCollegeType() {
        return CollegeType;
    }

    public void setCollegeType(String collegeType) {
        CollegeType = collegeType;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getChooseLevel() {
        return ChooseLevel;
    }

    public void setChooseLevel(String chooseLevel) {
        ChooseLevel = chooseLevel;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public String getMajorCodeOrName() {
        return MajorCodeOrName;
    }

    public void setMajorCodeOrName(String majorCodeOrName) {
        MajorCodeOrName = majorCodeOrName;
    }

    @Override
    public String toString() {
        // The first value follows the class name with no separator. ProvinceId 11, Batch 2 and
        // CourseType 1 therefore begin the result as "GetRecommendCollegeInput11A2A1A...". A null
        // String field is written as the text null. Each value's position in the result is fixed
        // by the order of this chain.
        return "GetRecommendCollegeInput" +
                ProvinceId +
                "A" + Batch +
                "A" + CourseType +
                "A" + Total +
                "A" + IntentionProvinces +
                "A" + IntentionMajors +
                "A" + CollegeType +
                "A" + Sort +
                "A" + ChooseLevel +
                "A" + PageIndex +
                "A" + PageSize +
                "A" + BusinessType +
                "A" + MajorCodeOrName;
    }

    public String toReadableString() {
        // String fields are wrapped in single quotes and int fields are not, so a null
        // IntentionMajors prints as IntentionMajors='null'.
        return "GetRecommendCollegeInput{" +
                "ProvinceId=" + ProvinceId +
                ", Batch=" + Batch +
                ", CourseType=" + CourseType +
                ", Total=" + Total +
                ", IntentionProvinces='" + IntentionProvinces + '\'' +
                ", IntentionMajors='" + IntentionMajors + '\'' +
                ", CollegeType='" + CollegeType + '\'' +
                ", Sort=" + Sort +
                ", ChooseLevel='" + ChooseLevel + '\'' +
                ", PageIndex=" + PageIndex +
                ", PageSize=" + PageSize +
                ", BusinessType=" + BusinessType +
                ", MajorCodeOrName='" + MajorCodeOrName + '\'' +
                '}';
    }
}
