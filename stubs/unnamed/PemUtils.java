// Stand-in for PemUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class PemUtils {
    private PemUtils() {
    }

    // compose stand-in: begin
    public static p51 composeContext(Object p0) {
        return standin.compose.Runtime.compositionContext(p0);
    }

    public static standin.compose.AnyModifier tagged(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }

    public static standin.compose.AnyModifier testTag(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }
    // compose stand-in: end
}
