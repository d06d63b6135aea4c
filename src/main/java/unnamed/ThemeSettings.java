package unnamed;

import java.util.Objects;

/**
 * The stored appearance: theme mode and whether the colours follow the wallpaper.
 */
public final class ThemeSettings {
    public final ThemeMode mode;
    public final boolean dynamicColor;

    public ThemeSettings(ThemeMode mode, boolean dynamicColor) {
        this.mode = mode;
        this.dynamicColor = dynamicColor;
    }

    /** A set bit of mask takes the argument: 2 the mode, 1 the dynamic colour flag. */
    public static ThemeSettings copy(ThemeSettings settings, ThemeMode mode, boolean dynamicColor, int mask) {
        return new ThemeSettings((mask & 2) != 0 ? mode : settings.mode, (mask & 1) != 0 ? dynamicColor : settings.dynamicColor);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeSettings)) {
            return false;
        }
        ThemeSettings other = (ThemeSettings) obj;
        return this.mode == other.mode && this.dynamicColor == other.dynamicColor;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.mode, this.dynamicColor);
    }
}
