/*
 * Shared uploader, reached through get, that starts each batch as a coroutine on the main
 * dispatcher. Within a batch it uploads images strictly one after another, in the given order, and
 * collects their URLs.
 */
package com.alneza.anchor.network

import com.alneza.anchor.network.api.CommonApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Uploads local pictures to the upload host, one after another. */
class UploadFileManager private constructor() {

    /**
     * Because of SupervisorJob, a batch that fails does not cancel the scope, so later calls still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Uploads [paths] in order. After each one [onProgress] hears (done, total); when all are up
     * [onSuccess] gets their URLs in the same order. The first failure stops the rest and goes to
     * [onError]. Every callback runs on the main thread.
     */
    fun uploadSequential(
        paths: List<String>,
        onSuccess: (List<String>) -> Unit,
        onError: (Throwable?) -> Unit,
        onProgress: (Int, Int) -> Unit
    ) {
        scope.launch {
            // The capacity is the number of paths, and urls.size doubles as the done count passed
            // to onProgress.
            val urls = ArrayList<String>(paths.size)
            try {
                for (path in paths) {
                    urls.add(CommonApi.uploadImage(path).url)
                    onProgress(urls.size, paths.size)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled and is not reported
                // to onError.
                throw e
            } catch (e: Throwable) {
                onError(e)
                // Returning here keeps onSuccess from running after an error, so each batch that
                // is not cancelled calls exactly one of the two.
                return@launch
            }
            // An empty paths list reaches this line at once, with no progress calls and an empty
            // URL list.
            onSuccess(urls)
        }
    }

    companion object {
        /**
         * lazy creates the instance on the first call to get, and every later call returns that
         * same object.
         */
        private val instance by lazy { UploadFileManager() }

        fun get(): UploadFileManager = instance
    }
}
