// Stand-in for ColorSchemeNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ColorSchemeNode extends NodeLink {
    public ErrorHandler scheme;

    public Object invalidate() {
        return null;
    }
}
