// Stand-in for Arrangements (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class Arrangements {
    private Arrangements() {
    }

    /** Arrangement.Center, Start, Top and the rectangle shape. */
    public static final Object center = "Arrangement.Center";
    public static final Object start = "Arrangement.Start";
    public static final Object top = "Arrangement.Top";
    public static final Object rectShape = standin.compose.Dflt.of(ShapeRef.class);

    /** The adaptive row/column layout that composes its content lambda. */
    public static void adaptiveLayout(Object modifier, Object arrangement, Object content, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("AdaptiveLayout", modifier, arrangement, content, composer);
    }
}
