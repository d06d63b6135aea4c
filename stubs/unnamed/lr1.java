// Stand-in for lr1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class lr1 {
    public Object t;

    public Object F0() {
        return null;
    }
}
