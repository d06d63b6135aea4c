// Stand-in for SlotTable (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class SlotTable {
    public Object cursor;

    public Object depth;

    public Object groups;

    public Object[] slots;

    public Object[] values;

    public int indexOf(Object p0) {
        return (int) 0;
    }

    /** The source information recorded for a group; null: the stand-in records none. */
    public Object f(int p0) {
        return null;
    }
}
