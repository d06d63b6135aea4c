/*
 * Walks an array of alternating keys and values, two slots per step. Kind 0 returns an entry, kind
 * 1 the key, and any other kind the value.
 */
package unnamed;

public final class MapIterator extends ArrayIterator {
    public final byte kind;

    @Override // unnamed.ArrayIterator, java.util.Iterator
    public Object next() {
        switch (this.kind) {
            case 0:
                int i = this.cursor;
                this.cursor = i + 2;
                return new ReadOnlyEntry(this.items[i], this.items[i + 1], (byte) 0);
            case 1:
                int i2 = this.cursor;
                this.cursor = i2 + 2;
                return this.items[i2];
            default:
                // E.g. from cursor 2 this returns items[3] and moves the cursor to 4.
                int i3 = this.cursor;
                this.cursor = i3 + 2;
                return this.items[i3 + 1];
        }
    }

    public MapIterator(byte b) {
        this.kind = b;
    }
}
