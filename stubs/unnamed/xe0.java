// Stand-in for the R8-merged static holder xe0; the kotlinx member hands on to kotlinx.coroutines.DebugStringsKt.
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public final class xe0 {
    private xe0() {
    }

    public static String o(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    // compose stand-in: begin
    /** The shape for a shape token (ShapesKt.getValue); the stand-in draws no shapes, so the default shape. */
    public static tz g(Object token, r51 composer) {
        return standin.compose.Dflt.of(tz.class);
    }
    // compose stand-in: end

    // app: begin
    /** Whether a Mosh server command is usable (the host editor's rule). */
    public static boolean r(String command) {
        return HostEditorModel.isValidMoshCommand(command);
    }
    // app: end

    /** Modifier.focusable(enabled, interactionSource). */
    public static standin.compose.AnyModifier l(Object modifier, boolean enabled, Object interactionSource) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("focusable", modifier, enabled, interactionSource);
    }
}
