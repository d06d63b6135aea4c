// Stand-in for SendFailure (outside code): kotlinx.coroutines' ChannelResult.Failed, the result of a trySend that did not queue.
package unnamed;

public class SendFailure {
    public final Throwable cause;

    public SendFailure(Throwable cause) {
        this.cause = cause;
    }
}
