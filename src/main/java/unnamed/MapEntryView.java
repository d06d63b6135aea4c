/*
 * Presents one slot of an OrderedArrayMap as a Map.Entry, reading and writing the map's keys and
 * values arrays at a fixed index. Every key or value access first compares the map's modCount with
 * the count captured at construction. Any counted change to the map therefore makes the entry
 * unusable. setValue writes through to the map. On the first write it creates the values array,
 * sized to the keys array.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, MutableEntry {
    public final OrderedArrayMap map;
    /**
     * This index is never checked against the array lengths, so an index out of range throws
     * ArrayIndexOutOfBoundsException when the entry is read.
     */
    public final int index;
    /**
     * The map's modCount when this entry was created, used to detect
     * later modification of the map.
     */
    public final int expectedModCount;

    public MapEntryView(OrderedArrayMap map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    /**
     * Checks for comodification.
     *
     * @throws ConcurrentModificationException if the map was modified
     * after this entry was created
     */
    public void checkForComodification() {
        if  (map.modCount != expectedModCount) {
            String conComMessage =
                    "The backing map has been modified after this entry was obtained.";
            throw new ConcurrentModificationException(conComMessage);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) obj;
            return Objects2.equal(that.getKey(), this.getKey())
                    && Objects2.equal(that.getValue(), this.getValue());
        }
        return false;
    }

    @Override
    public Object getKey() {
        checkForComodification();
        return map.keys[index];
    }

    @Override
    public Object getValue() {
        checkForComodification();
        return map.values[index];
    }

    @Override
    public int hashCode() {
        // Combines the key and value hashes with XOR, counting null as 0, which keeps it
        // consistent with equals.
        Object k = getKey();
        Object v = getValue();
        int kHash, vHash;
        kHash = k != null ? k.hashCode() : 0;
        vHash = v != null ? v.hashCode() : 0;
        return kHash ^ vHash;
    }

    @Override
    public Object setValue(Object value) {
        checkForComodification();
        OrderedArrayMap map = this.map;
        // The map must allow writes before any array is allocated or changed.
        map.ensureMutable();
        Object[] values = map.values;
        // The values array is allocated on first write.
        if (values == null) {
            int length = map.keys.length;
            if (length < 0) {
                Checks.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            map.values = values;
        }
        Object oldValue = values[index];
        values[index] = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
