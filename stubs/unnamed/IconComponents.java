// Stand-in for IconComponents (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class IconComponents {
    private IconComponents() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    public static void icon(Object icon, String contentDescription, Object modifier, long tint, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("Icon", contentDescription, modifier, icon, composer);
    }
}
