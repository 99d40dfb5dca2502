/*
 * Holds configuration strings and two long ids, each with a getter and setter, and builds
 * language-tagged forms of the privacy and service protocol URLs. Every string field starts as ""
 * and its setter rejects null, so values that come through the setters keep the getters non-null.
 * getPrivacyProtocolUrl and getServiceProtocolUrl pass the stored URL through appendLanguageParam
 * at call time and leave the stored fields untouched.
 */
package com.alneza.anchor.bean;

import kotlin.text.StringsKt;

import helper.LangHelper;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OemConfigBean {
    @NonNull
    private static final String LANGUAGE_PARAM = "pfLang";

    @NonNull
    public static final OemConfigBean.Companion Companion = new OemConfigBean.Companion(null);
    /**
     * These primitive long ids start at 0, so an unset value reads as 0 rather than null, and
     * their setters accept any long.
     */
    private long oemInstitutionNo;
    private long parentAgenterUserId;
    @NonNull
    private String kbMasterWebUrl = "";
    @NonNull
    private String kbPcWinDownloadUrl = "";
    @NonNull
    private String kbAndroidDownloadUrl = "";
    @NonNull
    private String kbAndroidPackName = "";
    @NonNull
    private String kbAppAboutUsUrl = "";
    @NonNull
    private String kbAppLogo = "";
    @NonNull
    private String kbAppName = "";
    @NonNull
    private String kbAppShopPrivacyProtocolName = "";
    /**
     * getKbAppShopPrivacyProtocolUrl reads this raw, and getPrivacyProtocolUrl reads it with the
     * language appended; if the field is left as "", the second returns "?pfLang=" followed by the
     * language, for example "?pfLang=en".
     */
    @NonNull
    private String kbAppShopPrivacyProtocolUrl = "";
    @NonNull
    private String kbAppShopServiceProtocolName = "";
    @NonNull
    private String kbAppShopServiceProtocolUrl = "";

    /**
     * LangHelper.getLanguage() is read again on every call, so the result follows the current
     * language instead of a value cached here. The separator is "&pfLang=" when url already holds
     * "?", and "?pfLang=" otherwise. For url "page" and
     * language "en", the two forms are "page&pfLang=en" and "page?pfLang=en".
     */
    private final String appendLanguageParam(String url) {
        String language = LangHelper.getLanguage();
        // The false argument makes the match case-sensitive, which does not matter for "?". A "?"
        // anywhere in the string selects the "&" form, so "a?b" with "en" gives "a?b&pfLang=en".
        return StringsKt.contains(url, "?", false) ? url + "&pfLang=" + language : url + "?pfLang=" + language;
    }

    @NonNull
    public final String getKbAndroidDownloadUrl() {
        return this.kbAndroidDownloadUrl;
    }

    @NonNull
    public final String getKbAndroidPackName() {
        return this.kbAndroidPackName;
    }

    @NonNull
    public final String getKbAppAboutUsUrl() {
        return this.kbAppAboutUsUrl;
    }

    @NonNull
    public final String getKbAppLogo() {
        return this.kbAppLogo;
    }

    @NonNull
    public final String getKbAppName() {
        return this.kbAppName;
    }

    @NonNull
    public final String getKbAppShopPrivacyProtocolName() {
        return this.kbAppShopPrivacyProtocolName;
    }

    @NonNull
    public final String getKbAppShopPrivacyProtocolUrl() {
        return this.kbAppShopPrivacyProtocolUrl;
    }

    @NonNull
    public final String getKbAppShopServiceProtocolName() {
        return this.kbAppShopServiceProtocolName;
    }

    @NonNull
    public final String getKbAppShopServiceProtocolUrl() {
        return this.kbAppShopServiceProtocolUrl;
    }

    @NonNull
    public final String getKbMasterWebUrl() {
        return this.kbMasterWebUrl;
    }

    @NonNull
    public final String getKbPcWinDownloadUrl() {
        return this.kbPcWinDownloadUrl;
    }

    public final long getOemInstitutionNo() {
        return this.oemInstitutionNo;
    }

    public final long getParentAgenterUserId() {
        return this.parentAgenterUserId;
    }

    @NonNull
    public final String getPrivacyProtocolUrl() {
        // The stored field is never altered, so repeated calls do not stack parameters: two calls
        // on "page" with "en" both return "page?pfLang=en".
        return this.appendLanguageParam(this.kbAppShopPrivacyProtocolUrl);
    }

    @NonNull
    public final String getServiceProtocolUrl() {
        // Follows the same path as getPrivacyProtocolUrl but reads kbAppShopServiceProtocolUrl, so
        // both URLs follow the same parameter and separator rules.
        return this.appendLanguageParam(this.kbAppShopServiceProtocolUrl);
    }

    public final void setKbAndroidDownloadUrl(@NonNull String kbAndroidDownloadUrl) {
        // Every Kb setter runs this check first; on null it throws before assigning, so the field
        // keeps its previous value.
        Intrinsics.checkNotNullParameter(kbAndroidDownloadUrl, "<set-?>");
        this.kbAndroidDownloadUrl = kbAndroidDownloadUrl;
    }

    public final void setKbAndroidPackName(@NonNull String kbAndroidPackName) {
        Intrinsics.checkNotNullParameter(kbAndroidPackName, "<set-?>");
        this.kbAndroidPackName = kbAndroidPackName;
    }

    public final void setKbAppAboutUsUrl(@NonNull String kbAppAboutUsUrl) {
        Intrinsics.checkNotNullParameter(kbAppAboutUsUrl, "<set-?>");
        this.kbAppAboutUsUrl = kbAppAboutUsUrl;
    }

    public final void setKbAppLogo(@NonNull String kbAppLogo) {
        Intrinsics.checkNotNullParameter(kbAppLogo, "<set-?>");
        this.kbAppLogo = kbAppLogo;
    }

    public final void setKbAppName(@NonNull String kbAppName) {
        Intrinsics.checkNotNullParameter(kbAppName, "<set-?>");
        this.kbAppName = kbAppName;
    }

    public final void setKbAppShopPrivacyProtocolName(@NonNull String kbAppShopPrivacyProtocolName) {
        Intrinsics.checkNotNullParameter(kbAppShopPrivacyProtocolName, "<set-?>");
        this.kbAppShopPrivacyProtocolName = kbAppShopPrivacyProtocolName;
    }

    public final void setKbAppShopPrivacyProtocolUrl(@NonNull String kbAppShopPrivacyProtocolUrl) {
        Intrinsics.checkNotNullParameter(kbAppShopPrivacyProtocolUrl, "<set-?>");
        this.kbAppShopPrivacyProtocolUrl = kbAppShopPrivacyProtocolUrl;
    }

    public final void setKbAppShopServiceProtocolName(@NonNull String kbAppShopServiceProtocolName) {
        Intrinsics.checkNotNullParameter(kbAppShopServiceProtocolName, "<set-?>");
        this.kbAppShopServiceProtocolName = kbAppShopServiceProtocolName;
    }

    public final void setKbAppShopServiceProtocolUrl(@NonNull String kbAppShopServiceProtocolUrl) {
        Intrinsics.checkNotNullParameter(kbAppShopServiceProtocolUrl, "<set-?>");
        this.kbAppShopServiceProtocolUrl = kbAppShopServiceProtocolUrl;
    }

    public final void setKbMasterWebUrl(@NonNull String kbMasterWebUrl) {
        Intrinsics.checkNotNullParameter(kbMasterWebUrl, "<set-?>");
        this.kbMasterWebUrl = kbMasterWebUrl;
    }

    public final void setKbPcWinDownloadUrl(@NonNull String kbPcWinDownloadUrl) {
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
         * The marker argument is ignored; this constructor only lets the field initializer above
         * reach the private no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
