// Stand-in for xm3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class xm3 {
    public int[] b;

    public int i;

    public di1 s;

    public Object t;

    public int v;

    public boolean w;

    public int D(Object p0, int p1) {
        return (int) 0;
    }

    public int M(Object p0, int p1) {
        return 0;
    }

    public Object N(int p0) {
        return null;
    }

    public Object b(int p0) {
        return null;
    }

    public int o() {
        return 0;
    }

    public int q(int p0) {
        return (int) 0;
    }

    public int r(int p0) {
        return (int) 0;
    }

    public Object s(int p0) {
        return null;
    }
}
