package unnamed

import java.io.Closeable

/** The guard of one transfer or remote file operation: its timeout, cancellation and the streams it closes. */
typealias TransferController = TimeoutGuard

/** False once the transfer was stopped; throws once it timed out. */
fun TimeoutGuard.shouldContinue(): Boolean = isAlive()

fun TimeoutGuard.checkActive(): Boolean = isAlive()

/** Stops closing [closeable] with the guard, leaving it open. */
fun TimeoutGuard.unregister(closeable: Closeable) {
    synchronized(lock) {
        openCloseables.remove(closeable)
    }
}
