// Stand-in for ClickableFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ClickableFactory {
    private ClickableFactory() {
    }

    public static standin.compose.AnyModifier clickable(Object p0, boolean p1, Object p2) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.Semantics(p2, p1));
    }
}
