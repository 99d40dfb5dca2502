/*
 * Holds three strings for one image captcha, all null until set. The setters store values
 * unchecked, and no method here links the token to the path or URL.
 */
package com.alneza.anchor.bean;

/**
 * 图形验证码的数据结构体
 */
public class CaptchaImageBean {
    private String imageCaptchaPath;
    private String imageCaptchaToken;
    private String imageCaptchaUrl;

    public String getImageCaptchaPath() {
        return imageCaptchaPath;
    }

    public String getImageCaptchaToken() {
        return imageCaptchaToken;
    }

    public String getImageCaptchaUrl() {
        return imageCaptchaUrl;
    }

    public void setImageCaptchaPath(String imageCaptchaPath) {
        this.imageCaptchaPath = imageCaptchaPath;
    }

    public void setImageCaptchaToken(String imageCaptchaToken) {
        this.imageCaptchaToken = imageCaptchaToken;
    }

    public void setImageCaptchaUrl(String imageCaptchaUrl) {
        this.imageCaptchaUrl = imageCaptchaUrl;
    }
}
