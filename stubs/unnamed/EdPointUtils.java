// Stand-in for EdPointUtils: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class EdPointUtils {
    private EdPointUtils() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier materialize(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }

    public static standin.compose.AnyModifier applyModifier(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }
    // compose stand-in: end
}
