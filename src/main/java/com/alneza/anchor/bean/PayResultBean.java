/*
 * Holds a single tranOrderId string that the getter returns as last set, and null before that.
 */
package com.alneza.anchor.bean;

/**
 * 订单转交易结果
 */
public final class PayResultBean {
    private String tranOrderId;

    public final String getTranOrderId() {
        return tranOrderId;
    }

    public final void setTranOrderId(String tranOrderId) {
        this.tranOrderId = tranOrderId;
    }
}
