/*
 * Wraps an lw1 built from an android.os.LocaleList and parses comma-separated language tags into
 * it. b is the shared instance for an empty locale list, returned for null or empty input. equals
 * compares the wrapped lw1, while hashCode and toString read its field a.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class kw1 {
    public static final kw1 b;
    public final lw1 a;

    static {
        Locale[] locales = new Locale[0];
        LocaleList list = new LocaleList(locales);
        b = new kw1(new lw1(list));
    }

    public kw1(lw1 a) {
        this.a = a;
    }

    public static kw1 a(String languageTags) {
        if (languageTags != null && !languageTags.isEmpty()) {
            // The -1 limit keeps trailing empty entries. Example: "en,fr," gives three tags, and
            // the last one, "", is still turned into a Locale.
            String[] tags = languageTags.split(",", -1);
            int length = tags.length;
            Locale[] locales = new Locale[length];
            for (int i = 0; i < length; i++) {
                locales[i] = Locale.forLanguageTag(tags[i]);
            }
            // LocaleList rejects repeated locales, so input such as "en,en" throws
            // IllegalArgumentException.
            LocaleList list = new LocaleList(locales);
            return new kw1(new lw1(list));
        }
        // The shared instance is returned, so empty results are all the same object.
        return b;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof kw1) {
            lw1 other = ((kw1) o).a;
            if (this.a.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a.a.hashCode();
    }

    @Override
    public final String toString() {
        return a.a.toString();
    }
}
