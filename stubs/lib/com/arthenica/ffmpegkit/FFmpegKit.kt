// A stand-in for FFmpegKit (FFmpegKit, FFmpegSession, ReturnCode and callbacks), written for this app, not the library's code.
package com.arthenica.ffmpegkit

import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.Executors

/**
 * Runs ffmpeg commands by handing them to the machine's /usr/bin/ffmpeg. A command string is split
 * into arguments at spaces, except inside single or double quotes (the quotes are dropped).
 */
object FFmpegKit {
    private val executor = Executors.newCachedThreadPool { Thread(it, "ffmpeg-session").apply { isDaemon = true } }

    /** Runs the command and returns when ffmpeg has finished. */
    @JvmStatic
    fun execute(command: String): FFmpegSession = FFmpegSession(parseArguments(command), null, null, null).also { it.run() }

    @JvmStatic
    fun executeAsync(command: String, completeCallback: FFmpegSessionCompleteCallback?) =
        executeAsync(command, completeCallback, null, null)

    /** Starts the command on a worker thread; the callbacks are called on that thread. */
    @JvmStatic
    fun executeAsync(
        command: String,
        completeCallback: FFmpegSessionCompleteCallback?,
        logCallback: LogCallback?,
        statisticsCallback: StatisticsCallback?,
    ): FFmpegSession = executeWithArgumentsAsync(parseArguments(command).toTypedArray(), completeCallback, logCallback, statisticsCallback)

    /** As executeAsync, with the arguments given one by one (none is split at spaces). */
    @JvmStatic
    fun executeWithArgumentsAsync(
        arguments: Array<String>,
        completeCallback: FFmpegSessionCompleteCallback?,
        logCallback: LogCallback?,
        statisticsCallback: StatisticsCallback?,
    ): FFmpegSession = FFmpegSession(arguments.toList(), completeCallback, logCallback, statisticsCallback)
        .also { executor.execute(it::run) }

    private fun parseArguments(command: String): List<String> {
        val args = mutableListOf<String>()
        val current = StringBuilder()
        var inArg = false
        var quote: Char? = null
        for (c in command) {
            when {
                quote != null -> if (c == quote) quote = null else current.append(c)
                c == '"' || c == '\'' -> { quote = c; inArg = true }
                c.isWhitespace() -> if (inArg) { args += current.toString(); current.setLength(0); inArg = false }
                else -> { current.append(c); inArg = true }
            }
        }
        if (inArg) args += current.toString()
        return args
    }
}

/** One ffmpeg run: everything it printed, and its return code once it has ended. */
class FFmpegSession internal constructor(
    private val arguments: List<String>,
    private val completeCallback: FFmpegSessionCompleteCallback?,
    private val logCallback: LogCallback?,
    private val statisticsCallback: StatisticsCallback?,
) {
    private val buffer = StringBuilder()

    /** null while running, or when ffmpeg could not be started (see failStackTrace). */
    @Volatile
    var returnCode: ReturnCode? = null
        private set

    @Volatile
    var failStackTrace: String? = null
        private set

    /** Everything ffmpeg printed so far, one line each. */
    val output: String get() = synchronized(buffer) { buffer.toString() }

    val allLogsAsString: String get() = output

    internal fun run() {
        try {
            // -nostdin: there is no terminal, so ffmpeg must never wait for an answer on stdin
            val process = ProcessBuilder(listOf("/usr/bin/ffmpeg", "-nostdin") + arguments).redirectErrorStream(true).start()
            process.inputStream.reader().use { reader ->
                val line = StringBuilder()
                while (true) {
                    val c = reader.read()
                    if (c == -1 || c == '\n'.code || c == '\r'.code) { // progress lines end with \r
                        onLine(line.toString())
                        line.setLength(0)
                        if (c == -1) break
                    } else line.append(c.toChar())
                }
            }
            returnCode = ReturnCode(process.waitFor())
        } catch (e: Exception) {
            failStackTrace = StringWriter().also { e.printStackTrace(PrintWriter(it)) }.toString()
        }
        completeCallback?.apply(this)
    }

    private fun onLine(line: String) {
        if (line.isEmpty()) return
        synchronized(buffer) { buffer.append(line).append('\n') }
        // This Log carries only the line, whereas FFmpegKit's Log also gives the session id and
        // log level.
        logCallback?.apply(Log(line))
        if (statisticsCallback == null || !(line.startsWith("frame=") || line.startsWith("size="))) return
        val m = TIME.find(line) ?: return
        val (sign, h, min, s) = m.destructured
        val ms = ((h.toLong() * 60 + min.toLong()) * 60 + s.toDouble()) * 1000
        // Only the time is filled in, and it is parsed from printed lines. FFmpegKit's Statistics
        // comes from the library itself and also reports frame number, fps, size, bitrate and
        // speed.
        statisticsCallback.apply(Statistics(if (sign.isEmpty()) ms else -ms))
    }

    private companion object {
        val TIME = Regex("""time=\s*(-?)(\d+):(\d+):(\d+(?:\.\d+)?)""")
    }
}

/** The exit code of an ffmpeg run: 0 is success, 255 a cancel (ffmpeg's exit on a signal). */
class ReturnCode(val value: Int) {
    override fun toString() = value.toString()

    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255

        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?) = returnCode?.value == SUCCESS

        @JvmStatic
        fun isCancel(returnCode: ReturnCode?) = returnCode?.value == CANCEL
    }
}

/** One line ffmpeg printed. */
class Log internal constructor(val message: String)

/** A progress report of a run: the output position reached, in milliseconds. */
class Statistics internal constructor(val time: Double)

/** Called on the session's worker thread when a run ends. */
fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

/** Called on the session's worker thread with each line ffmpeg prints. */
fun interface LogCallback {
    fun apply(log: Log)
}

/** Called on the session's worker thread with each progress line ffmpeg prints. */
fun interface StatisticsCallback {
    fun apply(statistics: Statistics)
}
