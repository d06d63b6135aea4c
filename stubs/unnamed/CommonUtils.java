// Stand-in for CommonUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    // compose stand-in: begin
    public static int interleaveBits(int p0) {
        return standin.compose.Runtime.updateChangedFlags(p0);
    }
    // compose stand-in: end

    public static int updateChangedFlags(int flags) {
        return standin.compose.Runtime.updateChangedFlags(flags);
    }
}
