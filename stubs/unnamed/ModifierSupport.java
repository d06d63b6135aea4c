// Stand-in for ModifierSupport (outside code): Compose materializeModifier under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierSupport {
    private ModifierSupport() {
    }

    public static standin.compose.AnyModifier materialize(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }
}
