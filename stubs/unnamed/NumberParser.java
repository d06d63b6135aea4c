// Stand-in for the holder NumberParser: kotlin's String.encodeToByteArray outline.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class NumberParser {
    private NumberParser() {
    }

    public static byte[] encodeUtf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    // kotlin's String.toIntOrNull
    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
