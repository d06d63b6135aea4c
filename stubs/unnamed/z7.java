// Stand-in for z7 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class z7 {
    public Object g;

    public Object i;

    public Object j;

    public Object d() {
        return null;
    }
}
