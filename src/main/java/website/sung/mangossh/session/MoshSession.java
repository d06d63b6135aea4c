/*
 * Wraps a child process, known by its pid, together with its terminal descriptor and streams, and
 * tears it all down once. The shared closed flag lets only the first call to close or shutdownWith
 * do any work. shutdownWith first asks a caller-supplied writer to send the exit sequence, then
 * passes whether it was delivered to a daemon thread. releaseResources runs a fixed list of tasks,
 * reporting each failure and moving on.
 */
package website.sung.mangossh.session;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsReporter;
import unnamed.ChannelFactory;
import unnamed.CleanupTask;
import unnamed.ResultUtils;
import unnamed.ShutdownRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoshSession implements Closeable {
    public final ParcelFileDescriptor descriptor;
    public final int pid;
    public final InputStream input;
    public final OutputStream output;
    public final AtomicBoolean closed;

    // Ctrl+^ followed by '.'.
    public static final byte[] EXIT_SEQUENCE = {0x1E, 0x2E};

    public MoshSession(ParcelFileDescriptor pfd, int pid, InputStream input, OutputStream output) {
        this.descriptor = pfd;
        this.pid = pid;
        this.input = input;
        this.output = output;
        this.closed = new AtomicBoolean(false);
    }

    public final Integer exitCode() {
        Integer rc = MoshPtyNative.INSTANCE.waitForExit(pid);
        // A negative result from waitForExit means no exit code, so -1 becomes null while 0 stays
        // 0.
        return rc >= 0 ? rc : null;
    }

    @Override
    public final void close() {
        // compareAndSet lets only one caller flip false to true, so a repeated or racing close
        // returns without releasing twice.
        if (!closed.compareAndSet(false, true)) return;
        releaseResources();
    }

    public final void shutdownWith(Function1 writePreparedSequence) {
        if (!closed.compareAndSet(false, true)) {
            return;
        }

        Object writeResult;
        try {
            // The writer gets EXIT_SEQUENCE and returns whether it was written; anything it throws
            // is caught and kept as a failure.
            writeResult = (Boolean) writePreparedSequence.invoke(EXIT_SEQUENCE);
        } catch (Throwable error) {
            writeResult = new Result.Failure(error);
        }
        // A failed or missing write counts as not delivered.
        boolean exitSequenceDelivered = writeResult instanceof Boolean && (Boolean) writeResult;
        Thread waiter = new Thread(
                new ShutdownRunnable(exitSequenceDelivered, MoshSession.this),
                "MangoSSH-MoshShutdown"
        );
        // As a daemon thread, the waiter does not keep the process alive.
        waiter.setDaemon(true);

        Object startResult;
        try {
            waiter.start();
            startResult = Unit.INSTANCE;
        } catch (Throwable error) {
            startResult = new Result.Failure(error);
        }
        // Without the shutdown thread, release everything right away.
        if (ResultUtils.exceptionOrNull(startResult) != null) {
            releaseResources();
        }
    }

    public final void releaseResources() {
        // Tasks run in the listed order, and a failing task does not stop the ones after it.
        for (Function0 task : (List<Function0>) ChannelFactory.listOf(new Function0[]{
                new TeardownTask(this, (byte) 2),
                new CleanupTask(this, (byte) 0),
                new CleanupTask(this, (byte) 1),
                new CleanupTask(this, (byte) 2),
        })) {
            try {
                task.invoke();
            } catch (Throwable error) {
                try {
                    reportTeardownFailure(error);
                } catch (Throwable ignored) {
                    // Reporting must never prevent remaining OS handles from closing.
                }
            }
        }
    }

    public static void reportTeardownFailure(Throwable error) {
        AnalyticsReporter.logError(AnalyticsEvent.SESSION_TEARDOWN_FAILED, error);
    }
}
