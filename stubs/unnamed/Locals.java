// Stand-in for Locals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class Locals {
    private Locals() {
    }

    public static Object anchorService = null;

    public static unnamed.hn0 density = standin.compose.Locals.DENSITY;

    public static unnamed.hn0 focusManager = standin.compose.Locals.FOCUS_MANAGER;

    public static unnamed.hn0 layoutDirection = standin.compose.Locals.LAYOUT_DIRECTION;

    public static unnamed.hn0 windowInfo = standin.compose.Locals.WINDOW_INFO;
}
