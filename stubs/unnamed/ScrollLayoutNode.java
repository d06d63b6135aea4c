// Stand-in for ScrollLayoutNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ScrollLayoutNode {
    public int cursorOffset;

    public Object layoutResult;

    public ScrollerPosition scroller;

    public Object transformed;
}
