// Stand-in for lx (outside code): a Compose Material colors holder (four packed colors) under a renamed name.
package unnamed;

public class lx {
    public long a;

    public long b;

    public long c;

    public long d;

    public lx(long p0, long p1, long p2, long p3) {
        a = p0;
        b = p1;
        c = p2;
        d = p3;
    }
}
