package pagestate

/** A full-page state that a page shows instead of its content (LoadSir's Callback, in small). */
sealed class PageState

/** The page is loading. */
class LoadingState : PageState()

/** The page is open and waiting for its data. */
class OpenPageState : PageState()

/** The page's work is over. */
class FinishPageState : PageState()
