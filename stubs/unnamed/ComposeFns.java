// Stand-in for ComposeFns: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ComposeFns {
    private ComposeFns() {
    }

    // compose stand-in: begin
    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }
    // compose stand-in: end

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Modifier.background(color, shape). */
    public static UiModifier background(Object modifier, long color, Object shape) {
        return (UiModifier) standin.compose.Mods.orNull("background", modifier, color, shape);
    }
}
