// Stand-in for d92 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class d92 {
    public int b;
}
