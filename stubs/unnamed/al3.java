// Stand-in for al3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class al3 {
    public Object b;

    public z7 c;

    public Object d;

    public Object e;
}
