// Stand-in for EmptyModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class EmptyModifier {
    private EmptyModifier() {
    }

    /** The empty Modifier (the Modifier companion). */
    public static UiModifier INSTANCE = standin.compose.ModChain.EMPTY;

    public static UiModifier instance = INSTANCE;
}
