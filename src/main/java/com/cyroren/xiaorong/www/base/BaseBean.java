/*
 * Outer shape of every server reply: a success flag and a list of codes, each pairing a code with
 * a readable message. getResult here always returns null; OutCalss overrides it with a typed
 * result.
 */
package com.cyroren.xiaorong.www.base;

import java.util.List;

/**
 * 接口返回的外层数据：是否成功、错误码列表；result 由 {@link OutCalss} 带上
 */
public class BaseBean {
    private boolean success;
    private List<ResultCodeListBean> resultCodeList;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultCodeListBean> getResultCodeList() {
        return resultCodeList;
    }

    public Object getResult() {
        return null;
    }

    public static class ResultCodeListBean {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
