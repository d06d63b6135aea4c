// Stand-in for p01 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface p01 {
    Object ActiveParent = null;

    p01 Inactive = standin.compose.Dflt.of(p01.class);
}
