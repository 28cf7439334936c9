/*
 * Leaf of the province, city and county tree, a name and code pair with setters; ProvinceAdapter
 * never reaches this level and reports the county index as 0.
 */
package com.cyroren.xiaorong.www.home.bean;

/**
 * 区县
 */
public class CountyData {
    private String countyName;
    private String countyCode;

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}
