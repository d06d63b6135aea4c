package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas over one captured state; kind picks the body. Kind 15 opens the jump-host
 * picker (sets the flag true), kind 16 closes it (sets it false).
 */
public final class ValueProvider implements Function0 {
    public final Object state;
    public final byte kind;

    public ValueProvider(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
                ((MutableState) state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                ((MutableState) state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ValueProvider kind " + kind + " is not part of this build");
        }
    }
}
