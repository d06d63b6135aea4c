// Stand-in for kotlinx.coroutines (outside code): the fold operations over a coroutine context; kind 19 is hasCopyableElements' (result || element is a CopyableThreadContextElement).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContextFolds implements Function2<Object, Object, Object> {
    public final byte kind;

    public ContextFolds(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result, Object element) {
        if (kind == 19) {
            return (Boolean) result || element instanceof kotlinx.coroutines.CopyableThreadContextElement;
        }
        throw new IllegalStateException("no context fold " + kind);
    }
}
