/*
 * Supplies the initial value of a remembered state by kind: kind 17 gives a new StateImpl holding
 * false, and any other kind throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Initial values of remembered states: kind 17 is mutableStateOf(false). */
public final class StateFactories implements Function0<Object> {
    public final byte kind;

    public StateFactories(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 17) {
            return new standin.compose.StateImpl(false);
        }
        throw new IllegalStateException("no state factory " + kind);
    }
}
