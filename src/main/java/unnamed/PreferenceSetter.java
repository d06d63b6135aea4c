package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The control server field's change handler (kind 18, the only kind): keeps the typed text in its state. */
public final class PreferenceSetter implements Function1 {
    public final LazyValue state;

    public PreferenceSetter(LazyValue state, byte kind) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object text) {
        this.state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
