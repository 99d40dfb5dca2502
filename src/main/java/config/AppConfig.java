/*
 * Holds constants only, and the private constructor keeps it from being instantiated.
 */
package config;

/** Fixed facts about this app build that requests send along. */
public final class AppConfig {
    /** The platform name sent as pfDevice. */
    public static final String deviceType = "Android";

    private AppConfig() {}
}
