// Stand-in for ComposeHelpers: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier J(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }
    // compose stand-in: end

    /** ContentType(autofillHint). */
    public static AutofillHint contentType(String hint) {
        return new AutofillHint(hint);
    }
}
