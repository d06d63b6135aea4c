// Stand-in for WindowInfoImpl (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface WindowInfoImpl {
    default Object isFocused() {
        return null;
    }

    /** The window container's size in pixels, packed as an IntSize (width in the high 32 bits). */
    default long containerSize() {
        return 0L;
    }
}
