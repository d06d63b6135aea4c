// Stand-in for FocusEntry (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class FocusEntry {
    public Object coordinator;

    public Object isAttached;

    public Object node;
}
