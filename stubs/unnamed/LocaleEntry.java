// Stand-in for LocaleEntry (outside code): Compose's Locale, built from a language tag.
package unnamed;

public final class LocaleEntry {
    public final java.util.Locale locale;

    public LocaleEntry(String languageTag) {
        this.locale = java.util.Locale.forLanguageTag(languageTag);
    }

    public String toLanguageTag() {
        return locale.toLanguageTag();
    }
}
