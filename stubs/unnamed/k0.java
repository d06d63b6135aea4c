// Stand-in for k0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class k0 {
    public Object a;

    public Object k(int p0, Object p1, Object p2, Object p3) {
        return null;
    }
}
