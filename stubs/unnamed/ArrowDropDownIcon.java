// Stand-in for ArrowDropDownIcon (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ArrowDropDownIcon {
    private ArrowDropDownIcon() {
    }

    public static VectorImageAsset INSTANCE = standin.compose.Dflt.of(VectorImageAsset.class);
}
