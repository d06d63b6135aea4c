// Stand-in for ContractBase: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ContractBase {
    private ContractBase() {
    }

    // compose stand-in: begin
    public static p51 currentContext(Object p0) {
        return standin.compose.Runtime.compositionContext(p0);
    }
    // compose stand-in: end

    /** HorizontalDivider(modifier, thickness, color). */
    public static void divider(Object modifier, float thickness, long color, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("HorizontalDivider", modifier, composer);
    }
}
