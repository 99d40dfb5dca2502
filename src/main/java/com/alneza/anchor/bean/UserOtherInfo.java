/*
 * Carries three fields about how another user relates to this one, read and written only through
 * plain accessors; all three start null, and the setters assign without notifying BaseObservable
 * listeners.
 */
package com.alneza.anchor.bean;

import androidx.databinding.BaseObservable;

public class UserOtherInfo extends BaseObservable {
    private Long otherUserId;
    private Integer isAttention;
    private Integer isDoLike;

    public Integer getIsAttention() {
        return isAttention;
    }

    public Integer getIsDoLike() {
        return isDoLike;
    }

    public Long getOtherUserId() {
        return otherUserId;
    }

    public void setIsAttention(Integer isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsDoLike(Integer isDoLike) {
        this.isDoLike = isDoLike;
    }

    public void setOtherUserId(Long otherUserId) {
        this.otherUserId = otherUserId;
    }

}
