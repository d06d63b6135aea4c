// Stand-in for wd0: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class wd0 {
    private wd0() {
    }

    // compose stand-in: begin
    public static int J(int flags) { return standin.compose.Runtime.updateChangedFlags(flags); }
    // compose stand-in: end
}
