// Stand-in for PointerInteropElement (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class PointerInteropElement {
    private PointerInteropElement() {
    }

    /** The shared element instance (as AndroidView chains it onto its modifier). */
    public static final UiModifier instance = (UiModifier) standin.compose.Mods.orNull("pointerInteropFilter", standin.compose.ModChain.EMPTY);
}
