// Stand-in for ObjectIntTable (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ObjectIntTable {
    public int[] values = new int[0];

    public int indexOf(Object p0) {
        return (int) 0;
    }

    public Object put(int p0, Object p1) {
        return null;
    }
}
