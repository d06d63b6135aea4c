// Stand-in for ModifierUtils (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Object CLEARED = null;

    /** The empty confirm-button slot of a dialog (a composable that emits nothing). */
    public static Object emptyButton = new standin.compose.LambdaImpl(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> kotlin.Unit.INSTANCE);

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties): each slot a composable lambda. */
    public static void alertDialog(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14) {
        standin.compose.Widgets.call("AlertDialog", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    public static Object button(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int p9, int p10) {
        return standin.compose.Widgets.call("ModifierUtils.button", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    public static UiModifier padding(Object p0, float p1) {
        return (UiModifier) standin.compose.Mods.orNull("ModifierUtils.padding", p0, p1);
    }

    public static UiModifier padding(Object p0, float p1, float p2) {
        return (UiModifier) standin.compose.Mods.orNull("ModifierUtils.padding", p0, p1, p2);
    }

    /** Modifier.padding$default(start, top, end, bottom, mask): a masked side is 0. */
    public static UiModifier paddingSides(Object p0, float start, float top, float end, float bottom, int mask) {
        return (UiModifier) standin.compose.Mods.orNull("padding", p0, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    /** Modifier.padding$default(horizontal, vertical, mask): a masked value is 0. */
    public static UiModifier paddingWithDefaults(Object p0, float horizontal, float vertical, int mask) {
        return (UiModifier) standin.compose.Mods.orNull("padding", p0, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    /** Matrix.timesAssign on 4x4 column-major arrays: m = other * m (the view's transform applied before what m holds). */
    public static void preConcat(float[] m, float[] other) {
        float[] r = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float v = 0.0F;
                for (int k = 0; k < 4; k++) {
                    v += m[k * 4 + row] * other[col * 4 + k];
                }
                r[col * 4 + row] = v;
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    /** Pre-translates the 4x4 column-major matrix m by (x, y): m = m * translate(x, y), through the scratch array. */
    public static void preTranslate(float[] m, float x, float y, float[] scratch) {
        java.util.Arrays.fill(scratch, 0, 16, 0.0F);
        scratch[0] = 1.0F;
        scratch[5] = 1.0F;
        scratch[10] = 1.0F;
        scratch[15] = 1.0F;
        scratch[12] = x;
        scratch[13] = y;
        preConcat(m, scratch);
    }

    public static void provideAll(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Runtime.provide(p2, p0, p1, p3);
    }

    public static void provideSingle(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Runtime.provide(p2, p0, p1, p3);
    }

    /** Resumes a continuation with a failure (Continuation.resumeWith(Result.failure(e))). */
    public static void resumeFailure(kotlin.coroutines.Continuation<?> continuation, Throwable e) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(e));
    }

    public static Modifier sized(Object p0, float p1) {
        return (Modifier) standin.compose.Mods.orNull("ModifierUtils.sized", p0, p1);
    }

    public static Object sshStatusLabel(boolean p0, Object p1, Object p2, int p3) {
        return standin.compose.Widgets.call("ModifierUtils.sshStatusLabel", p0, p1, p2, p3);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, border, content). */
    public static void textButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("TextButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void primaryButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("Button", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("Button", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }

    /** A device row of the tailnet screen: a node with the device's name (none while the node has no self peer). */
    public static void peerRow(NetworkPeer peer, Object state, Object composer, int changed) {
        standin.compose.Widgets.call("PeerRow", peer != null ? peer.name : "", composer);
    }
}
