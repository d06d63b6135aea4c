// Stand-in for the R8-merged static holder Lists2 of kotlin.collections functions: hands on to CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists2 {
    private Lists2() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
