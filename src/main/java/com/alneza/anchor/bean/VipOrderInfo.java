/*
 * Holds one order's number, status, title, count, unit price and total as nullable boxed fields
 * with plain accessors; nothing here computes or checks one field from another.
 */
package com.alneza.anchor.bean;


public class VipOrderInfo {
    private String orderNumber;
    private Integer orderStatus;
    private String orderTitle;
    private Integer productCount;
    /**
     * totalMoney is stored on its own rather than derived, so it need not equal productPrice times
     * productCount; both prices are Double and null until set, so unboxing either one before it is
     * set throws NullPointerException.
     */
    private Double productPrice;
    private Double totalMoney;

    public String getOrderNumber() {
        return orderNumber;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }


}
