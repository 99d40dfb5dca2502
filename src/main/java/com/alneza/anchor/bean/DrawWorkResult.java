package com.alneza.anchor.bean;

/**
 * Fields are package-private, so code in com.alneza.anchor.bean can read and write them without the
 * accessors. All three start null.
 */
public class DrawWorkResult {
    String createTime;
    Long drawWorkId;
    String watermarkSecurityCode;

    public String getCreateTime() {
        return createTime;
    }

    public Long getDrawWorkId() {
        return drawWorkId;
    }

    public String getWatermarkSecurityCode() {
        return watermarkSecurityCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawWorkId(Long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    public void setWatermarkSecurityCode(String watermarkSecurityCode) {
        this.watermarkSecurityCode = watermarkSecurityCode;
    }
}
