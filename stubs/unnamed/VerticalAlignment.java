// Stand-in for VerticalAlignment (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface VerticalAlignment {
    /** Alignment.Vertical.align(size, space): the offset of the child; the stand-in lays nothing out, so 0. */
    default int align(int size, int space) {
        return 0;
    }
}
