// Stand-in for ModifierSupport: Compose materializeModifier under a renamed holder (outside code).
package unnamed;

public final class ModifierSupport {
    private ModifierSupport() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier materialize(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }
    // compose stand-in: end
}
