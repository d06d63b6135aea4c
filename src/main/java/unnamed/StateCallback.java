/*
 * Routes text-field events to a SelectionListener as a Function1, with the kind byte choosing the
 * event. Kind 0 stores layout coordinates, kind 1 handles a value edit, kinds 2 and 3 run an IME
 * action, and any other kind records focus.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateCallback implements Function1 {
    public final byte kind;
    public final SelectionListener viewModel;

    public StateCallback(SelectionListener viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SelectionListener listener = this.viewModel;
        switch (kind) {
            case 0:
                {
                    LayoutCoordinates coordinates = (LayoutCoordinates) input;
                    // Coordinates are dropped when no layout result exists yet.
                    TextLayoutHolder layout = listener.layoutResult();
                    if (layout != null) {
                        layout.coordinates = coordinates;
                    }
                    return unit;
                }
            case 1:
                {
                    MutableFlag selectionVisible = listener.selectionVisible;
                    EditValue edit = (EditValue) input;
                    String newText = edit.styledText.text;
                    StyledText lastText = listener.lastText;
                    // Only a change in the plain text resets drag state. If the selection is
                    // visible it is hidden, otherwise the cursor is hidden, so a single edit turns
                    // off just one of the two.
                    if (!Strings.areEqual(newText, lastText != null ? lastText.text : null)) {
                        DragHandle handle = DragHandle.None;
                        listener.draggingHandle.setValue(handle);
                        if ((Boolean) selectionVisible.getValue()) {
                            selectionVisible.setValue(Boolean.FALSE);
                        } else {
                            listener.cursorVisible.setValue(Boolean.FALSE);
                        }
                    }
                    // Selection and composition are reset to TextSpan.EMPTY on every edit, even
                    // when the text is unchanged, before the new value is passed on.
                    long timeout = TextSpan.EMPTY;
                    listener.applySelection(timeout);
                    listener.applyComposition(timeout);
                    listener.onValueChange.invoke(edit);
                    ScopeHandle owner = listener.scope;
                    ScopeOwner job = owner.owner;
                    // Invalidation is skipped when the scope has no owner.
                    if (job != null) {
                        job.invalidate(owner, null);
                    }
                    return unit;
                }
            case 2:
                {
                    ImeActionEvent event = (ImeActionEvent) input;
                    listener.keyboardActions.runAction(event.action);
                    return unit;
                }
            case 3:
                {
                    // Unlike kind 2, kind 3 returns runAction's result rather than Unit.
                    ImeActionEvent event = (ImeActionEvent) input;
                    return listener.keyboardActions.runAction(event.action);
                }
            default:
                {
                    Boolean flag = (Boolean) input;
                    // booleanValue() forces a null check before the flag is stored.
                    flag.booleanValue();
                    listener.hasFocus.setValue(flag);
                    return unit;
                }
        }
    }
}
