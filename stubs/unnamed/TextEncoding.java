// Stand-in for the R8-merged static holder TextEncoding of kotlin.text calls: each member hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class TextEncoding {
    private TextEncoding() {
    }

    public static byte[] toBytes(String text) {
        return StringsKt.encodeToByteArray(text);
    }
}
