/*
 * Carries one int flag with no setter, so it reads 0 unless assigned reflectively.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

/**
 * 收藏状态：1 已收藏，0 未收藏
 */
public class CollectionBean {
    private int favorite;

    public int getFavorite() {
        return favorite;
    }
}
