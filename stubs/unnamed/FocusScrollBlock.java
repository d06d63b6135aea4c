// Stand-in for FocusScrollBlock (outside code): the Compose text field's suspend block launched on focus (bring into view); the stand-in has nothing to scroll.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FocusScrollBlock implements Function2 {
    public final Object node;
    public final byte kind;

    public FocusScrollBlock(Object node, Continuation completion, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
