// Stand-in for ShapeToken (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ShapeToken {
    ShapeToken CornerExtraSmall = standin.compose.Dflt.of(ShapeToken.class);

    ShapeToken CornerFull = standin.compose.Dflt.of(ShapeToken.class);

    ShapeToken CornerLarge = standin.compose.Dflt.of(ShapeToken.class);
}
