// Stand-in for ArrayConversions (outside code): kotlin's ArraysKt as the app calls it; hands on to kotlin.collections.ArraysKt.
package unnamed;

import java.util.List;

public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static <T> List<T> toList(T[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }
}
