package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The remove button of an authentication list row: hands its entry to onRemove. */
public final class AuthRemoveAction implements Function0 {
    public final Function1 onRemove;
    public final AuthEntry entry;
    public final byte kind;

    public AuthRemoveAction(Function1 onRemove, AuthEntry entry, byte kind) {
        this.onRemove = onRemove;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onRemove.invoke(this.entry);
        return Unit.INSTANCE;
    }
}
