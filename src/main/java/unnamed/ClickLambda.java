package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A confirm button's click (kind 2, ContentLambda's two-button row): the value waiting in
 * [pending] is taken into [target], and [pending] is cleared.
 */
public final class ClickLambda implements Function0<Unit> {
    public final MutableValue target;
    public final MutableValue pending;
    public final byte kind;

    public ClickLambda(MutableValue target, MutableValue pending, byte kind) {
        this.target = target;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        target.setValue(pending.getValue());
        pending.setValue(null);
        return Unit.INSTANCE;
    }
}
