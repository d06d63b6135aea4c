/*
 * Reads and writes keyed sections in an Android Parcel within the range [start, end). Each section
 * begins with an int size and an int key. beginSection writes a zero size and later backpatches it
 * once the next section opens. seekToKey reads those headers forward to jump between sections.
 * nested() opens a child tracker over the current region, sharing the three EntryMaps.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelSizeTracker extends ParcelBase {
    public final Parcel parcel;
    public final int start;
    public final int end;
    /**
     * Offset of the next unread section header. It moves forward by each section's size during
     * seeking.
     */
    public int position;
    public final String prefix;
    /**
     * Maps each key written to the offset of its size int, so that the size can be backpatched
     * later.
     */
    public final SparseIntArray positionMap = new SparseIntArray();
    /**
     * Key of the section currently being written; -1 means none has been opened.
     */
    public int openKey = -1;
    /**
     * Key from the last header read; -1 before any header has been read.
     */
    public int nextKey = -1;

    public ParcelSizeTracker(Parcel parcel) {
        // Covers from the current read position to the end of the data, with an empty prefix and
        // fresh maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new EntryMap(0), new EntryMap(0), new EntryMap(0));
    }

    @Override
    public final ParcelSizeTracker nested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int limit = this.position;
        // If no header has been read yet, position still equals start, so the child may read up to
        // this tracker's end. Otherwise it stops where the next section begins.
        if (limit == this.start) {
            limit = this.end;
        }
        String nestedPrefix = Strings.indent(new StringBuilder(), this.prefix, "  ");
        EntryMap sizeMap = this.sizeMap;
        EntryMap valueMap = this.valueMap;
        return new ParcelSizeTracker(parcel, dataPosition, limit, nestedPrefix, this.nameMap, sizeMap, valueMap);
    }

    // Walks the sections until the key is found or a later key is reached.
    @Override
    public final boolean seekToKey(int key) {
        while (true) {
            int current = this.position;
            int limit = this.end;
            int currentKey = this.nextKey;
            // Scanning stops at the end of the range, or when the current key is past the target.
            // Keys compare by decimal text, so 10 counts as before 9: seeking 9 while at key 10
            // keeps scanning, because "10" sorts before "9".
            if (current >= limit) break;
            if (currentKey == key) {
                return true;
            }
            String currentText = String.valueOf(currentKey);
            String keyText = String.valueOf(key);

            if (currentText.compareTo(keyText) > 0) {
                break;
            }
            Parcel parcel = this.parcel;
            // After the size and key are read, the parcel sits at the start of that section's
            // body. A match on the next loop pass therefore leaves it ready to read the body. The
            // size includes the 8-byte header, so adding it to position lands on the next header.
            parcel.setDataPosition(this.position);
            int sectionSize = parcel.readInt();
            this.nextKey = parcel.readInt();
            this.position += sectionSize;
        }
        return this.nextKey == key;
    }

    // Writes the size of the open section, then starts a new one for the key.
    @Override
    public final void beginSection(int key) {
        int openKey = this.openKey;
        SparseIntArray sparseIntArray = this.positionMap;
        Parcel parcel = this.parcel;
        // Backpatching: the size covers everything from the section's size int up to the current
        // position. The write position is then restored so that output continues where it was.
        if (openKey >= 0) {
            int sectionStart = sparseIntArray.get(openKey);
            int current = parcel.dataPosition();
            parcel.setDataPosition(sectionStart);
            parcel.writeInt(current - sectionStart);
            parcel.setDataPosition(current);
        }
        this.openKey = key;
        sparseIntArray.put(key, parcel.dataPosition());
        // A zero size is written as a placeholder, followed by the key, which seekToKey reads in
        // the same order.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    public ParcelSizeTracker(Parcel parcel, int start, int end, String prefix, EntryMap nameMap, EntryMap sizeMap, EntryMap valueMap) {
        super(nameMap, sizeMap, valueMap);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }
}
