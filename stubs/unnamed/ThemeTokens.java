// Stand-in for ThemeTokens (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ThemeTokens extends UiModifier {
    Object BASE = standin.compose.ModChain.EMPTY; // the Modifier companion

    ThemeTokens DEFAULT = standin.compose.ModChain.EMPTY;

    ThemeTokens EMPTY = standin.compose.ModChain.EMPTY;

    ThemeTokens INSTANCE = standin.compose.ModChain.EMPTY;

    Object ROOT = standin.compose.ModChain.EMPTY;
}
