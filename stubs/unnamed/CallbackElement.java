// Stand-in for Compose UI (outside code): a modifier element that hands its callback what the node reports (as onGloballyPositioned does); the stand-in lays nothing out, so it is only kept.
package unnamed;

public final class CallbackElement implements standin.compose.AnyModifier {
    public final Object callback;

    public CallbackElement(Object callback) {
        this.callback = callback;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackElement && ((CallbackElement) o).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }
}
