// Stand-in for bc2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class bc2 {
    public Object d;

    public Object f;

    public Object g;
}
