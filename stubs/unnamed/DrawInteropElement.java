// Stand-in for DrawInteropElement (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class DrawInteropElement {
    private DrawInteropElement() {
    }

    /** The shared element instance (as AndroidView chains it onto its modifier). */
    public static final UiModifier instance = (UiModifier) standin.compose.Mods.orNull("drawBehind", standin.compose.ModChain.EMPTY);
}
