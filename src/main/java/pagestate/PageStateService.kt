/*
 * Tracks which full-page state covers a page and toggles its content view to match.
 */
package pagestate

import android.view.View

/**
 * Switches a page between its content and a full-page state (LoadSir's LoadService, in small):
 * while a state shows, the content is hidden.
 */
class PageStateService<T>(val target: T, private val content: View) {

    /** The state shown, or null while the content shows. */
    var currentState: Class<out PageState>? = null
        private set

    fun showState(state: Class<out PageState>) {
        currentState = state
        // INVISIBLE hides the content but keeps its space in the layout.
        content.visibility = View.INVISIBLE
    }

    fun showContent() {
        currentState = null
        content.visibility = View.VISIBLE
    }
}
