// Stand-in for ModifierMaterializer (outside code): Compose materializeModifier under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static standin.compose.AnyModifier materialize(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }
}
