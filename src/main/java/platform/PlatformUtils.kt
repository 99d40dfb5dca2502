/*
 * Holds the fixed platform code that login requests send.
 */
package platform

object PlatformUtils {
    /** The platform code the login calls send as usePl: 1, the mobile app. */
    fun usePl(): Int = 1
}
