// Stand-in for ObjectVector (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ObjectVector {
    public Object content;

    public int size;

    public Object removeAt(int p0) {
        return null;
    }
}
