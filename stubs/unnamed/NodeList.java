// Stand-in for NodeList (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class NodeList {
    public Object backing;

    public Object get(int p0) {
        return null;
    }
}
