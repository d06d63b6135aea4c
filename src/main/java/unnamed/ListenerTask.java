package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands the listener the captured value when run (the host row's edit and remove buttons). */
public final class ListenerTask implements Function0 {
    public final byte kind;
    public final Function1 listener;
    public final Object value;

    public ListenerTask(Function1 listener, Object value, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        listener.invoke(value);
        return Unit.INSTANCE;
    }
}
