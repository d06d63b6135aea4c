/*
 * Placement callback that positions bounds relative to a start point; the layer state's
 * offsetTransform adjusts the offset for the layout direction before placing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlacementOffsetFunction implements Function1 {
    public final TextLayerState state;
    public final int startX;
    public final Canvas2 bounds;
    public final int startY;
    public final DensityProvider3 measureScope;

    public PlacementOffsetFunction(TextLayerState textLayerState, int i, Canvas2 canvas2, int i2, DensityProvider3 density) {
        this.state = textLayerState;
        this.startX = i;
        this.bounds = canvas2;
        this.startY = i2;
        this.measureScope = density;
    }

    @Override
    public final Object invoke(Object argument) {
        PlacementScope placeable = (PlacementScope) argument;
        Function2 transformOffset = this.state.offsetTransform;
        Canvas2 deltaX = this.bounds;
        int deltaY = deltaX.x;
        int selectionOffsetY = this.startX - deltaY;
        // The x difference goes in the high 32 bits and the y difference, masked to 32 bits, in
        // the low. Example: startX 50, x 20, startY 5, y 15 give x 30 and y -10, stored as
        // 0xFFFFFFF6 so the sign does not spill into x.
        long selectionOffset = (long) selectionOffsetY << 32;
        int i = deltaX.y;
        int deltaY2 = this.startY;
        PackedPoint transformed = (PackedPoint) transformOffset.invoke(new PackedIntPair(selectionOffset | (deltaY2 - i) & 4294967295L), this.measureScope.getLayoutDirection());
        PlacementScope.place(placeable, deltaX, transformed.packed);
        return Unit.INSTANCE;
    }
}
