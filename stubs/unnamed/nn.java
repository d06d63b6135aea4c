// Stand-in for nn: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class nn {
    private nn() {
    }

    // kotlin: begin
    public static final kotlinx.coroutines.internal.Symbol U = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    public static boolean k(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static RuntimeException d0(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        return null;
    }
    // kotlin: end

    // compose stand-in: begin
    public static standin.compose.LambdaImpl W(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }
    // compose stand-in: end

    // androidx.core: hands on to ContextCompat
    public static int r(android.content.Context context, String permission) { return androidx.core.content.ContextCompat.checkSelfPermission(context, permission); }

    /** Modifier.background(color, shape). */
    public static s62 m(Object modifier, Object color, v81 shape) {
        return (s62) standin.compose.Mods.orNull("background", modifier, color, shape);
    }

    /** Modifier.background(color, shape) with a packed color. */
    public static s62 m(s62 modifier, long color, v81 shape) {
        return (s62) standin.compose.Mods.orNull("background", modifier, color, shape);
    }

    /** Modifier.onKeyEvent(handler): stored on the chain. */
    public static s62 P(s62 modifier, kotlin.jvm.functions.Function1 onKeyEvent) {
        return (s62) standin.compose.Mods.orNull("onKeyEvent", modifier, onKeyEvent);
    }

    /** A text line (the empty-directory note): shown as text on the modifier. */
    public static void d(String text, boolean p1, Object modifier, Object composer, int changed) {
        standin.compose.Widgets.text(composer, text, modifier);
    }

    /** Icons.Default.Close. */
    public static standin.compose.IconRef B() {
        return new standin.compose.IconRef("Close");
    }
}
