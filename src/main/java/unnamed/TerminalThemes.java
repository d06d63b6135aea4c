package unnamed;

import website.sung.mangossh.R;

/** The names of the terminal themes as the theme menu shows them. */
public final class TerminalThemes {
    private TerminalThemes() {
    }

    public static int labelRes(TerminalTheme theme) {
        switch (theme) {
            case LIGHT:
                return R.string.terminal_theme_light;
            case CUSTOM:
                return R.string.terminal_theme_custom;
            default:
                return R.string.terminal_theme_default;
        }
    }

    /** The theme's name; CUSTOM without usable colours shows as the DEFAULT theme it falls back to. */
    public static String displayName(TerminalTheme theme, CustomColors colors, Object composer, int changed) {
        TerminalTheme shown = theme == TerminalTheme.CUSTOM && !CustomColors.isValid(colors) ? TerminalTheme.DEFAULT : theme;
        return StringResources.getString(labelRes(shown), composer);
    }
}
