// Stand-in for EdPointUtils: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class EdPointUtils {
    private EdPointUtils() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier applyModifier(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }

    public static standin.compose.AnyModifier materialize(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }
    // compose stand-in: end

    /** Modifier.padding(paddingValues). */
    public static standin.compose.AnyModifier J(Object modifier, PaddingProvider padding) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("padding", modifier, padding);
    }

    /** Color(argb): the packed sRGB color value. */
    public static long color(int argb) {
        return ((long) argb) << 32;
    }

    /** androidx.compose.ui.graphics Matrix.setFrom(android.graphics.Matrix): the 3x3 values spread into a 4x4 column-major matrix. */
    public static void setFromMatrix(android.graphics.Matrix matrix, float[] values) {
        float[] v = new float[9];
        matrix.getValues(v);
        java.util.Arrays.fill(values, 0, 16, 0.0F);
        values[0] = v[0];
        values[1] = v[3];
        values[3] = v[6];
        values[4] = v[1];
        values[5] = v[4];
        values[7] = v[7];
        values[10] = 1.0F;
        values[12] = v[2];
        values[13] = v[5];
        values[15] = v[8];
    }

    /** Modifier.layoutId(id). */
    public static UiModifier layoutId(Object modifier, Object id) {
        return (UiModifier) standin.compose.Mods.orNull("layoutId", modifier, id);
    }

    /**
     * BackHandler(enabled, onBack) with its defaults mask: bit 0 defaults enabled to true. While it
     * is composed and enabled, system Back on the activity of LocalContext runs the latest onBack.
     */
    public static void backHandler(int enabledFlag, int defaults, Object onBack, Object composer, boolean enabled) {
        standin.compose.Widgets.call("BackHandler", onBack, composer);
        standin.compose.ComposerImpl c = (standin.compose.ComposerImpl) composer;
        Object context = c.consume(standin.compose.Locals.CONTEXT);
        BackCallback callback = (BackCallback) c.rememberCalc((kotlin.jvm.functions.Function0<Object>) () -> new BackCallback(context));
        callback.onBack = onBack;
        callback.setEnabled((defaults & 1) != 0 || enabled);
    }

    /** The callback a BackHandler adds to the activity's OnBackPressedDispatcher while it is remembered. */
    static final class BackCallback extends androidx.activity.OnBackPressedCallback implements standin.compose.RememberObserver {
        private final Object context;
        Object onBack;

        BackCallback(Object context) {
            super(true);
            this.context = context;
        }

        @Override
        public void handleOnBackPressed() {
            standin.compose.Fn.call(onBack);
        }

        @Override
        public void onRemembered() {
            Object owner = context;
            while (!(owner instanceof androidx.activity.OnBackPressedDispatcherOwner) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner instanceof androidx.activity.OnBackPressedDispatcherOwner) {
                ((androidx.activity.OnBackPressedDispatcherOwner) owner).getOnBackPressedDispatcher().addCallback(this);
            }
        }

        @Override
        public void onForgotten() {
            remove();
        }
    }
}
