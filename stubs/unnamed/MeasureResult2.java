// Stand-in for MeasureResult2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class MeasureResult2 {
    public Object anchors;

    public int currentGroup;

    public int currentGroupEnd;

    public int cursor;

    public int cursorEnd;

    public Object entries;

    public int gapOwnerAddress;

    public Object groupGapStart;

    public int[] groups;

    public Object insertDepth;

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

    @SuppressWarnings("unchecked")
    public <T> T anchorIndex(Object p0) {
        return (T) standin.compose.Mods.orNull("MeasureResult2.anchorIndex", p0);
    }

    public Object begin() {
        return null;
    }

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
