package unnamed;

import java.util.List;

/**
 * A terminal colour palette: the 16 ANSI colours (normal then bright) and the foreground,
 * background, cursor, selection and accent colours, all as ARGB ints.
 */
public final class SchemeInput {
    public final List colors;
    public final int foreground;
    public final int background;
    public final int cursor;
    public final int selectionColor;
    public final int accentColor;
    /**
     * The same palette under the names the colour-scheme builder (ColorMixer) reads: the background as
     * its primary, the foreground as its secondary, the accent as its tertiary, the ANSI colours as tones.
     */
    public final int primaryArgb;
    public final int secondaryArgb;
    public final int tertiaryArgb;
    public final List tones;

    public SchemeInput(List colors, int foreground, int background, int cursor, int selectionColor, int accentColor) {
        colors.getClass();
        this.colors = colors;
        this.foreground = foreground;
        this.background = background;
        this.cursor = cursor;
        this.selectionColor = selectionColor;
        this.accentColor = accentColor;
        this.primaryArgb = background;
        this.secondaryArgb = foreground;
        this.tertiaryArgb = accentColor;
        this.tones = colors;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemeInput)) {
            return false;
        }
        SchemeInput other = (SchemeInput) obj;
        return this.colors.equals(other.colors) && this.foreground == other.foreground && this.background == other.background
                && this.cursor == other.cursor && this.selectionColor == other.selectionColor && this.accentColor == other.accentColor;
    }

    @Override
    public int hashCode() {
        return ((((this.colors.hashCode() * 31 + this.foreground) * 31 + this.background) * 31 + this.cursor) * 31
                + this.selectionColor) * 31 + this.accentColor;
    }
}
