// Stand-in for SendSink (outside code): a kotlinx.coroutines channel's send side as trySend sees it: trySend queues the element and
// returns Unit, or returns a SendFailure when the channel is closed or full.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public class SendSink<E> {
    public final LinkedBlockingQueue<E> queue;
    private volatile boolean closed;

    public SendSink(int capacity) {
        this.queue = new LinkedBlockingQueue<>(capacity);
    }

    public Object trySend(E element) {
        if (closed) {
            return new SendFailure(null);
        }
        return queue.offer(element) ? kotlin.Unit.INSTANCE : new SendFailure(null);
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
