/*
 * Runs one of two no-argument actions chosen by kind: kind 0 clears a MutableValue to false and
 * returns Unit, while any other kind reads a StateHolder and returns a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionTask extends ByteTag implements Function0 {
    public final byte kind;
    public final Object value;

    public ActionTask(Object obj, byte b2) {
        super(0);
        this.kind = b2;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                ((MutableValue) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                StateHolder stateHolder = (StateHolder) obj;
                // Yields true only when both current() and stateValue hold PostExit; if either one
                // differs the result is false.
                return stateHolder.current() == ExitState.PostExit && stateHolder.stateValue.getValue() == ExitState.PostExit;
        }
    }
}
