/*
 * One comparator class that sorts several element types, with kind choosing the type and the key;
 * kinds 0 to 2 sort ascending by an int. Elements of the wrong type make the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {
    public final byte kind;

    public MultiKeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object param1, Object param2) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((UnitCell) param1).visual).compareTo(((UnitCell) param2).visual);
            case 1:
                return ((Comparable) Integer.valueOf(((SortableItem) param1).order)).compareTo((Object) Integer.valueOf(((SortableItem) param2).order));
            case 2:
                return ((Comparable) Integer.valueOf(((SortableItem) param1).order)).compareTo((Object) Integer.valueOf(((SortableItem) param2).order));
            case 3:
                // The arguments are swapped, so the order is descending. Boolean puts false before
                // true, so online records come first; kind 4 puts pinned events first, and the
                // default case puts the newest createdAt first.
                return Boolean.valueOf(((FieldRecord) param2).online).compareTo(((FieldRecord) param1).online);
            case 4:
                return Boolean.valueOf(((ActionEvent) param2).pinned).compareTo(((ActionEvent) param1).pinned);
            default:
                return Long.valueOf(((BackupHistoryEntry) param2).createdAt).compareTo(((BackupHistoryEntry) param1).createdAt);
        }
    }
}
