/*
 * Answers from the expiry text alone and keeps no state, so null, blank and unreadable texts all
 * count as not active.
 */
package common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Whether a membership is still running, read from its expiry time as the server sends it
 * (kbExpireTime, "yyyy-MM-dd HH:mm:ss" local time). Screens that ask "is the member active"
 * call this one check.
 */
object VipExpireChecker {
    private const val EXPIRE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** True when [expireTime] is a readable time still in the future; empty or unreadable is false. */
    @JvmStatic
    fun isVipValid(expireTime: String?): Boolean {
        if (expireTime.isNullOrBlank()) return false
        val expire = try {
            // Makes a new strict formatter on each call because SimpleDateFormat is not
            // thread-safe. Strict reading rejects fields out of range, such as month 13.
            SimpleDateFormat(EXPIRE_FORMAT, Locale.getDefault()).apply { isLenient = false }.parse(expireTime.trim())
        } catch (e: ParseException) {
            null
        } ?: return false
        // The expiry must be strictly later than now, so one expiring this very millisecond
        // already counts as over.
        return expire.time > System.currentTimeMillis()
    }
}
