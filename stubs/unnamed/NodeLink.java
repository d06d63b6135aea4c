// Stand-in for NodeLink (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class NodeLink {
    public boolean attached;

    public NodeLink next;

    public NodeLink previous;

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
