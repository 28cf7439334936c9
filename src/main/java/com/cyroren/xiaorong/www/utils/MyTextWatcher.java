package com.cyroren.xiaorong.www.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需覆写 afterTextChanged 的 TextWatcher
 */
public class MyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
