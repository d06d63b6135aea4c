// Stand-in for RecomposeFlags (outside code): Compose runtime updateChangedFlags under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    public static int updateChangedFlags(int p0) {
        return standin.compose.Runtime.updateChangedFlags(p0);
    }
}
