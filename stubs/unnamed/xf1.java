// Stand-in for xf1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class xf1 {
    public Object f;

    public Object g;

    public Object i;

    public Object j;

    public Object k;

    public Object m;
}
