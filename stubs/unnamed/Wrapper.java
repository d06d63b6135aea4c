// Stand-in for Wrapper (outside code): the R8-merged onDispose lambda class of two DisposableEffects (kinds 14 and 15); the stand-in's cleanup does nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Wrapper implements Function0 {
    public final Object target;
    public final byte kind;

    public Wrapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
