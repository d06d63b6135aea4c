// Stand-in for EffectHelpers: Compose runtime effects under a renamed holder (outside code).
package unnamed;

public final class EffectHelpers {
    private EffectHelpers() {
    }

    // compose stand-in: begin
    public static void launched(Object block, Object composer, Object key) { standin.compose.Effects.launched(composer, block, key); }

    public static void disposable(Object key, Object effect, Object composer) { standin.compose.Effects.disposable(composer, effect, key); }

    public static void disposableEffect3(Object key1, Object key2, Object key3, Object effect, Object composer) { standin.compose.Effects.disposable(composer, effect, key1, key2, key3); }
    // compose stand-in: end
}
