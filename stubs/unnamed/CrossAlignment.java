// Stand-in for CrossAlignment (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class CrossAlignment {
    public HorizontalAlignment horizontal;
}
