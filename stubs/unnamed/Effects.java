// Stand-in for Effects: Compose runtime effects (SideEffect, LaunchedEffect, DisposableEffect) under a renamed holder (outside code).
package unnamed;

public final class Effects {
    private Effects() {
    }

    // compose stand-in: begin
    public static void sideEffect(Object effect, Object composer) { standin.compose.Effects.side(composer, effect); }

    public static void launchedEffect(Object key1, Object key2, Object block, Object composer) { standin.compose.Effects.launched(composer, block, key1, key2); }

    public static void disposableEffect(Object key, Object effect, Object composer) { standin.compose.Effects.disposable(composer, effect, key); }
    // compose stand-in: end
}
