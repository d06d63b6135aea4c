// Stand-in for Cancellable (outside code): a handle whose cancel call disposes of it (kotlinx.coroutines' disposable handle).
package unnamed;

public interface Cancellable {
    void cancel();
}
