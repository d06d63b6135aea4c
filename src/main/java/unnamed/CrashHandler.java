package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Writes noBackupFilesDir/crash/last-crash.txt for an uncaught exception, then hands the
 * exception to the handler that was installed before. Without one, the process ends.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CrashReports.writeCrashReport(this.context, throwable);
        } catch (Throwable ignored) {
            // The report is best effort; the crash itself must still reach the previous handler.
        }
        if (this.previous != null) {
            this.previous.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }
}
