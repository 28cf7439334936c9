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

    public static class RegionListBeanX {
        private String regionName;
        private String code;
        private List<RegionListBean> regionList;

        public String getRegionName() {
            return regionName;
        }

        public String getCode() {
            return code;
        }

        public List<RegionListBean> getRegionList() {
            return regionList;
        }
    }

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

    public static class DecorateTypeListBean {
        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
