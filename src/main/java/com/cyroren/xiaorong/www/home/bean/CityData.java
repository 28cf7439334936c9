/*
 * Mutable city node in the province, city and county tree, carrying a name, a code and its
 * counties in countyList. ProvinceAdapter reads only cityName. setCountyList stores the given list
 * object itself, so later changes to that list show through.
 */
package com.cyroren.xiaorong.www.home.bean;

import java.util.List;

/**
 * 城市及其区县
 */
public class CityData {
    private String cityName;
    private String cityCode;
    private List<CountyData> countyList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<CountyData> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<CountyData> countyList) {
        this.countyList = countyList;
    }
}
