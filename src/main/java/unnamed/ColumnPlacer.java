/*
 * Implements a one-argument function that walks items from startIndex up to, but not including,
 * endIndex and hands each one to gm2.k with a value from sizes and a computed position. The
 * position is alignment.d(spacing, item.h0(), layoutDirection) plus one offset shared by all
 * items. That offset is read from offsets[offsetIndex], or is 0 when offsets is null. Each item's
 * alignment comes from its own l43 data when that data has a non-null c, and otherwise from
 * arrangement.d.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ColumnPlacer implements Function1 {
    public final int[] offsets;
    public final int offsetIndex;
    public final int startIndex;
    public final int endIndex;
    public final hm2[] items;
    public final lz0 arrangement;
    public final int spacing;
    public final xo1 layoutDirection;
    /**
     * Indexed relative to startIndex, so entry 0 belongs to items[startIndex], not items[0].
     */
    public final int[] sizes;

    public ColumnPlacer(int[] offsets, int offsetIndex, int startIndex, int endIndex, hm2[] items, lz0 arrangement, int spacing, xo1 layoutDirection, int[] sizes) {
        this.offsets = offsets;
        this.offsetIndex = offsetIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.layoutDirection = layoutDirection;
        this.sizes = sizes;
    }

    @Override
    public final Object invoke(Object o) {
        gm2 scope = (gm2) o;
        int[] offsets = this.offsets;
        // Read once before the loop, so every item in the range gets the same offset added.
        int offset = offsets != null ? offsets[offsetIndex] : 0;
        int index;
        int base = index = this.startIndex;
        for (; index < this.endIndex; index++) {
            hm2 item = items[index];
            // Throws NullPointerException on a null entry in items before any work is done for it.
            item.getClass();
            Object data = item.m();
            l43 parentData;
            if (data instanceof l43) {
                parentData = (l43) data;
            } else {
                parentData = null;
            }
            wd0 alignment;
            // Example: an item whose data is not an l43, or is an l43 with c null, falls back to
            // arrangement.d.
            if (parentData == null || (alignment = parentData.c) == null) {
                alignment = arrangement.d;
            }
            int itemSize = item.h0();
            int position = alignment.d(this.spacing, itemSize, layoutDirection) + offset;
            // Example: startIndex 3 and index 5 read sizes[2].
            gm2.k(scope, item, sizes[index - base], position);
        }
        return Unit.INSTANCE;
    }
}
