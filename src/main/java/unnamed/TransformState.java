/*
 * Keeps the last applied translation pair, value array and packed int pair, and reports changes.
 * updateState compares each input with its stored field, stores any new value and returns true if
 * anything changed. applyLayer updates a TransformLayer only when the given time is newer than the
 * layer's lastUpdate.
 */
package unnamed;

public final class TransformState {
    public final ValueCache cache;
    public float[] values;
    public long timestamp;
    public long translateX;
    public long translateY;
    public long lastKey;
    public TransformLayer target;

    public TransformState() {
        ValueCache emptyCache = ValueCaches.EMPTY;
        this.cache = new ValueCache();
        this.timestamp = -1L;
        this.translateX = 0L;
        this.translateY = 0L;
    }

    public final void applyLayer(TransformLayer layer, long scrollOffset, long size, float[] matrix, long time) {
        long lastUpdate = layer.lastUpdate;
        // The difference test needs the separate Long.MIN_VALUE check. For time 5 and lastUpdate
        // Long.MIN_VALUE, 5 minus MIN_VALUE overflows to a negative number, so a never-updated
        // layer would otherwise be skipped.
        if (time - lastUpdate > 0 || lastUpdate == Long.MIN_VALUE) {
            layer.lastUpdate = time;
            layer.update(layer.origin, layer.extent, scrollOffset, size, matrix);
        }
    }

    public final boolean updateState(long y, long x, float[] cameraDistance, int i, int colorFilter) {
        boolean z = false;
        if (!PackedPoint.areEqual(x, this.translateX)) {
            this.translateX = x;
            z = true;
        }
        if (!PackedPoint.areEqual(y, this.translateY)) {
            this.translateY = y;
            z = true;
        }
        // Any non-null array counts as a change, even the one already stored.
        if (cameraDistance != null) {
            this.values = cameraDistance;
            z = true;
        }
        // Puts i in the high 32 bits and colorFilter in the low 32; the mask keeps a negative
        // colorFilter from filling the high half. For example, i 1 and colorFilter 2 give
        // 0x100000002.
        long colorFilter2 = (long) (colorFilter & 4294967295L) | ((long) i << 32);
        if (colorFilter2 != this.lastKey) {
            this.lastKey = colorFilter2;
            // Returns early, but translation and values have already been stored by then.
            return true;
        }
        return z;
    }
}
