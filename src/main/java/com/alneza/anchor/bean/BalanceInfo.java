/*
 * Plain holder for a balance and its owner's id, both primitives that read 0 until set; the final
 * class cannot be subclassed.
 */
package com.alneza.anchor.bean;

/**
 * 用户金额信息
 */
public final class BalanceInfo {
    private double balanceAmount;
    private long userId;

    public final double getBalanceAmount() {
        return balanceAmount;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
