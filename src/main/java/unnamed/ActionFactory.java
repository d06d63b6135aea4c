package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setters of the main screen's own state that the screens call (kinds 15 to 19): each puts its
 * argument into the state it was made for.
 */
public final class ActionFactory implements Function1 {
    public final MutableValue state;
    public final byte kind;

    public ActionFactory(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
