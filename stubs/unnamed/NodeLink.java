// Stand-in for NodeLink (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class NodeLink {
    public Object aggregateChildMask;

    public boolean attached;

    public Object child;

    public Object delegate;

    public Object kindSet;

    public NodeLink next;

    public Object node;

    public NodeLink previous;

    @SuppressWarnings("unchecked")
    public <T> T focusState() {
        return (T) standin.compose.Dflt.value(null);
    }

    public Object onAttach() {
        return null;
    }

    public Object onDetach() {
        return null;
    }

    public Object onRelease() {
        return null;
    }

    public Object resetNode() {
        return null;
    }
}
