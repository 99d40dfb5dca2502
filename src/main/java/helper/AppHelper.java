/*
 * Gives static access to the installed app's version name through the utility library's AppUtils.
 */
package helper;

import com.blankj.utilcode.util.AppUtils;

public final class AppHelper {
    private AppHelper() {}

    /** The versionName of the installed app, e.g. "1.0.0". */
    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
