// Stand-in for SemanticsKeys (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsKeys {
    private SemanticsKeys() {
    }

    public static SemanticsKey ENABLED = standin.compose.Dflt.of(SemanticsKey.class);
}
