// Stand-in for m33 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface m33 {
    dd0 e = standin.compose.Dflt.of(dd0.class);
}
