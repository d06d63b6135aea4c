// Stand-in for the holder TextCharsets of kotlin's default charset, UTF-8.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
