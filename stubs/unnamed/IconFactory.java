// Stand-in for IconFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class IconFactory {
    private IconFactory() {
    }

    public static Object render(Object p0, Object p1, Object p2, int p3) {
        return standin.compose.Widgets.call("IconFactory.render", p0, p1, p2, p3);
    }
}
