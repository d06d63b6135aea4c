// Stand-in for the R8-merged static holder TextHelpers of kotlin.text functions: hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static String drop(String text, int n) {
        return StringsKt.drop(text, n);
    }
}
