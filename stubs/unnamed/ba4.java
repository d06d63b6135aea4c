// Stand-in for ba4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ba4 {
    public ba4(Object p0, Object p1, Object p2, Object p3, Object p4) {
    }
}
