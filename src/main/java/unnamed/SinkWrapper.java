/*
 * Forwards writes and flushes to the buffered sink of the owner's channel until the wrapper is
 * closed. Closing flushes once, detaches the timeout and sets the owner's state to 3.
 */
package unnamed;

public final class SinkWrapper implements ByteSink {
    public boolean closed;
    public final ConnectionState owner;
    public final TimeoutHolder timeout;

    public SinkWrapper(ConnectionState owner) {
        this.owner = owner;
        this.timeout = new TimeoutHolder(((BufferedOutput) owner.channel.sink).sink.timeout());
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
        if (!this.closed) {
            // Rejects a byteCount outside 0..source.size before any bytes move.
            Bounds.checkRange(source.size, 0L, byteCount);
            ((BufferedOutput) this.owner.channel.sink).write(byteCount, source);
            return;
        }
        Logger3.fail("closed");
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.timeout;
    }

    @Override
    public final void close() {
        // close is idempotent: a second call returns without flushing again.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ConnectionState owner = this.owner;
        ((BufferedOutput) owner.channel.sink).flush();
        TimeoutHolder timeout = this.timeout;
        // The wrapper's timeout delegate becomes NONE, and the old policy has its deadline and
        // timeout cleared.
        TimeoutPolicy previous = timeout.delegate;
        timeout.delegate = TimeoutPolicy.NONE;
        previous.clearDeadline();
        previous.clearTimeout();
        owner.state = 3;
    }

    @Override
    public final void flush() {
        if (this.closed) {
            return;
        }
        ((BufferedOutput) this.owner.channel.sink).flush();
    }
}
