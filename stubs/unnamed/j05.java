// Stand-in for an obfuscated static holder of okhttp calls: each member hands on to the library.
package unnamed;

import okhttp3.internal.Util;

public final class j05 {
    private j05() {
    }

    public static int k(char c) {
        return Util.parseHexDigit(c);
    }
}
