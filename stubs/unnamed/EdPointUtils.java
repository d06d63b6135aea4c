// Stand-in for EdPointUtils: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class EdPointUtils {
    private EdPointUtils() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier applyModifier(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier materialize(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }
    // compose stand-in: end
}
