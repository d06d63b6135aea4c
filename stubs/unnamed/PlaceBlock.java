// Stand-in for the placement block Compose layouts pass to MeasureScope.layout (outside code): places the measured child at the origin; the stand-in lays nothing out, so placing does nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceBlock implements Function1<Object, Object> {
    public final MeasuredBlock block;
    public final byte kind;

    public PlaceBlock(MeasuredBlock block, byte kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
