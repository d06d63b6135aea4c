// Stand-in for p40 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface p40 {
    p40 OnPrimary = standin.compose.Dflt.of(p40.class);

    p40 OnSurface = standin.compose.Dflt.of(p40.class);

    p40 OnSurfaceVariant = standin.compose.Dflt.of(p40.class);

    p40 OutlineVariant = standin.compose.Dflt.of(p40.class);

    p40 Primary = standin.compose.Dflt.of(p40.class);
}
