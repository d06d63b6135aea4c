// Stand-in for ErrorObserver (outside code): the Compose DisposableEffect block of a gesture modifier; its onDispose has nothing to release here.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ErrorObserver implements Function1 {
    public final LazyValue holder;
    public final ErrorHandler key;
    public final byte kind;

    public ErrorObserver(LazyValue holder, ErrorHandler key, byte kind) {
        this.holder = holder;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        // The stand-in keeps nothing to release when the effect leaves.
        return ((standin.compose.Effects.EffectScope) effectScope).onDispose((kotlin.jvm.functions.Function0<Object>) () -> kotlin.Unit.INSTANCE);
    }
}
