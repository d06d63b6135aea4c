/*
 * Captures the arguments of one HostEditorItemImpl call so the composition can replay it: invoke
 * hands the same factory, modifier and update, plus the composer it receives, back to that
 * function and ignores its second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.HostEditorItemImpl (kind 1).
 */
public final class AndroidViewRestart implements Function2<Object, Object, Unit> {
    public final Function1<Object, Object> factory;
    public final UiModifier modifier;
    public final Function1<Object, Object> update;
    /**
     * Flags of the original call; invoke ORs in 1, so a captured 6 is passed on as 7.
     */
    public final int changed;
    public final byte kind;

    public AndroidViewRestart(Function1<Object, Object> factory, UiModifier modifier, Function1<Object, Object> update, int changed, byte kind) {
        this.factory = factory;
        this.modifier = modifier;
        this.update = update;
        this.changed = changed;
        this.kind = kind;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        ComposeUtilsKt.HostEditorItemImpl(factory, modifier, update, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
