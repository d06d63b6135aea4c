package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A navigation button's click: hands its screen mode to the selection callback (kind 15). */
public final class ModeSelectAction implements Function0 {
    public final Function1 callback;
    public final ScreenMode mode;
    public final byte kind;

    public ModeSelectAction(Function1 callback, ScreenMode mode, byte kind) {
        this.callback = callback;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.mode);
        return Unit.INSTANCE;
    }
}
