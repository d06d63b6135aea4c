// Stand-in for HandleColorDrawer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class HandleColorDrawer {
    public HandleColorDrawer(long p0, Object p1, boolean p2) {
    }
}
