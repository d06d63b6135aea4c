// Stand-in for SemanticsModifiers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static UiModifier semantics(Object p0, boolean p1, Object p2) {
        return (UiModifier) standin.compose.Mods.orNull("SemanticsModifiers.semantics", p0, p1, p2);
    }
}
