// Stand-in for ChangedFlags (outside code): Compose runtime updateChangedFlags under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int p0) {
        return standin.compose.Runtime.updateChangedFlags(p0);
    }
}
