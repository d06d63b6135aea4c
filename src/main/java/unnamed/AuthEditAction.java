package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row button of the authentication list that opens a panel on its entry: kind 0 the editor (the edit state),
 * kind 1 the details (the details state). Either way the state now holds the entry.
 */
public final class AuthEditAction implements Function0 {
    public final AuthEntry entry;
    public final q92 state;
    public final byte kind;

    public AuthEditAction(AuthEntry entry, q92 state, byte kind) {
        this.entry = entry;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.entry);
        return Unit.INSTANCE;
    }
}
