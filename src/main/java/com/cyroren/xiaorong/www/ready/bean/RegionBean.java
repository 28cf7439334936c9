package com.cyroren.xiaorong.www.ready.bean;

import java.util.List;

/**
 * 城市的区域街道、房屋类型、装修类型
 */
public class RegionBean {
    private List<RegionListBeanX> regionList;
    private List<HourseTypeListBean> hourseTypeList;
    private List<DecorateTypeListBean> decorateTypeList;

    public List<RegionListBeanX> getRegionList() {
        return regionList;
    }

    public List<HourseTypeListBean> getHourseTypeList() {
        return hourseTypeList;
    }

    public List<DecorateTypeListBean> getDecorateTypeList() {
        return decorateTypeList;
    }

    /** 区县，带它的街道 */
    public static class RegionListBeanX extends RegionListBean {
        private List<RegionListBean> regionList;

        public List<RegionListBean> getRegionList() {
            return regionList;
        }
    }

    /** 街道 */
    public static class RegionListBean {
        private String regionName;
        private String code;

        public String getRegionName() {
            return regionName;
        }

        public String getCode() {
            return code;
        }
    }

    public static class HourseTypeListBean {
        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }

    public static class DecorateTypeListBean extends HourseTypeListBean {
    }
}
