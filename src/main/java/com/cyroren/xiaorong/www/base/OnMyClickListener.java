/*
 * Click callback that reports only the clicked row's position; the list adapters use it.
 */
package com.cyroren.xiaorong.www.base;

public interface OnMyClickListener {
    void click(int position);
}
