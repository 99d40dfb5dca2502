/*
 * Span helpers for plain text matches. occurrences finds every non-overlapping match, addClickSpan
 * and addColorSpan put a span on each match, and makeLinkClickable lets the click spans receive
 * taps.
 */
package spannable

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/** The start of every occurrence of target in this text (none for an empty target). */
private fun CharSequence.occurrences(target: String): List<Int> {
    if (target.isEmpty()) return emptyList()
    val starts = ArrayList<Int>()
    var index = indexOf(target)
    while (index >= 0) {
        starts.add(index)
        // The search resumes after the match, so "aa" in "aaaa" gives starts 0 and 2, never 1.
        index = indexOf(target, index + target.length)
    }
    return starts
}

/** Makes every occurrence of target tappable; a span object holds one range, so each gets its own. */
fun Spannable.addClickSpan(target: String, span: ClickableSpan) {
    occurrences(target).forEachIndexed { i, start ->
        val each = if (i == 0) span else object : ClickableSpan() {
            override fun onClick(widget: View) = span.onClick(widget)
            override fun updateDrawState(ds: TextPaint) = span.updateDrawState(ds)
        }
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
        setSpan(each, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Colours every occurrence of target. */
fun Spannable.addColorSpan(target: String, @ColorInt color: Int) {
    occurrences(target).forEach { start ->
        setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Lets the click spans of this view's text receive taps. */
fun TextView.makeLinkClickable() {
    // Without this movement method the TextView never passes taps to its ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
}
