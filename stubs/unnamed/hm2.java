// Stand-in for hm2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class hm2 {
    public long j;

    public int h0() {
        return (int) 0;
    }

    public Object m() {
        return null;
    }

    public Object m0(long p0, float p1, Object p2) {
        return null;
    }
}
