// Stand-in for ObserverBinder (outside code): Compose runtime's DisposableEffect(key) { ... } with one key.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObserverBinder {
    private ObserverBinder() {
    }

    public static void bind(Object key, Function1 effect, Object composer) {
        standin.compose.Effects.disposable(composer, effect, key);
    }
}
