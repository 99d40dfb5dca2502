/*
 * Builds the query string appended to H5 page addresses from the stored userId and sessionId, the
 * app version name and the current language, plus fixed device, app type, institution and platform
 * fields, exposed through one shared instance.
 */
package com.alneza.anchor.network.url;

import com.blankj.utilcode.util.AppUtils;

import helper.LangHelper;

import prefs.PrefsHelper;

public final class CommonUrl {
    public static final CommonUrl INSTANCE = new CommonUrl();

    private CommonUrl() {}

    private final String buildH5QueryParams() {
        // Preferences are read on every call, so the string follows the current login rather than
        // a cached one.
        long userId = PrefsHelper.getLong("userId");
        String sessionId = PrefsHelper.getString("sessionId");
        String version = AppUtils.getAppVersionName();
        String lang = LangHelper.getLanguage();

        return "?userId=" + userId + "&sessionId=" + sessionId
                + "&pfDevice=Android&pfAppVersion=" + version
                + "&pfAppType=3003&oemInstitutionNo=290880&pfLang=" + lang;
    }

    public final String getH5_END_URL() {
        return buildH5QueryParams();
    }
}
