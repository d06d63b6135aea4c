// Stand-in for vo4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class vo4 {
    public vo4(Object p0, Object p1, Object p2, boolean p3, Object p4, Object p5) {
    }
}
