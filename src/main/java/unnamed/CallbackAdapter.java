package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A text field's clear button: sets the text to empty through its change callback. */
public final class CallbackAdapter implements Function0 {
    public final Function1 callback;
    public final byte kind;

    public CallbackAdapter(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.callback.invoke("");
        return Unit.INSTANCE;
    }
}
