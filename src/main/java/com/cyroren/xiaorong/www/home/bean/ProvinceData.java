/*
 * Root of the province, city and county tree that ProvinceAdapter renders: provinceName labels a
 * group and cityList supplies its children. A null cityList is allowed and shows as a province
 * with no cities, and that adapter never reads provinceCode.
 */
package com.cyroren.xiaorong.www.home.bean;

import java.util.List;

/**
 * 省份及其城市
 */
public class ProvinceData {
    private String provinceName;
    private String provinceCode;
    private List<CityData> cityList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public List<CityData> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityData> cityList) {
        this.cityList = cityList;
    }
}
