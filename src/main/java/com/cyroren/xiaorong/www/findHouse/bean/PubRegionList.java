/*
 * Describes one region by name, code and regionType; with getters only, every field stays null
 * unless assigned reflectively.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

/**
 * 区域
 */
public class PubRegionList {
    private String regionName;
    private String code;
    private String regionType;

    public String getRegionName() {
        return regionName;
    }

    public String getCode() {
        return code;
    }

    public String getRegionType() {
        return regionType;
    }
}
