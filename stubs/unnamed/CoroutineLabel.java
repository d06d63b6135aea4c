// Stand-in for CoroutineLabel (outside code): kotlinx.coroutines' CoroutineName under a renamed name, the name a
// coroutine is given for debugging, as a context element of its own key.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineLabel extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<CoroutineLabel> KEY = new CoroutineContext.Key<CoroutineLabel>() {
    };

    public final String name;

    public CoroutineLabel(String name) {
        super(KEY);
        this.name = name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + name + ')';
    }
}
