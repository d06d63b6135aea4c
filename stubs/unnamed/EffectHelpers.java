// Stand-in for EffectHelpers (outside code): Compose runtime effects under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class EffectHelpers {
    private EffectHelpers() {
    }

    public static void disposable(Object p0, Object p1, Object p2) {
        standin.compose.Effects.disposable(p2, p1, p0);
    }

    public static void disposableEffect3(Object p0, Object p1, Object p2, Object p3, Object p4) {
        standin.compose.Effects.disposable(p4, p3, p0, p1, p2);
    }

    public static void launched(Object p0, Object p1, Object p2) {
        standin.compose.Effects.launched(p1, p0, p2);
    }
}
