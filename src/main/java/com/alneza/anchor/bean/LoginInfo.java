/*
 * Plain holder for a long id and a session string. id is 0 and sessionId is null until their
 * setters run.
 */
package com.alneza.anchor.bean;

/**
 * 登录信息
 */
public final class LoginInfo {
    private long id;
    private String sessionId;

    public final long getId() {
        return id;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
