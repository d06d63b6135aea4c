// Stand-in for DefaultContent (outside code): the R8-merged kotlin lambda class an ActionRegistry starts its content with (arity 2, kind 3); the stand-in's body does nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultContent extends Lambda implements Function2 {
    public final Object capture;
    public final byte kind;

    public DefaultContent(int arity, Object capture, byte kind) {
        super(arity);
        this.capture = capture;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
