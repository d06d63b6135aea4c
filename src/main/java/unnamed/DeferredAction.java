/*
 * Task bound to a SessionOwner; its kind byte chooses one of three actions when it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final byte kind;
    public final SessionOwner owner;

    @Override // unnamed.Task
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SessionOwner owner = this.owner;
        switch (kind) {
            case 0:
                // Returns a Boolean that is true while the owner is not closed.
                return !owner.closed;
            case 1:
                // Applies an edit spanning the snapshot's whole text and records it in history,
                // then moves the cursor and selection to the resulting offset and refreshes.
                EditResult editResultApplyEdit = SessionOwner.applyEdit(owner.currentSnapshot().snapshot, ErrorMessages.slice(0, owner.currentSnapshot().snapshot.text.length()));
                owner.history.record(editResultApplyEdit);
                long j = editResultApplyEdit.offset;
                owner.cursor = new OffsetValue(j);
                owner.selection = EditResult.copy(owner.selection, null, j, 5);
                owner.refresh(true);
                return unit;
            default:
                // Runs the owner's pending task if one is set.
                Function0 task = owner.pending;
                if (task != null) {
                    task.invoke();
                }
                return unit;
        }
    }

    public DeferredAction(SessionOwner sessionOwner, byte b) {
        this.kind = b;
        this.owner = sessionOwner;
    }
}
