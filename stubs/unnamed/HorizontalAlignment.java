// Stand-in for HorizontalAlignment (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface HorizontalAlignment {
    default int align(int p0, int p1, Object p2) {
        return (int) 0;
    }

    /** align(size, space, layoutDirection) with a typed direction; hands on to the untyped one. */
    default int align(int p0, int p1, MeasureScope2 p2) {
        return align(p0, p1, (Object) p2);
    }
}
