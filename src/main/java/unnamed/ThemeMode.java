package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's light or dark theme, or the system's choice. The theme preferences store the id.
 */
public enum ThemeMode {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    public static final List<ThemeMode> all = Collections.unmodifiableList(Arrays.asList(values()));
    public static final ThemeMode defaultMode = SYSTEM;

    public final String id;

    ThemeMode(String id) {
        this.id = id;
    }
}
