// Stand-in for ColorToken (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ColorToken {
    ColorToken InverseOnSurface = standin.compose.Dflt.of(ColorToken.class);

    ColorToken InverseSurface = standin.compose.Dflt.of(ColorToken.class);

    ColorToken OnSecondaryContainer = standin.compose.Dflt.of(ColorToken.class);

    ColorToken OnSurface = standin.compose.Dflt.of(ColorToken.class);

    ColorToken OnSurfaceVariant = standin.compose.Dflt.of(ColorToken.class);

    ColorToken Primary = standin.compose.Dflt.of(ColorToken.class);

    ColorToken Secondary = standin.compose.Dflt.of(ColorToken.class);

    ColorToken SecondaryContainer = standin.compose.Dflt.of(ColorToken.class);

    ColorToken SurfaceContainer = standin.compose.Dflt.of(ColorToken.class);
}
