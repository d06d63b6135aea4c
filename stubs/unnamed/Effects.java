// Stand-in for Effects (outside code): Compose runtime effects (SideEffect, LaunchedEffect, DisposableEffect) under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class Effects {
    private Effects() {
    }

    public static void disposableEffect(Object p0, Object p1, Object p2) {
        standin.compose.Effects.disposable(p2, p1, p0);
    }

    public static void launchedEffect(Object p0, Object p1, Object p2, Object p3) {
        standin.compose.Effects.launched(p3, p2, p0, p1);
    }

    public static void sideEffect(Object p0, Object p1) {
        standin.compose.Effects.side(p1, p0);
    }
}
