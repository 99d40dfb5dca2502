/*
 * Groups the numeric work states into fixed read-only sets that callers test membership against.
 * Each accessor returns the same set on every call, and @JvmStatic lets Java call them directly on
 * the object's class.
 */
package app.ffmpeg

/**
 * The server's work states (`workResultStatus`) in groups, for figures, videos and cloned voices
 * alike: a work is being made, is done, has failed, or waits for its payment.
 */
object WorkStatusConfig {
    private val PROCESSING = setOf(100, 101)
    private val COMPLETED = setOf(200, 300)
    private val FAILED = setOf(199, 196)
    private val PENDING = setOf(80)

    @JvmStatic
    fun processingStatuses(): Set<Int> = PROCESSING

    @JvmStatic
    fun completedStatuses(): Set<Int> = COMPLETED

    @JvmStatic
    fun failedStatuses(): Set<Int> = FAILED

    /** Awaiting payment. */
    @JvmStatic
    fun pending(): Set<Int> = PENDING
}
