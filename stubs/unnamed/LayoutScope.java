// Stand-in for LayoutScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class LayoutScope {
    public Object maxValue;

    public Object minValue;
}
