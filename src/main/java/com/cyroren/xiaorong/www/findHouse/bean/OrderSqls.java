/*
 * Pairs a sort option's display name with its orderSql string value.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

/**
 * 排序方式
 */
public class OrderSqls {
    private String name;
    private String orderSql;

    public String getName() {
        return name;
    }

    public String getOrderSql() {
        return orderSql;
    }
}
