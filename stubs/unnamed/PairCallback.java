// Stand-in for PairCallback (outside code): a Compose placement block (layout { placeable.place(...) }) as the UI
// code builds it. The stand-in has no layout, so placing records nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairCallback implements Function1 {
    public final FloatValue offset;
    public final boolean flag;
    public final Canvas2 placeable;
    public final byte kind;

    public PairCallback(FloatValue offset, boolean flag, Canvas2 placeable, byte kind) {
        this.offset = offset;
        this.flag = flag;
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
