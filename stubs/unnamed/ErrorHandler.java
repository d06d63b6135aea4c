// Stand-in for ErrorHandler (outside code): a library error callback.
package unnamed;

public interface ErrorHandler {
    void onError(Throwable error);
}
