// Stand-in for the obfuscated holder lr0 of kotlin's empty list: hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class lr0 {
    public static final List f = CollectionsKt.emptyList();

    private lr0() {
    }
}
