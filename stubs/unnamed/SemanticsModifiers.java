// Stand-in for SemanticsModifiers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static standin.compose.AnyModifier semantics(Object p0, boolean p1, Object p2) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.Semantics(p2, p1));
    }
}
