// Stand-in for sq4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class sq4 {
    public Object f;

    public Object h;

    public lk4 i;

    public Object j;

    public lk4 k;

    public lk4 l;

    public lk4 o;
}
