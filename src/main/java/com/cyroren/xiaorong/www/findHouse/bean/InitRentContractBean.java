/*
 * Wraps one long contract id, which reads 0 when never assigned.
 */
package com.cyroren.xiaorong.www.findHouse.bean;

/**
 * 生成的租房合同
 */
public class InitRentContractBean {
    private long contractId;

    public long getContractId() {
        return contractId;
    }
}
