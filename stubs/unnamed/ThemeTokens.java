// Stand-in for ThemeTokens (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ThemeTokens extends UiModifier {
    Object BASE = null;

    ThemeTokens DEFAULT = standin.compose.Dflt.of(ThemeTokens.class);

    ThemeTokens EMPTY = standin.compose.Dflt.of(ThemeTokens.class);

    ThemeTokens INSTANCE = standin.compose.Dflt.of(ThemeTokens.class);

    Object ROOT = null;
}
