// Stand-in for IconRenderer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface IconRenderer {
    default Object render(int p0, Object p1, Object p2, boolean p3) {
        return null;
    }
}
