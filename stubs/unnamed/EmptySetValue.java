// Stand-in for kotlin's EmptySet (outside code): the shared empty read-only set, handed on from kotlin.collections.SetsKt.
package unnamed;

import java.util.Set;

public final class EmptySetValue {
    private EmptySetValue() {
    }

    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();
}
