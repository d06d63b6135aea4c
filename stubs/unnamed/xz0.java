// Stand-in for xz0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class xz0 {
    public c01 a;

    public l92 c;

    public l92 d;

    public Object e;
}
