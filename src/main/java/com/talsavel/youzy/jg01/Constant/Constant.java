/*
 * Holds settings shared across the app as mutable statics, plus the fixed texts of the network
 * error page; HttpData checks BASE_URL on every request.
 */
package com.talsavel.youzy.jg01.Constant;

/**
 * App-wide values.
 */
public class Constant {
    /**
     * The candidate's province id, read at each request.
     */
    public static String provinceId = "2";

    //错误页面
    public static final String ERROR_TITLE = "网络出错了";
    public static final String ERROR_CONTEXT = "请检查网络后重试";
    public static final String ERROR_BUTTON = "重新加载";

    /**
     * Base URL of the score-line API. It may change between requests.
     */
    public static String BASE_URL = "http://127.0.0.1:8800/";
}
