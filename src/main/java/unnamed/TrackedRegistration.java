/*
 * Represents a registration tracked by a DispatchHub, whose state set lists the members and whose
 * holder is a TrackerBase that is refreshed after each change.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class TrackedRegistration {
    public boolean active;
    public DispatchHub tracker;
    public CoroutineScope2 scope;

    public abstract void invalidate();

    public void onRemoved() {
    }

    public void attach(ActiveHolder activeHolder) {
    }

    public void detach(ActiveHolder activeHolder) {
        activeHolder.getClass();
    }

    public final void unregister() {
        final DispatchHub hub = this.tracker;
        // Acts only while tracked and still present in the set, and the tracker is cleared
        // afterwards, so a second unregister does nothing.
        if (hub != null && ((LinkedHashSet) hub.state).remove(this)) {
            final TrackerBase base = (TrackerBase) hub.holder;
            if (equals(base.current)) {
                // onRemoved runs only when this was the current entry in phase -1, but current,
                // phase and pending are reset in either case.
                if (base.phase == -1) {
                    onRemoved();
                }
                base.current = null;
                base.phase = 0;
                base.pending = null;
            }
            base.attached.remove(this);
            base.waiting.remove(this);
            this.tracker = null;
            base.refresh();
        }
    }

    public final void setActive(boolean z) {
        // Refreshes the base only on an actual change and only while a tracker is attached.
        if (this.active != z) {
            this.active = z;
            DispatchHub hub = this.tracker;
            if (hub != null) {
                ((TrackerBase) hub.holder).refresh();
            }
        }
    }
}
