/*
 * Pins both string forms of GetRecommendCollegeInput. The compact form is the class name followed
 * by each field value joined with 'A', with unset fields as null. Neither form contains the group
 * name.
 */
package com.talsavel.youzy.jg01.Entity.Body;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetRecommendCollegeInputTest {

    @Test
    public void toStringFormsLeaveOutGroupName() {
        GetRecommendCollegeInput input = new GetRecommendCollegeInput();
        input.setProvinceId(1);
        input.setBatch(2);
        input.setCourseType(1);
        input.setTotal(560);
        input.setIntentionProvinces("11,12");
        input.setSort(1);
        input.setChooseLevel("-1");
        input.setPageIndex(1);
        input.setPageSize(20);
        input.setBusinessType(9);
        input.setGroupName("A组");

        // Thirteen values appear in field order: 1, 2, 1, 560, 11,12, null, null, 1, -1, 1, 20, 9,
        // null; the last has no trailing separator.
        assertEquals("GetRecommendCollegeInput1A2A1A560A11,12AnullAnullA1A-1A1A20A9Anull", input.toString());
        assertEquals("GetRecommendCollegeInput{ProvinceId=1, Batch=2, CourseType=1, Total=560,"
                + " IntentionProvinces='11,12', IntentionMajors='null', CollegeType='null', Sort=1,"
                + " ChooseLevel='-1', PageIndex=1, PageSize=20, BusinessType=9, MajorCodeOrName='null'}",
                input.toReadableString());
    }
}
