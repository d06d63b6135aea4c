// Stand-in for NodeDrawScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class NodeDrawScope {
    public DrawingScope drawScope;

    public Object drawContent() {
        return null;
    }

    public MeasureScope2 getLayoutDirection() {
        return standin.compose.Dflt.of(MeasureScope2.class);
    }
}
