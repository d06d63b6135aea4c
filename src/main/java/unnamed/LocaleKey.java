/*
 * Wraps a Locale so equality, hash and string form all use its language tag; locales with equal
 * tags are equal keys.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        super();
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == null) {
            return false;
        }

        if(!(other instanceof LocaleKey)) {
            return false;
        }

        if(this == other) {
            return true;
        }

        return nn.k(this.locale.toLanguageTag(), ((LocaleKey)other).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        // For a locale of language en and country US the tag, and so the hashed string, is en-US.
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
