/*
 * Maps a day count to a period label; 366 also reads as a year and 31 as a month.
 */
package format

object DayCountFormat {
    /** A period of days as its label: 365 gives "年", 180 "半年", 90 "季", 30 "月", 7 "周", 1 "天", others "N天". */
    @JvmStatic
    fun format(dayCount: Int): String = when (dayCount) {
        365, 366 -> "年"
        180 -> "半年"
        90 -> "季"
        30, 31 -> "月"
        7 -> "周"
        1 -> "天"
        else -> "${dayCount}天"
    }
}
