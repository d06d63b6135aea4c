/*
 * Function0 callbacks that write a fixed Boolean into a shared MutableStateRef, chosen by kind;
 * the constructor accepts any byte, so an unsupported kind fails only when invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Setters of a Boolean state: kind 21 sets it true (open), kind 22 false (close). */
public final class ToggleLambdas implements Function0<Object> {
    public final MutableStateRef state;
    public final byte kind;

    public ToggleLambdas(MutableStateRef state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The value is fixed per kind, not flipped, so invoking kind 21 twice still leaves the
        // state true.
        switch (kind) {
            case 21:
                state.setValue(true);
                break;
            case 22:
                state.setValue(false);
                break;
            default:
                throw new IllegalStateException("no toggle " + kind);
        }
        return Unit.INSTANCE;
    }
}
