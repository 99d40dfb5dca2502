/*
 * Describes one watermark tag by type, content, name, link and highlight flag, with plain
 * accessors and two constructors.
 */
package com.alneza.anchor.bean;

public class WaterMarkInfoBean {
    private Integer isHighLight;
    private String tagContent;
    private String tagName;
    private Integer tagType;
    private String tagUrl;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public WaterMarkInfoBean() {
    }

    /**
     * Sets only tagType and tagContent; tagName, tagUrl and isHighLight stay null until their
     * setters run.
     */
    public WaterMarkInfoBean(Integer tagType, String tagContent) {
        this.tagType = tagType;
        this.tagContent = tagContent;
    }

    public Integer getIsHighLight() {
        return this.isHighLight;
    }

    public String getTagContent() {
        return this.tagContent;
    }

    public String getTagName() {
        return this.tagName;
    }

    /**
     * Boxed, so it returns null on an object built with the no-argument constructor and not yet
     * given setTagType.
     */
    public Integer getTagType() {
        return this.tagType;
    }

    public String getTagUrl() {
        return this.tagUrl;
    }

    public void setIsHighLight(Integer isHighLight) {
        this.isHighLight = isHighLight;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(Integer tagType) {
        this.tagType = tagType;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }
}
