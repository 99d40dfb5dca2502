// Stand-in for the rxhttp library (not the library's code): the coroutine and RxJava ways of running an RxHttp request.
package rxhttp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.*
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.ContinuationInterceptor

/** A request not yet sent; await() sends it and suspends until its result. */
interface IAwait<T> {
    suspend fun await(): T
}

/** await() sends the request on Dispatchers.IO (cancelling the coroutine interrupts it) and parses with parser. */
fun <T> RxHttp.toAwait(parser: Parser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = runInterruptible(Dispatchers.IO) { execute(parser) }
}

/** Like await(), but any failure other than cancellation gives null. */
suspend fun <T> IAwait<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}

/** Each subscription sends the request again, on Schedulers.io(); results are emitted on that thread. */
fun <T> RxHttp.toObservable(parser: Parser<T>): Observable<T> =
    Observable.fromCallable { execute(parser) }.subscribeOn(Schedulers.io())

/**
 * Downloads to destPath and returns destPath. append = true resumes an existing file with a Range
 * request (written from the start if the server ignores the range). progress, if given, is called on
 * the caller's dispatcher each time the whole percent changes, and the download waits for it
 * (capacity is accepted and unused). A failed download that did not append deletes the file.
 */
fun RxHttp.toDownload(
    destPath: String,
    append: Boolean = false,
    capacity: Int = 1,
    progress: (suspend (Progress) -> Unit)? = null,
): IAwait<String> = object : IAwait<String> {
    override suspend fun await(): String {
        val caller = currentCoroutineContext()[ContinuationInterceptor] ?: Dispatchers.Unconfined
        return withContext(Dispatchers.IO) {
            val file = File(destPath)
            val offset = if (append && file.isFile) file.length() else 0L
            var request = buildRequest()
            if (offset > 0) request = request.newBuilder().header("Range", "bytes=$offset-").build()
            try {
                RxHttpPlugins.getOkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw HttpStatusCodeException(response)
                    val body = response.body!!
                    val resume = offset > 0 && response.code == 206
                    var done = if (resume) offset else 0L
                    val total = if (body.contentLength() < 0) -1L else done + body.contentLength()
                    var lastPercent = Int.MIN_VALUE
                    file.absoluteFile.parentFile?.mkdirs()
                    FileOutputStream(file, resume).use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            ensureActive()
                            val p = Progress(done, total)
                            if (progress != null && p.progress != lastPercent) {
                                lastPercent = p.progress
                                withContext(caller) { progress(p) }
                            }
                        }
                    }
                }
                destPath
            } catch (e: Throwable) {
                if (!append) file.delete()
                throw e
            }
        }
    }
}
