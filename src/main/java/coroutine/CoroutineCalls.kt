/*
 * Each helper suspends the caller and runs its block on the named dispatcher. The caller then
 * resumes on its own dispatcher with the block's result, and an exception thrown in the block
 * reaches the caller.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CoroutineCalls {
    /** Runs block on the IO dispatcher and hands back its result. */
    suspend fun <T> onBackground(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.IO, block)

    /** Runs block on the main thread and hands back its result. */
    suspend fun <T> onMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)
}
