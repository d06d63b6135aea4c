package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PinEntryKt.PinScreenDialog.
 */
public final class PinScreenDialogRestart implements Function2<Object, Object, Unit> {
    public final Function0 onDismissRequest;
    public final o60 content;
    public final int changed;

    public PinScreenDialogRestart(Function0 onDismissRequest, o60 content, int changed) {
        this.onDismissRequest = onDismissRequest;
        this.content = content;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        PinEntryKt.PinScreenDialog(onDismissRequest, content, (r51) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
