/*
 * Keeps the paid flag as process-wide static state; the score-line tests expect blur masks while
 * it is false and none once setJurisdiction(true) runs before the screen opens.
 */
package com.talsavel.youzy.jg01.Util;

/**
 * 用户工具类
 */
public class UserUtil {

    /**
     * 用户是否已付费，默认未付费。登录与支付未实现，应用内没有地方把它设为已付费。
     */
    private static boolean jurisdiction = false;

    private UserUtil() {
    }

    /**
     * 是否有权限（已付费）
     * @return true 已付费
     */
    public static boolean isJurisdiction() {
        return jurisdiction;
    }

    /**
     * Exists only so that a test can set the paid state itself; nothing in the app calls it.
     * @param paid true 已付费
     */
    public static void setJurisdiction(boolean paid) {
        jurisdiction = paid;
    }
}
