// Stand-in for the holder NoItems of kotlin's empty list: hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private NoItems() {
    }
}
