package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to saveSnippet: snippet id (null for a new one), name, command, whether Enter
 * follows the command, and the editor's save operation.
 */
public final class QuinaryReference extends FunctionReferenceImpl implements Function5 {
    public QuinaryReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        ((SessionViewModel) this.receiver).saveSnippet((String) p1, (String) p2, (String) p3, (Boolean) p4, (EditorSaveOperation) p5);
        return Unit.INSTANCE;
    }
}
