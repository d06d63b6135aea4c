/*
 * A deferred task that cancels one stream on a multiplexed connection. Modes 0 and 1 send a reset
 * with CANCEL through the writer and then remove the stream from pendingRequests. Any other mode
 * only removes it. Removal always holds the connection's monitor.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StreamCancelTask implements Function0 {
    public final byte mode;
    public final int streamId;
    public final MultiplexedConnection connection;

    /**
     * This constructor always selects mode 0.
     */
    public StreamCancelTask(MultiplexedConnection connection, int streamId, List list, boolean flag) {
        this.mode = 0;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MultiplexedConnection connection = this.connection;
                int streamId = this.streamId;
                // getClass throws NullPointerException when pushHandler is null, so nothing is
                // written or removed in that case.
                connection.pushHandler.getClass();
                try {
                    // keeps the IOException handler valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // If resetStream throws IOException, the error is swallowed and the removal
                    // below is skipped, since both sit in the same try.
                    connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pendingRequests.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MultiplexedConnection connection = this.connection;
                int streamId = this.streamId;
                connection.pushHandler.getClass();
                try {
                    // keeps the IOException handler valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pendingRequests.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
            default: {
                MultiplexedConnection connection = this.connection;
                int streamId = this.streamId;
                // This branch sends nothing to the peer and only forgets the stream locally.
                connection.pushHandler.getClass();
                synchronized (connection) {
                    connection.pendingRequests.remove(streamId);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * mode selects the branch in invoke.
     */
    public StreamCancelTask(MultiplexedConnection connection, int streamId, Object extra, byte mode) {
        this.mode = mode;
        this.connection = connection;
        this.streamId = streamId;
    }
}
