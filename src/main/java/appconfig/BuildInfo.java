/*
 * Compile-time constants giving the application id and marking a release build with debug off.
 */
package appconfig;

public final class BuildInfo {
   public static final String applicationId = "com.zt.commonlib";

   public static final boolean debug = false;

   public static final String buildType = "release";

}
