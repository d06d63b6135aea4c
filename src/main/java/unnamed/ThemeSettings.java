package unnamed;

import java.util.Objects;

/**
 * The stored appearance: theme mode and whether the colours follow the wallpaper.
 */
public final class ThemeSettings {
    public final ThemeMode mode;
    public final boolean dynamicColorEnabled;

    public ThemeSettings(ThemeMode mode, boolean dynamicColorEnabled) {
        this.mode = mode;
        this.dynamicColorEnabled = dynamicColorEnabled;
    }

    /** A set bit of mask takes the argument: 2 the mode, 1 the dynamic colour flag. */
    public static ThemeSettings copy(ThemeSettings settings, ThemeMode mode, boolean dynamicColorEnabled, int mask) {
        return new ThemeSettings((mask & 2) != 0 ? mode : settings.mode, (mask & 1) != 0 ? dynamicColorEnabled : settings.dynamicColorEnabled);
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
        return this.mode == other.mode && this.dynamicColorEnabled == other.dynamicColorEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.mode, this.dynamicColorEnabled);
    }
}
