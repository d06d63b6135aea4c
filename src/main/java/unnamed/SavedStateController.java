/*
 * Keeps saved-state bookkeeping for one owner: a providers key, an insertion-ordered component
 * map, and flags for attaching and restoring, with restoreAllowed starting true. performAttach may
 * succeed only once, and only while the owner's lifecycle is still INITIALIZED. It first runs the
 * registry action, then adds a LifecycleDispatcher observer, and only then sets attached, so a
 * failure in either call leaves the controller unattached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateController {
    public final Action registry;
    public final SavedStateOwner owner;
    public final ByteTagKey providers;
    public final LinkedHashMap components;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public boolean restoreAllowed;

    public SavedStateController(SavedStateOwner owner, Action registry) {
        this.owner = owner;
        this.registry = registry;
        this.providers = new ByteTagKey((byte) 29);
        this.components = new LinkedHashMap<>();
        this.restoreAllowed = true;
    }

    public final void performAttach() {
        Session2 owner = this.owner;
        // Any later lifecycle state skips both branches and falls through to the restarter error.
        if (owner.lifecycle().state == LifecycleState.INITIALIZED) {
            if (!this.attached) {
                this.registry.perform();
                owner.lifecycle().addObserver(new LifecycleDispatcher(this, (byte) 1));
                this.attached = true;
                return;
            } else {
                // A second attach during INITIALIZED is rejected here rather than adding another
                // observer.
                Preconditions2.throwIllegalState("SavedStateRegistry was already attached.");
                return;
            }
        }
        Preconditions2.throwIllegalState("Restarter must be created only during owner's initialization stage");
    }
}
