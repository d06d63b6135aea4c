package unnamed;

/**
 * Composable singletons the jump-host section shares: the add button's label, the picker dialog's
 * confirm button and its icon. Their bodies are not part of the partial decompilation, so each
 * composes nothing.
 */
public final class SharedSingletons {
    private SharedSingletons() {
    }

    public static final ComposableBlock addButtonContent = new ComposableBlock(0, false, new SharedContent((byte) 2));
    public static final ComposableBlock confirmButtonContent = new ComposableBlock(0, false, new SharedContent((byte) 3));
    public static final ComposableBlock dialogIconContent = new ComposableBlock(0, false, new SharedContent((byte) 4));
}
