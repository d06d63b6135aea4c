package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Flips a Boolean state (kind 1: a section's expanded flag); the argument is ignored. */
public final class ToggleCallback implements Function1<Object, Unit> {
    public final MutableValue state;
    public final byte kind;

    public ToggleCallback(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object ignored) {
        state.setValue(!Boolean.TRUE.equals(state.getValue()));
        return Unit.INSTANCE;
    }
}
