// Stand-in for the holder EmptyIterable of kotlin's empty list: hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyIterable {
    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List EMPTY = INSTANCE;

    private EmptyIterable() {
    }
}
