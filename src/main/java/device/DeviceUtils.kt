/*
 * Wraps the utility library's Android ID lookup under the name used at login.
 */
package device

import com.blankj.utilcode.util.DeviceUtils as UtilDeviceUtils

object DeviceUtils {
    /** The id of this device sent at login: its Android ID ("" when the device has none). */
    fun getDeviceCode(): String = UtilDeviceUtils.getAndroidID()
}
