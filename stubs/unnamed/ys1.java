// Stand-in for ys1: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ys1 {
    private ys1() {
    }

    // kotlin: begin
    public static void K(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
    // kotlin: end

    // compose stand-in: begin
    public static p51 Y(Object p0) {
        return standin.compose.Runtime.compositionContext(p0);
    }
    // compose stand-in: end

    // app: composable singletons of the host editor (dialog titles, field labels); bodies not recovered
    public static final o60 j = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("ys1.j: body not recovered");
    });

    public static final o60 k = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("ys1.k: body not recovered");
    });

    public static final o60 l = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("ys1.l: body not recovered");
    });

    public static final o60 o = new o60(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
        throw new IllegalStateException("ys1.o: body not recovered");
    });

    // compose stand-in: begin
    /** A choice row (label, value, selected, options, option labels, on-select, test tag, flags): the generic widget. */
    public static void o(String label, String value, Object selected, java.util.List options, Object optionLabel, kotlin.jvm.functions.Function1 onSelect,
            String testTag, boolean b1, boolean b2, boolean b3, String shownValue, r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("ys1.o", label, onSelect, selected, options, composer);
    }

    /** A setting row (title, summary, on-click, modifier, flags): the generic widget. */
    public static void q(String title, String summary, kotlin.jvm.functions.Function0 onClick, s62 modifier, boolean b1, Object p5, boolean b2, Object p7,
            r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("ys1.q", title, onClick, modifier, summary, composer);
    }
    // compose stand-in: end

    /** The window insets PinEntryField pads its content by (the stand-in has no window insets). */
    public static vt1 B = standin.compose.Dflt.of(vt1.class);

    /** Modifier.windowInsetsPadding(insets). */
    public static standin.compose.AnyModifier f0(Object modifier, vt1 insets) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("windowInsetsPadding", modifier, insets);
    }
}
