/*
 * Coroutine context element whose kind matters only in getKey. plus, minusKey and get delegate to
 * ResultHolder2 with this element, and fold applies the operation once to the initial value and
 * this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Context element; kind 0 reports the shared key, any other kind is its own key
public final class CoroutineElement implements CoroutineContext, ContextKey {
    /**
     * Shared key returned by every element of kind 0.
     */
    public static final ModeDispatcher key = new ModeDispatcher((byte) 19);

    /**
     * Kind 1, so this instance reports itself as its key.
     */
    public static final CoroutineElement instance = new CoroutineElement((byte) 1);

    public final byte kind;

    public CoroutineElement(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        // Both branches are the same; kind makes no difference here.
        switch (kind) {
            case 0:
                return ResultHolder2.plus(this, context);
            default:
                return ResultHolder2.plus(this, context);
        }
    }

    @Override
    public final ContextChain minusKey(ContextKey key) {
        switch (kind) {
            case 0:
                return ResultHolder2.minusKey(this, key);
            default:
                return ResultHolder2.minusKey(this, key);
        }
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // A single element folds in one step: operation(initial, this).
        switch (kind) {
            case 0:
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext get(ContextKey key) {
        switch (kind) {
            case 0:
                return ResultHolder2.get(this, key);
            default:
                return ResultHolder2.get(this, key);
        }
    }

    @Override
    public final ContextKey getKey() {
        switch (kind) {
            case 0:
                return key;
            default:
                return this;
        }
    }
}
