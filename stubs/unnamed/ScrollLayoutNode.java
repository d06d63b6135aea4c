// Stand-in for ScrollLayoutNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ScrollLayoutNode {
    public int cursorOffset;

    public kotlin.jvm.functions.Function0 layoutResult;

    public ScrollerPosition scroller;

    public TransformedValue transformed;
}
