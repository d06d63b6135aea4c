// Stand-in for ColorConversions: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class ColorConversions {
    private ColorConversions() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier materialize(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }

    public static standin.compose.AnyModifier resolveModifier(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }

    public static standin.compose.AnyModifier materializeModifier(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }

    public static standin.compose.AnyModifier withModifier(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }

    public static standin.compose.AnyModifier modifierFor(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }
    // compose stand-in: end
}
