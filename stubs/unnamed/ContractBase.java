// Stand-in for ContractBase: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ContractBase {
    private ContractBase() {
    }

    // compose stand-in: begin
    public static p51 currentContext(Object composer) { return standin.compose.Runtime.compositionContext(composer); }
    // compose stand-in: end
}
