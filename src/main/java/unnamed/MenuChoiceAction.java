package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A dropdown entry's click: hands the option to the handler and closes the menu (menuOpen set to false). */
public final class MenuChoiceAction implements Function0 {
    public final Function1 handler;
    public final Object option;
    public final LazyValue menuOpen;
    public final byte kind;

    public MenuChoiceAction(Function1 handler, Object option, LazyValue menuOpen, byte kind) {
        this.handler = handler;
        this.option = option;
        this.menuOpen = menuOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.handler.invoke(this.option);
        this.menuOpen.setValue(false);
        return Unit.INSTANCE;
    }
}
