// Stand-in for q82 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class q82 {
    public q82(int p0) {
    }

    public q82() {
    }

    public Object h(int p0, Object p1) {
        return null;
    }
}
