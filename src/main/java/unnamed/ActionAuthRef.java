package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-parameter view-model member of the hosts and authentication screens:
 * kind 28 opens the file browser for a host, kind 29 opens an authentication editor.
 */
public final class ActionAuthRef extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public ActionAuthRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        if (this.kind == 28) {
            ((SessionViewModel) this.receiver).openRemoteBrowserForProfile((SessionRecord) p1);
        } else {
            ((SessionViewModel) this.receiver).beginAuthenticationEdit((String) p1);
        }
        return Unit.INSTANCE;
    }
}
