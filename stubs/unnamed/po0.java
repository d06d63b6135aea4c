// Stand-in for po0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class po0 {
    public int b;

    public int c;

    public int d;

    public Object e;

    public Object f;

    public Object e(int p0, Object p1, Object p2) {
        return null;
    }

    public Object f(int p0, int p1) {
        return null;
    }

    public Object g(int p0, int p1) {
        return null;
    }
}
