/*
 * Returns a new list on each call, so a caller may change it without affecting what later callers
 * get.
 */
package com.talsavel.youzy.jg01.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed spinner lists.
 */
public class Lists {
    /**
     * 科目: position 0 is arts (course 1), position 1 is sciences (course 0).
     */
    public static List<String> getCourseName() {
        List<String> list = new ArrayList<>();
        list.add("文科");
        list.add("理科");
        return list;
    }
}
