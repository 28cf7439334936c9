/*
 * Holds the opened-city list, where each entry's regionName labels a CityIndexAdapter cell; no
 * code here assigns the fields, so unset values read null.
 */
package com.cyroren.xiaorong.www.home.bean;

import java.util.List;

/**
 * 开通的城市
 */
public class CityBean {
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        private String regionName;
        private String code;

        public String getRegionName() {
            return regionName;
        }

        public String getCode() {
            return code;
        }
    }
}
