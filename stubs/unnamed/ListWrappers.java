// Stand-in for ListWrappers (outside code): kotlin's listOf(element) outline.
package unnamed;

import java.util.List;

public final class ListWrappers {
    private ListWrappers() {
    }

    public static <T> List<T> wrapInList(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
