// Stand-in for the obfuscated holder x10 of kotlin.text.Charsets fields: a is UTF-8, b the UTF-16LE of
// PowerShell's -EncodedCommand, c the US-ASCII of protocol names.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class x10 {
    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.UTF_16LE;
    public static final Charset c = Charsets.US_ASCII;

    private x10() {
    }
}
