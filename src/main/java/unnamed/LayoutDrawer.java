/*
 * Places up to four measured items on a Drawer in one invoke call, adding verticalOffset to every
 * vertical position and rounding each with roundToInt. The constructor captures the items, the
 * positions and the container width, and invoke only reads these fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LayoutDrawer implements Function1 {
    /**
     * Together with trailingPadding, decides whether trailing is placed at all.
     */
    public final boolean showTrailing;
    public final float trailingPadding;
    public final int width;
    public final float verticalOffset;
    public final float trailingOffset;
    /**
     * These ints go into the same Drawer.place argument as the leading item's computed x, so they
     * act as horizontal positions.
     */
    public final int bottomGravity;
    public final int centerGravity;
    public final int trailingGravity;
    public final Canvas2 leading;
    public final Canvas2 trailing;
    public final Canvas2 center;
    public final Canvas2 bottom;
    public final float bottomOffset;
    public final float bottomPadding;
    public final DensityProvider3 measurer;

    public LayoutDrawer(Canvas2 leading, boolean showTrailing, float trailingPadding, Canvas2 trailing, int trailingGravity, float trailingOffset, float verticalOffset, Canvas2 center, int centerGravity, float bottomOffset, Canvas2 bottom, int bottomGravity, float bottomPadding, int width, DensityProvider3 measurer) {
        this.leading = leading;
        this.showTrailing = showTrailing;
        this.trailingPadding = trailingPadding;
        this.trailing = trailing;
        this.trailingGravity = trailingGravity;
        this.trailingOffset = trailingOffset;
        this.verticalOffset = verticalOffset;
        this.center = center;
        this.centerGravity = centerGravity;
        this.bottomOffset = bottomOffset;
        this.bottom = bottom;
        this.bottomGravity = bottomGravity;
        this.bottomPadding = bottomPadding;
        this.width = width;
        this.measurer = measurer;
    }

    @Override
    public final Object invoke(Object obj) {
        Drawer drawer = (Drawer) obj;
        Canvas2 leadingItem = this.leading;
        float offsetY = this.verticalOffset;
        float centerY = this.bottomOffset;
        // The leading item is optional; when it is null the other three are still placed.
        if (leadingItem != null) {
            // Centre horizontally and lift above the centre item
            int x = (this.width - leadingItem.width) / 2;
            float lift = LayoutDefaults.LEADING_OFFSET;
            // Example: width 200 and leadingItem.width 40 give x = 80; with bottomOffset 100,
            // toPx(LEADING_OFFSET) 16 and verticalOffset 4, y rounds to 88. Integer division drops
            // the half pixel when the width difference is odd.
            Drawer.place(drawer, leadingItem, x, ComposeUtilsKt.roundToInt(centerY - this.measurer.toPx(lift) + offsetY));
        }
        // Trailing is skipped only when showTrailing is false and trailingPadding is exactly 0.
        if (this.showTrailing || this.trailingPadding != 0.0f) {
            Drawer.place(drawer, this.trailing, this.trailingGravity, ComposeUtilsKt.roundToInt(this.trailingOffset + offsetY));
        }
        // center sits on bottomOffset, the same base the leading item is lifted from, while bottom
        // uses bottomPadding as its base.
        Drawer.place(drawer, this.center, this.centerGravity, ComposeUtilsKt.roundToInt(centerY + offsetY));
        Drawer.place(drawer, this.bottom, this.bottomGravity, ComposeUtilsKt.roundToInt(this.bottomPadding + offsetY));
        return Unit.INSTANCE;
    }
}
