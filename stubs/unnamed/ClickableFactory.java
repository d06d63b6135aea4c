// Stand-in for ClickableFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ClickableFactory {
    private ClickableFactory() {
    }

    public static Modifier clickable(Object p0, boolean p1, Object p2) {
        return (Modifier) standin.compose.Mods.orNull("ClickableFactory.clickable", p0, p1, p2);
    }
}
