/*
 * Holds one audio sample's id, URL, path, demo audio, text and a pass result with its reason, all
 * through plain getters and setters.
 */
package com.alneza.anchor.bean;

public class SoundCloneStyleBean {
    private Integer audioId;
    private String audioUrl;
    /**
     * audioPath and reason start as "" while audioUrl, demoAudio and text start as null, so only
     * the first two are non-null before a setter runs.
     */
    private String audioPath="";
    private String demoAudio;
    private String text;
    private String reason="";
    /**
     * Two separate pass values exist, a boolean read by isPass() and an Integer read by
     * getIsPass(); setting one leaves the other unchanged.
     */
    private boolean pass=false;
    private Integer isPass=0;

    public Integer getAudioId() {
        return audioId;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDemoAudio() {
        return demoAudio;
    }

    public Integer getIsPass() {
        return isPass;
    }

    public String getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    public boolean isPass() {
        return pass;
    }

    public void setAudioId(Integer audioId) {
        this.audioId = audioId;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDemoAudio(String demoAudio) {
        this.demoAudio = demoAudio;
    }

    public void setIsPass(Integer isPass) {
        this.isPass = isPass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setText(String text) {
        this.text = text;
    }
}
