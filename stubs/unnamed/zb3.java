// Stand-in for zb3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class zb3 {
    public boolean c;
}
