/*
 * Holds a single name field, shown as the row text by SeachAdapter and its subclass.
 */
package com.cyroren.xiaorong.www.home.bean;

/**
 * 搜索联想词
 */
public class SearchBean {
    private String name;

    public String getName() {
        return name;
    }
}
