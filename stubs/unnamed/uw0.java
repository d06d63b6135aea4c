// Stand-in for the obfuscated static holder uw0 of kotlin.io file calls: hands on to kotlin.io.FilesKt.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class uw0 {
    private uw0() {
    }

    public static String f0(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
