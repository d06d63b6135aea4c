package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import website.sung.mangossh.R;

/**
 * The terminal's font. The id is what the terminal settings store and what the font menu's test
 * tags end in; fontRes is the font file in res/font.
 */
public enum TerminalFont {
    CASCADIA_MONO_PL("cascadia_mono_pl", R.font.cascadia_mono_pl),
    JETBRAINS_MONO_NL("jetbrains_mono_nl", R.font.jetbrains_mono_nl),
    FIRA_CODE("fira_code", R.font.fira_code);

    public static final List<TerminalFont> ALL = Collections.unmodifiableList(Arrays.asList(values()));
    public static final TerminalFont DEFAULT = CASCADIA_MONO_PL;

    public final String id;
    public final int fontRes;

    TerminalFont(String id, int fontRes) {
        this.id = id;
        this.fontRes = fontRes;
    }
}
