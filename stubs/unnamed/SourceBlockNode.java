// Stand-in for SourceBlockNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class SourceBlockNode extends NodeLink {
    public Object block;

    public Object source;
}
