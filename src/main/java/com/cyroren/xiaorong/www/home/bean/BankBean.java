/*
 * Holds the bank list whose entries pair a display description with a bankCode; nothing here
 * assigns the field, so getBankCodeList can return null.
 */
package com.cyroren.xiaorong.www.home.bean;

import java.util.List;

/**
 * 银行列表
 */
public class BankBean {
    private List<BankCodeListBean> bankCodeList;

    public List<BankCodeListBean> getBankCodeList() {
        return bankCodeList;
    }

    public static class BankCodeListBean {
        private String bankDesc;
        private String bankCode;

        public String getBankDesc() {
            return bankDesc;
        }

        public String getBankCode() {
            return bankCode;
        }
    }
}
