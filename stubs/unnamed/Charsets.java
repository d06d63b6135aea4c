// Stand-in for the holder Charsets that the code names after kotlin.text.Charsets; DEFAULT is kotlin's default
// charset, UTF-8.
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset US_ASCII = kotlin.text.Charsets.US_ASCII;
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
