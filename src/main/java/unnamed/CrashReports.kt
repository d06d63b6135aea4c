package unnamed

import android.content.Context
import android.util.Log
import java.io.File

/**
 * The crash report: the uncaught-exception handler writes it, the About screen shows and deletes it.
 */
object CrashReports {
    private const val CRASH_REPORT_FILE = "last-crash.txt"
    private const val MAX_STACK_FRAMES = 40

    @JvmStatic
    fun writeCrashReport(context: Context, throwable: Throwable) {
        // The report is kept under noBackupFilesDir, which Android excludes from backups, at
        // crash/last-crash.txt.
        val cacheDir = File(context.applicationContext.noBackupFilesDir, "crash")
        val reportFile = File(cacheDir, CRASH_REPORT_FILE)
        val parentDir = reportFile.parentFile
        if (parentDir != null && (parentDir.isDirectory || parentDir.mkdirs())) {
            // Write failures are caught and logged, so reporting a crash does not throw from
            // here.
            runCatching { reportFile.writeText(buildCrashReport(throwable, System.currentTimeMillis())) }
                .onSuccess { Log.i("MangoSSH", "crash_report.written") }
                .onFailure { AnalyticsReporter.logError(AnalyticsEvent.CRASH_REPORT_FAILED, it) }
            return
        }
        // Reached only when the directory is missing and cannot be created; logged without a
        // cause.
        AnalyticsReporter.logError(AnalyticsEvent.CRASH_REPORT_FAILED, null)
    }

    /**
     * At most 8 throwables of the cause chain are written, each with at most 40 frames; only
     * class names and frames appear, never messages.
     */
    @JvmStatic
    fun buildCrashReport(throwable: Throwable?, timestampMillis: Long): String =
        buildString {
            append("MangoSSH crash report\n")
            append("at=").append(timestampMillis).append('\n')
            var current = throwable
            var depth = 0
            while (current != null && depth < 8) {
                append(
                    when (depth) {
                        0 -> "\nthrown: "
                        else -> "\ncaused by: "
                    }
                )
                append(current::class.java.name)
                append('\n')
                val stackTrace = current.stackTrace
                // With 55 frames, the first 40 are written followed by "... 15 more".
                val frames = if (MAX_STACK_FRAMES >= stackTrace.size) {
                    stackTrace.asList()
                } else {
                    stackTrace.copyOfRange(0, MAX_STACK_FRAMES).asList()
                }
                frames.forEach { frame ->
                    append("    at ")
                    append(frame.className)
                    append('.')
                    append(frame.methodName)
                    append('(')
                    append(frame.fileName ?: "unknown")
                    append(':')
                    append(frame.lineNumber)
                    append(")\n")
                }
                if (current.stackTrace.size > MAX_STACK_FRAMES) {
                    append("    ... ")
                    append(current.stackTrace.size - MAX_STACK_FRAMES)
                    append(" more\n")
                }
                val cause = current.cause
                // A throwable that is its own cause ends the chain; longer cycles are cut by
                // the depth limit.
                current = if (cause === current) null else cause
                depth++
            }
        }
}
