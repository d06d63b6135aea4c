// Stand-in for r9 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface r9 {
    // compose stand-in: begin
    static s62 K(Object p0, float p1) {
        return (s62) standin.compose.Mods.orNull("r9.K", p0, p1);
    }

    static s62 L(Object p0, float p1, float p2) {
        return (s62) standin.compose.Mods.orNull("r9.L", p0, p1, p2);
    }

    /** Modifier.padding(horizontal, vertical). */
    static standin.compose.AnyModifier M(Object p0, float p1, float p2, int p3) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("padding", p0, p1, p2, p3);
    }

    static s62 N(Object p0, float p1, float p2, float p3, float p4) {
        return (s62) standin.compose.Mods.orNull("r9.N", p0, p1, p2, p3, p4);
    }

    static s62 O(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return (s62) standin.compose.Mods.orNull("r9.O", p0, p1, p2, p3, p4, p5);
    }

    static Object a(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, long p7, long p8, long p9, long p10, Object p11, Object p12, int p13, int p14) {
        return standin.compose.Widgets.call("r9.a", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    static void c(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Runtime.provide(p2, p0, p1, p3);
    }
    // compose stand-in: end

    /** TextButton(onClick, modifier, enabled, shape, colors, border, content). */
    static void m(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object content, r51 composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("TextButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }
    /** A pointer-input modifier with its handler (the tooltip's long-press detection); the stand-in has no pointer input, so the modifier as given. */
    static s62 I(s62 modifier, Object handler) {
        return modifier;
    }
}
