// Stand-in for MagnifierImpl (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class MagnifierImpl {
    public MagnifierImpl(Object p0, Object p1, Object p2) {
    }
}
