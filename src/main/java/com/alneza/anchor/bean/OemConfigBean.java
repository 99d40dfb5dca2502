package com.alneza.anchor.bean;

import kotlin.text.StringsKt;

import helper.LangHelper;

import pn.d_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Institution branding and link settings. Every String field starts as "" and both long fields
 * start at 0 until their setters run.
 */
public final class OemConfigBean {
    @d_2
    private static final String LANGUAGE_PARAM = "pfLang";

    @d_2
    public static final OemConfigBean.Companion Companion = new OemConfigBean.Companion(null);
    private long oemInstitutionNo;
    private long parentAgenterUserId;
    @d_2
    private String kbMasterWebUrl = "";
    @d_2
    private String kbPcWinDownloadUrl = "";
    @d_2
    private String kbAndroidDownloadUrl = "";
    @d_2
    private String kbAndroidPackName = "";
    @d_2
    private String kbAppAboutUsUrl = "";
    @d_2
    private String kbAppLogo = "";
    @d_2
    private String kbAppName = "";
    @d_2
    private String kbAppShopPrivacyProtocolName = "";
    @d_2
    private String kbAppShopPrivacyProtocolUrl = "";
    @d_2
    private String kbAppShopServiceProtocolName = "";
    @d_2
    private String kbAppShopServiceProtocolUrl = "";

    /**
     * LangHelper.getLanguage() is read again on every call, so the result follows the current
     * language instead of a value cached here. The separator depends on the q0_2.f3 test of url
     * against "?": "&pfLang=" when that test passes, "?pfLang=" otherwise. For url "page" and
     * language "en", the two forms are "page&pfLang=en" and "page?pfLang=en".
     */
    private final String appendLanguageParam(String url) {
        String language = LangHelper.getLanguage();
        return StringsKt.contains(url, "?", false) ? url + "&pfLang=" + language : url + "?pfLang=" + language;
    }

    @d_2
    public final String getKbAndroidDownloadUrl() {
        return this.kbAndroidDownloadUrl;
    }

    @d_2
    public final String getKbAndroidPackName() {
        return this.kbAndroidPackName;
    }

    @d_2
    public final String getKbAppAboutUsUrl() {
        return this.kbAppAboutUsUrl;
    }

    @d_2
    public final String getKbAppLogo() {
        return this.kbAppLogo;
    }

    @d_2
    public final String getKbAppName() {
        return this.kbAppName;
    }

    @d_2
    public final String getKbAppShopPrivacyProtocolName() {
        return this.kbAppShopPrivacyProtocolName;
    }

    @d_2
    public final String getKbAppShopPrivacyProtocolUrl() {
        return this.kbAppShopPrivacyProtocolUrl;
    }

    @d_2
    public final String getKbAppShopServiceProtocolName() {
        return this.kbAppShopServiceProtocolName;
    }

    @d_2
    public final String getKbAppShopServiceProtocolUrl() {
        return this.kbAppShopServiceProtocolUrl;
    }

    @d_2
    public final String getKbMasterWebUrl() {
        return this.kbMasterWebUrl;
    }

    @d_2
    public final String getKbPcWinDownloadUrl() {
        return this.kbPcWinDownloadUrl;
    }

    public final long getOemInstitutionNo() {
        return this.oemInstitutionNo;
    }

    public final long getParentAgenterUserId() {
        return this.parentAgenterUserId;
    }

    /**
     * Even while the field is still "", this returns a separator plus the language parameter,
     * never an empty string. To test whether a URL was configured, use the raw getter.
     */
    @d_2
    public final String getPrivacyProtocolUrl() {
        return this.appendLanguageParam(this.kbAppShopPrivacyProtocolUrl);
    }

    /**
     * Same as getPrivacyProtocolUrl, but built from kbAppShopServiceProtocolUrl.
     */
    @d_2
    public final String getServiceProtocolUrl() {
        return this.appendLanguageParam(this.kbAppShopServiceProtocolUrl);
    }

    public final void setKbAndroidDownloadUrl(@d_2 String kbAndroidDownloadUrl) {
        Intrinsics.checkNotNullParameter(kbAndroidDownloadUrl, "<set-?>");
        this.kbAndroidDownloadUrl = kbAndroidDownloadUrl;
    }

    public final void setKbAndroidPackName(@d_2 String kbAndroidPackName) {
        Intrinsics.checkNotNullParameter(kbAndroidPackName, "<set-?>");
        this.kbAndroidPackName = kbAndroidPackName;
    }

    public final void setKbAppAboutUsUrl(@d_2 String kbAppAboutUsUrl) {
        Intrinsics.checkNotNullParameter(kbAppAboutUsUrl, "<set-?>");
        this.kbAppAboutUsUrl = kbAppAboutUsUrl;
    }

    public final void setKbAppLogo(@d_2 String kbAppLogo) {
        Intrinsics.checkNotNullParameter(kbAppLogo, "<set-?>");
        this.kbAppLogo = kbAppLogo;
    }

    public final void setKbAppName(@d_2 String kbAppName) {
        Intrinsics.checkNotNullParameter(kbAppName, "<set-?>");
        this.kbAppName = kbAppName;
    }

    public final void setKbAppShopPrivacyProtocolName(@d_2 String kbAppShopPrivacyProtocolName) {
        Intrinsics.checkNotNullParameter(kbAppShopPrivacyProtocolName, "<set-?>");
        this.kbAppShopPrivacyProtocolName = kbAppShopPrivacyProtocolName;
    }

    public final void setKbAppShopPrivacyProtocolUrl(@d_2 String kbAppShopPrivacyProtocolUrl) {
        Intrinsics.checkNotNullParameter(kbAppShopPrivacyProtocolUrl, "<set-?>");
        this.kbAppShopPrivacyProtocolUrl = kbAppShopPrivacyProtocolUrl;
    }

    public final void setKbAppShopServiceProtocolName(@d_2 String kbAppShopServiceProtocolName) {
        Intrinsics.checkNotNullParameter(kbAppShopServiceProtocolName, "<set-?>");
        this.kbAppShopServiceProtocolName = kbAppShopServiceProtocolName;
    }

    public final void setKbAppShopServiceProtocolUrl(@d_2 String kbAppShopServiceProtocolUrl) {
        Intrinsics.checkNotNullParameter(kbAppShopServiceProtocolUrl, "<set-?>");
        this.kbAppShopServiceProtocolUrl = kbAppShopServiceProtocolUrl;
    }

    public final void setKbMasterWebUrl(@d_2 String kbMasterWebUrl) {
        Intrinsics.checkNotNullParameter(kbMasterWebUrl, "<set-?>");
        this.kbMasterWebUrl = kbMasterWebUrl;
    }

    public final void setKbPcWinDownloadUrl(@d_2 String kbPcWinDownloadUrl) {
        Intrinsics.checkNotNullParameter(kbPcWinDownloadUrl, "<set-?>");
        this.kbPcWinDownloadUrl = kbPcWinDownloadUrl;
    }

    public final void setOemInstitutionNo(long oemInstitutionNo) {
        this.oemInstitutionNo = oemInstitutionNo;
    }

    public final void setParentAgenterUserId(long parentAgenterUserId) {
        this.parentAgenterUserId = parentAgenterUserId;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored and the call only forwards to the private constructor. The
         * Companion field above is built through this constructor with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
