// Stand-in for PaintNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class PaintNode extends NodeLink {
    public Object alignment;

    public Object alpha;

    public Object colorFilter;

    public Object contentScale;

    public Object painter;

    public Object sizeToIntrinsics;
}
