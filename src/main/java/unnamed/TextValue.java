/*
 * Wraps one non-null string as a ShortcutAction value. Equality goes through Objects2.k on the
 * strings, hashing through String.hashCode, and toString yields Text(value=...).
 */
package unnamed;

public final class TextValue implements ShortcutAction {
    public final String value;

    public TextValue(String str) {
        // getClass() throws NullPointerException on null, so value is never null and hashCode
        // cannot fail.
        str.getClass();
        this.value = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        TextValue textValue = (TextValue) obj;
        return Objects2.k(this.value, textValue.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return Strings.g("Text(value=", this.value, ")");
    }
}
