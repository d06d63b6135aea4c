// Stand-in for MeasureResult2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class MeasureResult2 {
    public java.util.ArrayList anchors = new java.util.ArrayList();

    public int currentGroup;

    public int currentGroupEnd;

    public int cursor;

    public int cursorEnd;

    public Object entries;

    public int gapOwnerAddress;

    public int groupGapStart;

    public int[] groups;

    public int insertDepth;

    public int parentGroup;

    public int size;

    public Object[] slots;

    public int slotsGapLength;

    public int slotsGapStart;

    public int start;

    public Object table;

    public Object adjustGroups(int p0, int p1) {
        return null;
    }

    public int allocate(Object p0, int p1) {
        return (int) 0;
    }

    /** The group index an anchor stands at: its location, counted back from the capacity when negative. */
    public int anchorIndex(Object anchor) {
        int location = ((GroupAnchor) anchor).location;
        return location < 0 ? capacity() + location : location;
    }

    public Object begin() {
        return null;
    }

    /**
     * Capacity is fixed at 0 here, whereas Compose's SlotWriter gives the size of its group array,
     * so anchorIndex passes a negative location through unchanged (-3 stays -3) instead of
     * counting it back from the capacity.
     */
    public int capacity() {
        return (int) 0;
    }

    public int dataAddress(int p0) {
        return (int) 0;
    }

    public int dataIndex(Object p0, int p1) {
        return (int) 0;
    }

    public static int dataIndexToAnchor(int p0, int p1, int p2, int p3) {
        return (int) 0;
    }

    public Object end() {
        return null;
    }

    public Object fixParentAnchors(int p0, Object p1, int p2) {
        return null;
    }

    public int groupAddress(int p0) {
        return (int) 0;
    }

    public Object insertGroups(int p0) {
        return null;
    }

    public Object insertSlots(int p0, int p1) {
        return null;
    }

    public Object layout() {
        return null;
    }

    public int lookupEnd(Object p0, Object p1) {
        return (int) 0;
    }

    public int lookupStart(Object p0, Object p1) {
        return (int) 0;
    }

    public Object offset(int p0) {
        return null;
    }

    public boolean removeGroups(int p0, int p1) {
        return false;
    }

    public Object removeSlots(int p0, int p1, int p2) {
        return null;
    }

    public Object shiftEntries(int p0, int p1, int p2) {
        return null;
    }

    public int slot(int p0) {
        return (int) 0;
    }

    public int slotIndexOf(int p0) {
        return (int) 0;
    }

    @SuppressWarnings("unchecked")
    public <T> T slotsEnd(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("MeasureResult2.slotsEnd", p0, p1);
    }
}
