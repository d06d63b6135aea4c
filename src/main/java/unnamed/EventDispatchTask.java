/*
 * A deferred callback: when invoked, it passes the holder's value to the listener and returns
 * Unit. The value is read at call time, not at construction, so changes made to the holder in
 * between are seen. Both mode branches do the same.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EventDispatchTask implements Function0 {
    public final byte mode;
    public final Function1 listener;
    public final ValueHolder event;

    public EventDispatchTask(Function1 listener, ValueHolder event, byte mode) {
        this.mode = mode;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ValueHolder event = this.event;
        Function1 listener = this.listener;
        switch (mode) {
            case 0:
                listener.invoke(event.value);
                return unit;
            default:
                listener.invoke(event.value);
                return unit;
        }
    }
}
