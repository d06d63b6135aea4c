// Stand-in for ImageAssetLoader (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ImageAssetLoader {
    private ImageAssetLoader() {
    }

    public static ModifierState rememberPainter(Object p0, Object p1) {
        standin.compose.Widgets.call("ImageAssetLoader.rememberPainter", p0, p1);
        return standin.compose.Dflt.of(ModifierState.class);
    }
}
