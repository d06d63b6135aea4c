// Stand-in for RecomposeFlags: Compose runtime updateChangedFlags under a renamed holder (outside code).
package unnamed;

public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    // compose stand-in: begin
    public static int updateChangedFlags(int flags) { return standin.compose.Runtime.updateChangedFlags(flags); }
    // compose stand-in: end
}
