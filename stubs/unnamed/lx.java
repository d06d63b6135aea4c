// Stand-in for lx (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class lx {
    public Object a;

    public Object b;

    public long c;

    public long d;

    public lx(long p0, long p1, long p2, long p3) {
    }
}
