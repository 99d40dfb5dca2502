/*
 * Formats amounts as plain two-decimal strings; BigDecimal.valueOf starts from the double's
 * shortest decimal text, so 2.675 becomes 2.68.
 */
package util

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormat {
    /** An amount with two decimals, rounded half up: 12.5 gives "12.50". */
    @JvmStatic
    fun format(amount: Double): String =
        BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
