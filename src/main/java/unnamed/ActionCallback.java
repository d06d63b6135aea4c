/*
 * Turns a one-argument callback into an action on an ActionSink, with the kind byte choosing the
 * action. Kind 0 stores a packed offset in the sink. Every other kind records an offset read from
 * coordinates, then consumes the value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    public final ActionSink sink;
    /**
     * Only 0 selects the packed-offset branch in invoke. Any other value takes the coordinate
     * branch.
     */
    public final byte kind;

    public ActionCallback(ActionSink actionSink, byte b) {
        this.kind = b;
        this.sink = actionSink;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionSink actionSink = this.sink;
        switch (b) {
            case 0:
                actionSink.put(((PackedOffset) value).packed, EqualityPolicy.firstSpacing);
                return unit;
            case 1: {
                MiscCoords miscCoords = (MiscCoords) value;
                actionSink.record(MiscUtilKt.getOffset(miscCoords, false));
                // This runs after record, so the offset is read before the value is consumed.
                miscCoords.consume();
                return unit;
            }
            default: {
                MiscCoords miscCoords = (MiscCoords) value;
                actionSink.record(MiscUtilKt.getOffset(miscCoords, false));
                miscCoords.consume();
                return unit;
            }
        }
    }
}
