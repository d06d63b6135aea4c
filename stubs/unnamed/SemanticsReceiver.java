// Stand-in for SemanticsReceiver (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface SemanticsReceiver {
    default void set(Object p0, Object p1) {
        throw new UnsupportedOperationException();
    }
}
