/*
 * Carries one feedback record and its reply through plain getters and setters: title, content,
 * image data and count, creation time, ids, plus reply state, time and text. No method checks or
 * converts a value, so nulls and any numbers pass through unchanged.
 */
package com.alneza.anchor.bean;

import com.alneza.anchor.R;
import com.zt.commonlib.base.BaseApplication;

public class FeedBackBean {

    /**
     * Fields have package access, so code in this package can read or write them without going
     * through the setters.
     */
    String content;
    String createTime;
    Long id;
    Integer imageSize;
    String images;
    Integer replyState;
    String replyTime;
    String title;
    Long userId;

    /**
     * Set from a string resource each time an object is constructed, so construction needs
     * BaseApplication.getInstance() to be reachable; a later setReplyContent call, or any
     * assignment after construction, replaces this default.
     */
    String replyContent= BaseApplication.getInstance().getString(R.string.text_toast_feed_back_reply);

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getImageSize() {
        return imageSize;
    }

    public String getImages() {
        return images;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public Integer getReplyState() {
        return replyState;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getTitle() {
        return title;
    }

    public Long getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageSize(Integer imageSize) {
        this.imageSize = imageSize;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyState(Integer replyState) {
        this.replyState = replyState;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
