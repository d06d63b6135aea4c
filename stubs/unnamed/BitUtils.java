// Stand-in for the Compose runtime (outside code): updateChangedFlags under another renamed holder.
package unnamed;

public final class BitUtils {
    private BitUtils() {
    }

    public static int interleaveBits(int flags) {
        return standin.compose.Runtime.updateChangedFlags(flags);
    }
}
