// Stand-in for ModifierMaterializer: Compose materializeModifier under a renamed holder (outside code).
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier materialize(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }
    // compose stand-in: end
}
