// Stand-in for ChangedFlags: Compose runtime updateChangedFlags under a renamed holder (outside code).
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    // compose stand-in: begin
    public static int update(int flags) { return standin.compose.Runtime.updateChangedFlags(flags); }
    // compose stand-in: end
}
