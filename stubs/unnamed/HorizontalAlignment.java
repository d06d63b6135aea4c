// Stand-in for HorizontalAlignment (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface HorizontalAlignment {
    default int align(int p0, int p1, Object p2) {
        return (int) 0;
    }
}
