/*
 * Exposes ArrayMapBase as a java.util.Map. The entry, key and value views are each created once
 * and cached in a field. Bulk key checks and removals delegate to the base class's containsKey and
 * remove. putAll grows the backing arrays once, then inserts through put.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EntryMap extends ArrayMapBase implements Map {
    public MapEntrySet entries;
    public MapKeySet keys;
    public MapValues values;

    public EntryMap(int capacity) {
        super(capacity);
    }

    @Override
    public final Set entrySet() {
        // Repeated calls return the same view object, here and in keySet and values.
        MapEntrySet entrySet = this.entries;
        if (entrySet == null) {
            entrySet = new MapEntrySet(this);
            this.entries = entrySet;
        }

        return entrySet;
    }

    /**
     * An empty collection gives true; the loop stops at the first key the map lacks and returns
     * false.
     */
    public final boolean containsAllKeys(Collection keys) {
        Iterator iterator = keys.iterator();

        Object key;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            key = iterator.next();
        } while (super.containsKey(key));

        return false;
    }

    /**
     * A change is detected by comparing sizes, so absent or repeated keys add nothing. Example:
     * size 3, removing [a, a, x] with only a present leaves size 2 and returns true.
     */
    public final boolean removeAllKeys(Collection keys) {
        int oldSize = this.size;
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            Object key = iterator.next();
            super.remove(key);
        }

        return oldSize != this.size;
    }

    @Override
    public final Set keySet() {
        MapKeySet keySet = this.keys;
        if (keySet == null) {
            keySet = new MapKeySet(this);
            this.keys = keySet;
        }

        return keySet;
    }

    @Override
    public final void putAll(Map from) {
        // Capacity needed if every incoming key is new; duplicate keys just leave spare room.
        int size = this.size + from.size();
        int oldSize = this.size;
        // grow the backing arrays up front: one hash per entry, key and value per entry
        if (this.hashes.length < size) {
            this.hashes = Arrays.copyOf(this.hashes, size);
            this.array = Arrays.copyOf(this.array, size << 1);
        }

        // A size change since the snapshot is treated as concurrent modification, and then nothing
        // is copied.
        if (this.size != oldSize) {
            throw new ConcurrentModificationException();
        } else {
            Iterator iterator = from.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Each entry goes through put, so an existing key takes the incoming value.
                this.put(key, value);
            }

        }
    }

    @Override
    public final Collection values() {
        MapValues valueCollection = this.values;
        if (valueCollection == null) {
            valueCollection = new MapValues(this);
            this.values = valueCollection;
        }

        return valueCollection;
    }
}
