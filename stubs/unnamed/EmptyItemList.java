// Stand-in for the holder EmptyItemList of kotlin's empty list: hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItemList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItemList() {
    }
}
