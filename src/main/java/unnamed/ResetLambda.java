package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dismiss button's click (kind 11, ContentLambda's two-button row): clears [state]. */
public final class ResetLambda implements Function0<Unit> {
    public final MutableValue state;
    public final byte kind;

    public ResetLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
