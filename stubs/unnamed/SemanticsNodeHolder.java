// Stand-in for SemanticsNodeHolder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface SemanticsNodeHolder {
    default SemanticsConfig getSemantics() {
        return standin.compose.Dflt.of(SemanticsConfig.class);
    }
}
