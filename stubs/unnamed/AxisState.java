// Stand-in for AxisState (outside code): a Compose foundation drag/scroll node's state as the UI code calls it: packed offset and size (two floats each) and which edge is fixed.
package unnamed;

public abstract class AxisState {
    public long offset;
    public long size;
    public boolean isFixed;
    public boolean leadingFixed;
    public boolean trailingFixed;
}
