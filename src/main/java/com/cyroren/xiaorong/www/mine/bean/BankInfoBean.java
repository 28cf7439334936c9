/*
 * Holds the user's bound cards, each with a numeric id, a bank code, a branch name and a masked
 * card number. Only the mask is kept, so no full card number is stored here, and no field has a
 * setter.
 */
package com.cyroren.xiaorong.www.mine.bean;

import java.util.List;

/**
 * 已绑定的银行卡
 */
public class BankInfoBean {
    private List<BankCardListBean> bankCardList;

    public List<BankCardListBean> getBankCardList() {
        return bankCardList;
    }

    public static class BankCardListBean {
        private long id;
        private String bankCode;
        private String branchName;
        private String cardNumberMask;

        public long getId() {
            return id;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCardNumberMask() {
            return cardNumberMask;
        }
    }
}
