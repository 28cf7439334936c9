/*
 * Lists selectable banks in the bank_item layout, using each entry's bankDesc as the row text
 * while the bankCode stays off screen.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.content.Context;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.TextRowAdapter;
import com.cyroren.xiaorong.www.home.bean.BankBean;

import java.util.List;

/**
 * 可选的银行
 */
public class BankAdapter extends TextRowAdapter<BankBean.BankCodeListBean> {

    public BankAdapter(List<BankBean.BankCodeListBean> datas, Context context) {
        super(datas, context, R.layout.bank_item);
    }

    @Override
    protected CharSequence text(BankBean.BankCodeListBean item) {
        return item.getBankDesc();
    }
}
