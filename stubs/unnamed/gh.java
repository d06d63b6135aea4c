// Stand-in for gh (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class gh {
    public int a;

    public Object b;

    public Object c;

    public Object d;
}
