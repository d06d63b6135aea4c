// Stand-in for nx0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class nx0 {
    // compose stand-in: begin
    public static Object b = null;

    public static rk d = standin.compose.Dflt.of(rk.class);

    public static v81 x0 = standin.compose.Dflt.of(v81.class);

    public static s62 f(Object p0, Object p1) {
        return (s62) standin.compose.Mods.orNull("nx0.f", p0, p1);
    }
    // compose stand-in: end
    // compose stand-in: begin
    /** Card(modifier, onClick, shape, colors, content): the generic widget composing its content. */
    public static void c(s62 modifier, Object onClick, tz shape, Object colors, Object content, r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("nx0.c", modifier, content, composer);
    }
    // compose stand-in: end

    /** Box(modifier, contentAlignment, content): a node with its content as children. */
    public static void a(Object modifier, Object contentAlignment, Object content, r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("Box", modifier, contentAlignment, content, composer);
    }
}
