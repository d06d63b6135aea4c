package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a view-model member with four parameters. Kind 0, the only one, saves the
 * WebDAV settings: directory URL, user name, password and backup file name.
 */
public final class QuaternaryReference extends FunctionReferenceImpl implements Function4 {
    public final byte kind;

    public QuaternaryReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ((SessionViewModel) this.receiver).saveWebDavConfig((String) p1, (String) p2, (String) p3, (String) p4);
        return Unit.INSTANCE;
    }
}
