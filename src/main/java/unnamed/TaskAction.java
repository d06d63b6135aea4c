/*
 * Draws the header's close button. invoke accepts only kind 19, then either emits a button whose
 * label is the common cancel text and whose click runs task, or skips its group when the composer
 * says nothing changed.
 */
package unnamed;

import kotlin.Unit;
import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A screen header's navigation action (kind 19): a close button that runs task. */
public final class TaskAction implements Function2<Object, Object, Unit> {
    public final Function0 task;
    public final byte kind;

    public TaskAction(Function0 task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object first, Object second) {
        // Only kind 19 has a body, so any other kind fails when it is first drawn.
        if (kind != 19) {
            throw new IllegalStateException("no task action " + kind);
        }
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        // The low two bits of flags carry the caller's change state. When shouldExecute declines,
        // skipToGroupEnd keeps the last output.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ButtonHelpers.button(task, null, true, null, null, null,
                    Objects2.wrapLambda(-1907512390, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, c, ch) -> {
                        TextField.text(StringResources.stringResource(R.string.common_cancel, c), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, c, 0, 0, 262142);
                        return Unit.INSTANCE;
                    }, composer), composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
