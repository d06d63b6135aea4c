package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of PinEntryKt.PinScreenDialog: the dialog's surface holding the caller's content,
 * filling the window on narrow screens and sized to the content on wide ones.
 */
public final class PinDialogContent implements Function2<Object, Object, Unit> {
    public final boolean wide;
    public final oh0 focusManager;
    public final p30 density;
    public final o60 content;

    public PinDialogContent(boolean wide, oh0 focusManager, p30 density, o60 content) {
        this.wide = wide;
        this.focusManager = focusManager;
        this.density = density;
        this.content = content;
    }

    @Override
    public Unit invoke(Object composerObj, Object changed) {
        r51 composer = (r51) composerObj;
        nx0.a(w10.z(wide ? p62.a : ul3.c, "pin_dialog"), mo0.k, content, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
