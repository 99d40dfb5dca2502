/*
 * Reads a server text or an epoch text into a Date, then writes that Date in the caller's pattern,
 * using the device's default locale and time zone for both steps.
 */
package datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", local time) turned into display texts. */
object DateUtils {
    /** The display form of a date and time. */
    const val DATE_FORMAT = "yyyy-MM-dd HH:mm"

    /** Tried in order on the server's text; the first that reads it wins. */
    private val INPUT_FORMATS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    /**
     * [time] written in [pattern]. A text of digits alone is read as epoch milliseconds. A null
     * gives ""; a text none of the formats reads comes back as it is.
     */
    @JvmStatic
    fun formatDate(time: String?, pattern: String): String {
        if (time.isNullOrBlank()) return ""
        val text = time.trim()
        val date = text.toLongOrNull()?.let { java.util.Date(it) } ?: INPUT_FORMATS.firstNotNullOfOrNull {
            try {
                // Strict reading makes impossible fields such as hour 25 fail, so the next format
                // is tried.
                SimpleDateFormat(it, Locale.getDefault()).apply { isLenient = false }.parse(text)
            } catch (e: ParseException) {
                null
            }
        } ?: return time
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
