// Stand-in for kotlinx.coroutines' internal JobNode (outside code): a completion handler on a job; it says whether it also runs on cancelling and gets the cause.
package unnamed;

public abstract class JobCompletionNode {
    public abstract boolean handlesCancelling();

    public abstract void onCompletion(Throwable cause);
}
