// Stand-in for GroupStrings (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class GroupStrings {
    private GroupStrings() {
    }

    public static kotlin.NoWhenBranchMatchedException unexpectedBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }
}
