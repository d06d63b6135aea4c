/*
 * Renders one of three composable bodies, chosen by kind, around a wrapped action. The default
 * kind draws the cancel button tagged "authentication_prompt_cancel", and kind 1 draws an action
 * button. Both keep a PromptTask in the composer's slot table, rebuilt only when the action
 * changes. Kind 0 just invokes the wrapped action as a composable.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthPromptAction implements Function2 {
    public final byte kind;
    public final Function1 action;

    /**
     * The int argument is ignored, so this constructor always yields kind 0.
     */
    public AuthPromptAction(int i, Function1 action) {
        this.kind = 0x0;
        this.action = action;
    }

    public AuthPromptAction(Function1 action, byte b) {
        this.kind = b;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Object empty = ComposerSlots.EMPTY;
        Unit unit = Unit.INSTANCE;
        Function1 action = this.action;
        switch (kind) {
            default: {
                Composer composer = (Composer)object;
                int flags = (Integer)object2;
                // The body runs unless the composer allows skipping. The second argument is false
                // only when the low two flag bits equal 2. On skip, the composer jumps to the end
                // of the group so that the slot table stays aligned.
                if (composer.changed(flags & 1, (flags & 3) != 2)) {
                    boolean actionChanged = composer.isChanged(action);
                    Object task = composer.nextSlot();
                    // The task is rebuilt when the action changed or when the slot is still EMPTY
                    // (first composition). Otherwise the remembered instance is reused, so the
                    // button gets the same callback object across recompositions.
                    if (actionChanged || task == empty) {
                        task = new PromptTask(action, (byte)3);
                        composer.recordValue(task);
                    }
                    ButtonHelpers.render((Function0)task, ModifierFactory.withTag(ThemeTokens.INSTANCE, "authentication_prompt_cancel"), false, null, null, null, SharedComposables.cancelButtonContent, composer, 0x30000030, 0x1FC);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer)object;
                int flags = (Integer)object2;
                if (composer.changed(flags & 1, (flags & 3) != 2)) {
                    boolean actionChanged = composer.isChanged(action);
                    Object task = composer.nextSlot();
                    if (actionChanged || task == empty) {
                        // Same pattern as the default branch, but the PromptTask is built with
                        // byte 2 instead of 3.
                        task = new PromptTask(action, (byte)2);
                        composer.recordValue(task);
                    }
                    ButtonHelpers.render((Function0)task, null, false, null, null, null, SharedComposables.actionButtonContent, composer, 0x30000000, 0x1FE);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // The flags passed come from ChangedFlags.update(1) rather than from the caller's
                // value.
                MathUtils.invokeComposable(action, composer, ChangedFlags.update(1));
                break;
            }
        }
        return unit;
    }
}
