/*
 * Generic reply whose getResult returns the typed result field in place of BaseBean's null.
 */
package com.cyroren.xiaorong.www.base;

/**
 * 带 result 的返回数据
 */
public class OutCalss<T> extends BaseBean {
    private T result;

    @Override
    public T getResult() {
        return result;
    }
}
