// Stand-in for OffsetSpan (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class OffsetSpan {
    public int extent;

    public int offset;
}
