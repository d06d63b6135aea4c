// Stand-in for wh0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class wh0 {
    public long b;

    public static Object c = null;
}
