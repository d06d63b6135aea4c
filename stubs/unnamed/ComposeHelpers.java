// Stand-in for ComposeHelpers: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier J(Object composer, Object modifier) { return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(composer, modifier); }
    // compose stand-in: end
}
