/*
 * Reads a response body from a connection's socket source while tracking the connection's state
 * byte. readAt forwards reads to the socket's BufferedStreamReader. On an IOException it stops the
 * carrier from taking new exchanges, ends the body through finishReading and then rethrows.
 * finishReading is the only path here from state 5 to state 6, and it also detaches the timeout
 * policy and may hand leftover bytes on.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractBufferedSource implements StreamReader {
    public boolean closed;
    public final ConnectionState connection;
    public final RequestHolder request;
    public final TimeoutHolder timeout;

    public AbstractBufferedSource(ConnectionState connection, RequestHolder response) {
        response.getClass();
        this.connection = connection;
        this.request = response;
        // The timeout wraps the upstream reader's policy, and the cast requires the socket source
        // to be a BufferedStreamReader.
        this.timeout = new TimeoutHolder(((BufferedStreamReader) connection.socket.source).upstream.getReader());
    }

    public final void finishReading(BufferSink sink) {
        sink.getClass();
        ConnectionState codec = this.connection;
        byte b = codec.state;
        // State 6 makes repeated calls a no-op, and state 5 is the only other accepted state; any
        // other value throws IllegalStateException with the state in its message.
        if (b != 6) {
            if (b == 5) {
                TimeoutHolder timeoutHolder = this.timeout;
                TimeoutPolicy previous = timeoutHolder.delegate;
                // NONE is swapped in before the old policy is cleared, so the holder stops
                // enforcing the old deadline and timeout at once.
                timeoutHolder.delegate = TimeoutPolicy.NONE;
                previous.clearDeadline();
                previous.clearTimeout();
                codec.state = 6;
                // Leftover bytes are passed on only when the sink is non-empty and both the client
                // and its controller are present.
                if (sink.size() > 0 && codec.client != null) {
                    StrictnessController requestSink = codec.client.controller;
                    if (requestSink != null) {
                        ResponseHeaders.receive(requestSink, this.request, sink);
                        return;
                    }
                    return;
                }
                return;
            }
            throw new IllegalStateException("state: " + codec.state);
        }
    }

    @Override // unnamed.StreamReader
    public final TimeoutPolicy getReader() {
        return this.timeout;
    }

    @Override // unnamed.StreamReader
    public long readAt(long j, Buffer2 sink) {
        try {
            ConnectionState codec = this.connection;
            sink.getClass();
            try {
                // keeps the catch of the checked IOException below valid
                if (false) {
                    throw (IOException) null;
                }
                return ((BufferedStreamReader) codec.socket.source).readAt(j, sink);
            } catch (IOException e) {
                codec.carrier.preventNewExchanges();
                finishReading(ConnectionState.EMPTY);
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
