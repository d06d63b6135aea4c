// Stand-in for wd0: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class wd0 {
    private wd0() {
    }

    // compose stand-in: begin
    public static int J(int p0) {
        return standin.compose.Runtime.updateChangedFlags(p0);
    }
    // compose stand-in: end
}
