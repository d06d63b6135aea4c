package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The terminal's colour theme. CUSTOM takes its foreground, background and cursor from
 * CustomColors over a base theme. The id is what the terminal settings store and what the theme
 * menu's test tags end in.
 */
public enum TerminalTheme {
    DEFAULT("default"),
    LIGHT("light"),
    CUSTOM("custom");

    public static final List<TerminalTheme> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final String id;

    TerminalTheme(String id) {
        this.id = id;
    }
}
