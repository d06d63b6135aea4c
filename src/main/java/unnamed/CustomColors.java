package unnamed;

/**
 * The colours of the CUSTOM terminal theme: foreground, background and cursor as opaque ARGB
 * ints, shown over the palette of baseTheme.
 */
public final class CustomColors {
    public final int foreground;
    public final int background;
    public final int cursor;
    public final TerminalTheme baseTheme;

    public CustomColors(int foreground, int background, int cursor, TerminalTheme baseTheme) {
        baseTheme.getClass();
        this.foreground = foreground;
        this.background = background;
        this.cursor = cursor;
        this.baseTheme = baseTheme;
    }

    /**
     * Usable colours: present, over a built-in base theme, and all three opaque. Null is not
     * valid.
     */
    public static boolean isValid(CustomColors colors) {
        return colors != null && colors.baseTheme != TerminalTheme.CUSTOM
                && (colors.foreground >>> 24) == 0xFF && (colors.background >>> 24) == 0xFF
                && (colors.cursor >>> 24) == 0xFF;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomColors)) {
            return false;
        }
        CustomColors other = (CustomColors) obj;
        return this.foreground == other.foreground && this.background == other.background
                && this.cursor == other.cursor && this.baseTheme == other.baseTheme;
    }

    @Override
    public int hashCode() {
        return ((this.foreground * 31 + this.background) * 31 + this.cursor) * 31 + this.baseTheme.hashCode();
    }

    @Override
    public String toString() {
        return "CustomColors(foreground=" + this.foreground + ", background=" + this.background + ", cursor=" + this.cursor
                + ", baseTheme=" + this.baseTheme + ")";
    }
}
