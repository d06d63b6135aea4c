// Stand-in for q80 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class q80 {
    private q80() {
    }

    public static unnamed.hn0 f = standin.compose.Locals.FOCUS_MANAGER;

    public static unnamed.hn0 h = standin.compose.Locals.DENSITY;

    public static unnamed.hn0 n = standin.compose.Locals.LAYOUT_DIRECTION;

    public static unnamed.hn0 q = standin.compose.Locals.KEYBOARD;

    public static unnamed.hn0 u = standin.compose.Locals.WINDOW_INFO;
}
