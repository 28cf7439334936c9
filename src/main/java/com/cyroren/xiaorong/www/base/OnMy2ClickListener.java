/*
 * Click callback that reports a row position together with an extra int tag.
 */
package com.cyroren.xiaorong.www.base;

public interface OnMy2ClickListener {
    void clickDouble(int position, int tag);
}
