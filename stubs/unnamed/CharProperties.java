// Stand-in for the static holder CharProperties of ICU character properties: hands on to android.icu.lang.UCharacter.
package unnamed;

import android.icu.lang.UCharacter;

public final class CharProperties {
    private CharProperties() {
    }

    /** The bidi mirror image of a code point, or 0 when it has none. */
    public static int getMirror(int codePoint) {
        int mirror = UCharacter.getMirror(codePoint);
        return mirror == codePoint ? 0 : mirror;
    }
}
