// Stand-in for uj1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class uj1 {
    // compose stand-in: begin
    public static Object D = null;

    public static standin.compose.AnyModifier D(Object p0, boolean p1, Object p2, Object p3, Object p4, int p5) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.Toggleable(p1, p4, true, (p5 & 4) != 0 ? null : p3));
    }

    public static standin.compose.AnyModifier E(Object p0, boolean p1, Object p2, Object p3, Object p4, Object p5, Object p6, int p7) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.Clickable(p6, (p7 & 1) != 0 || p1, (p7 & 4) != 0 ? null : p3, (p7 & 2) != 0 ? null : (String) p2, (p7 & 16) != 0 ? null : p5));
    }
    // compose stand-in: end

    // app: composable singletons of the editor dialogs (titles, texts, labels); bodies not recovered
    public static final o60 i = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        // Composing this singleton throws IllegalStateException and emits no content, and so do
        // the other seven held here.
        throw new IllegalStateException("uj1.i: body not recovered");
    });

    public static final o60 l = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("uj1.l: body not recovered");
    });

    public static final o60 m = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("uj1.m: body not recovered");
    });

    public static final o60 q = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("uj1.q: body not recovered");
    });

    public static final o60 r = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("uj1.r: body not recovered");
    });

    public static final o60 u = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("uj1.u: body not recovered");
    });

    public static final o60 v = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("uj1.v: body not recovered");
    });

    public static final o60 y = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("uj1.y: body not recovered");
    });
}
