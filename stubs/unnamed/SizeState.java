// Stand-in for SizeState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class SizeState {
    public Object cache;

    public long lastValue;

    public boolean isAnimated() {
        return false;
    }

    public boolean isSpecified() {
        return false;
    }
}
