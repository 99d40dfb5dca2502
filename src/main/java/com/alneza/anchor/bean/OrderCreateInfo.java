/*
 * Carries one order's buyer id, trade number, product subject and image, status, paid amount and
 * several time stamps through plain getters and setters, with no checks or conversion.
 */
package com.alneza.anchor.bean;

public class OrderCreateInfo {

    /**
     * Every field is a boxed type or a String left null until set, so getters return null for
     * anything never assigned.
     */
    private Long buyerUserId;
    /**
     * Times are kept as the strings given; nothing here parses or compares them.
     */
    private String createTime;
    private String finishTime;
    private String handleTime;
    /**
     * Auto-unboxing a null Integer into an int throws NullPointerException, so callers who read
     * the status into a primitive need a null check first.
     */
    private Integer orderStatus;
    /**
     * Held as a Double, so the same null rule applies on unboxing, and the amount carries binary
     * floating-point precision.
     */
    private Double payMoney;
    private String payTime;
    private String productImage;
    private String productSubject;
    private String tradeNo;

    public Long getBuyerUserId() {
        return buyerUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductSubject() {
        return productSubject;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setBuyerUserId(Long buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductSubject(String productSubject) {
        this.productSubject = productSubject;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
