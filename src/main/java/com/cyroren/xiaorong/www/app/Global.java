/*
 * Mutable static state read and written across screens; the city name and code start at a fixed
 * default city, and both boolean flags start false.
 */
package com.cyroren.xiaorong.www.app;

/**
 * 全局的城市、跳转等状态
 */
public class Global {
    public static String CITY = "北京市";
    public static String CITYCODE = "110100";
    /** 回到首页时打开的 tab：1 首页，2 找房 */
    public static int GO_MAIN;
    public static String TELEPHONE = "400-000-0000";
    /** 整租 "1" / 合租 "2" */
    public static String TYPE1 = "";
    public static boolean isShowHeadRefresh;
    public static boolean refreshRegion;
}
