// Stand-in for LayoutHost (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface LayoutHost {
    LayoutOwner getOwner();

    /** The owner that lays the host's nodes out. */
    interface LayoutOwner {
        void flushLayout();
    }
}
