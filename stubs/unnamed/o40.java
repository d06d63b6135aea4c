// Stand-in for o40 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class o40 {
    public Object F;

    public long G;

    public Object I;

    public long a;

    public Object p;

    public long q;

    public long s;

    public long w;
}
