/*
 * Holds a single payInfo string, which is null until setPayInfo runs.
 */
package com.alneza.anchor.bean;

/**
 * 支付宝支付参数
 */
public final class PayAliBean {
    private String payInfo;

    public final String getPayInfo() {
        return payInfo;
    }

    public final void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
