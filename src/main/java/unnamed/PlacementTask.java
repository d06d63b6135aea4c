/*
 * Places or records items, doing one of four jobs picked by the kind byte that each constructor
 * sets. Kind 0 places rows of items with gaps. Kind 1 records reads during a derived-state
 * calculation. Kind 2 places a placeable shifted by a scroller offset. Kind 3 places an array of
 * placeables with cross-axis alignment. The shared source, target, extra and index fields hold a
 * different type for each kind, and invoke casts them back, so a task only works when built by the
 * matching constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PlacementTask implements Function1 {
    public final byte kind;
    /**
     * Holds the row lists (kind 0), the derived state (1), the scroll node (2) or the placeable
     * array (3).
     */
    public final Object source;
    /**
     * Holds the density and direction provider (kinds 0 and 2), the read table (1) or the x
     * positions (3).
     */
    public final Object target;
    /**
     * Goes to placeAtEnd in kind 0, is subtracted from the depth in kind 1, goes to
     * scroller.update in kind 2 and goes to the aligners in kind 3.
     */
    public final int index;
    /**
     * Holds the per-row y offsets (kind 0), the depth holder (1), the placeable (2) or the
     * ButtonState (3).
     */
    public final Object extra;

    /**
     * Kind 1 constructor; extra takes the depth holder and target takes the read table.
     */
    public PlacementTask(DerivedStateImpl source, IntHolder extra, ObjectIntTable target, int index) {
        kind = 1;
        this.source = source;
        this.target = target;
        this.extra = extra;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        MeasureScope2 ltr = MeasureScope2.Ltr;
        int idx = 0;
        LayoutResult anchor = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int index = this.index;
        Object extra = this.extra;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    ArrayList rows = (ArrayList) source;
                    DensityProvider3 density = (DensityProvider3) target;
                    ArrayList rowOffsets = (ArrayList) extra;
                    Drawer scope = (Drawer) value;
                    int rowCount = rows.size();
                    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                        List row = (List) rows.get(rowIndex);
                        int itemCount = row.size();
                        int[] sizes = new int[itemCount];
                        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                            // Each width gets an 8-unit gap in pixels added, except for the last
                            // item in the row; e.g. widths 40 and 60 with 8 units equal to 8px
                            // give sizes 48 and 60.
                            sizes[itemIndex] = ((Canvas2) row.get(itemIndex)).width + (itemIndex < row.size() - 1 ? (int) density.toPx(8.0F) : 0);
                        }
                        int[] positions = new int[itemCount];
                        // Left-to-right rows go through placeAtEnd with index as its first
                        // argument; any other direction uses placeAtStart with the flag set.
                        if (density.getLayoutDirection() == ltr) {
                            DefaultColors.placeAtEnd(index, sizes, positions, false);
                        } else {
                            DefaultColors.placeAtStart(sizes, positions, true);
                        }
                        int placedCount = row.size();
                        for (int itemIndex = 0; itemIndex < placedCount; itemIndex++) {
                            // Every item in a row shares that row's offset, so rowOffsets needs
                            // one entry per row.
                            Drawer.place(scope, (Canvas2) row.get(itemIndex), positions[itemIndex], ((Number) rowOffsets.get(rowIndex)).intValue());
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    DerivedStateImpl derived = (DerivedStateImpl) source;
                    IntHolder depth = (IntHolder) extra;
                    ObjectIntTable reads = (ObjectIntTable) target;
                    // A read of the state being calculated goes to throwIllegalState instead of
                    // being recorded, and result stays null on that path.
                    if (value != derived) {
                        if (value instanceof TrackedState) {
                            // Keeps the smallest relative depth seen for the value, and an absent
                            // entry counts as Integer.MAX_VALUE so the first read records limit;
                            // e.g. depth 5 and index 2 give limit 3, and an earlier entry of 1
                            // stays 1.
                            int limit = depth.value - index;
                            int slot = reads.indexOf(value);
                            reads.put(Math.min(limit, slot >= 0 ? reads.values[slot] : Integer.MAX_VALUE), value);
                        }
                        // Values that are not TrackedState are not recorded but still yield Unit.
                        result = unit;
                    } else {
                        Preconditions2.throwIllegalState("A derived state calculation cannot read itself");
                    }
                    return result;
                }
            case 2:
                {
                    ScrollLayoutNode node = (ScrollLayoutNode) source;
                    LayoutDirectionProvider directionProvider = (DensityProvider3) target;
                    Canvas2 placeable = (Canvas2) extra;
                    Drawer scope = (Drawer) value;
                    int cursorOffset = node.cursorOffset;
                    ScrollerPosition scroller = node.scroller;
                    TransformedValue transformed = node.transformed;
                    // When the supplier returns null, cursorRect receives a null anchor.
                    LayoutResultHolder holder = (LayoutResultHolder) node.layoutResult.invoke();
                    if (holder != null) {
                        anchor = holder.result;
                        result = anchor;
                    }
                    Rect2 cursor = CursorGeometry.cursorRect(scope, cursorOffset, transformed, anchor, directionProvider.getLayoutDirection() == MeasureScope2.Rtl, placeable.width);
                    scroller.update(ScrollAxis.Horizontal, cursor, index, placeable.width);
                    // The placeable shifts left by the rounded scroll offset; e.g. an offset of
                    // 12.6 places it at x -13.
                    Drawer.placeRelative(scope, placeable, Math.round(-scroller.offset.floatValue()), 0);
                    return unit;
                }
            default:
                {
                    Canvas2[] placeables = (Canvas2[]) source;
                    ButtonState buttonState = (ButtonState) extra;
                    int[] positions = (int[]) target;
                    Drawer scope = (Drawer) value;
                    int length = placeables.length;
                    int sizeIndex = 0;
                    // idx and sizeIndex advance together, so placeables[i] uses positions[i], and
                    // positions must be at least as long as placeables.
                    while (idx < length) {
                        Canvas2 placeable = placeables[idx];
                        int nextSize = sizeIndex + 1;
                        placeable.getClass();
                        Object data = placeable.parentData();
                        ItemParentData parentData;
                        if (data instanceof ItemParentData) {
                            parentData = (ItemParentData) data;
                        } else {
                            parentData = null;
                        }
                        CrossAlignment alignment;
                        if (parentData != null) {
                            alignment = parentData.alignment;
                        } else {
                            alignment = null;
                        }
                        int position;
                        // An ItemParentData alignment overrides the ButtonState default; the
                        // override is given the left-to-right direction, and the default is given
                        // no direction.
                        if (alignment != null) {
                            int gravity = placeable.gravity;
                            position = alignment.horizontal.align(gravity, index, ltr);
                        } else {
                            position = buttonState.alignment.align(placeable.gravity, index);
                        }
                        // The main-axis position comes from positions and the cross-axis offset
                        // from the alignment.
                        Drawer.place(scope, placeable, positions[sizeIndex], position);
                        idx++;
                        sizeIndex = nextSize;
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 2 constructor; extra is the placeable being scrolled.
     */
    public PlacementTask(ScrollLayoutNode source, DensityProvider3 target, Canvas2 extra, int index) {
        kind = 2;
        this.source = source;
        this.target = target;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Kind 0 constructor; extra holds one y offset per row of source.
     */
    public PlacementTask(ArrayList source, DensityProvider3 target, int index, ArrayList extra) {
        kind = 0;
        this.source = source;
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Kind 3 constructor; target holds one x position per placeable.
     */
    public PlacementTask(Canvas2[] source, ButtonState extra, int index, int[] target) {
        kind = 3;
        this.source = source;
        this.extra = extra;
        this.index = index;
        this.target = target;
    }
}
