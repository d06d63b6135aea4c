/*
 * Abstract base for an object whose on/off state is counted in a shared t82. Flipping active
 * adjusts the tracker's count c by one and, on activation, passes this object to the tracker's c
 * method. Subclasses may override accept, reset and isEnabled, which default to false, no action
 * and true.
 */
package unnamed;

public abstract class ScopedState {
    public boolean active;
    public final t82 tracker;

    public int depth;
    public final dd2 owner;

    public ScopedState(t82 tracker, dd2 owner) {
        this.tracker = tracker;
        this.depth = -1;
        this.owner = owner;
    }

    /**
     * Does nothing when the value is unchanged, so repeated calls never count twice. The d flag
     * keeps nested calls out of the loop, while the outer call rereads c until two reads match.
     * Example: with c at 2, activating sets it to 3; the loop reads 3, then 3 again, and clears d.
     */
    public final void setActive(boolean active1) {
        if (active1 != this.active) {
            this.active = active1;
            int delta = active1 ? 1 : -1;

            t82 tracker = this.tracker;
            int count = tracker.c;
            tracker.c = delta + count;
            if (!tracker.d) {
                tracker.d = true;
                // Repeat until the active count no longer changes
                while (true) {
                    int current;
                    try {
                        current = tracker.c;
                    } catch (Throwable e) {
                        tracker.d = false;
                        throw e;
                    }
                    if (count == current) {
                        tracker.d = false;
                        break;
                    }

                    count = current;
                }
            }

            if (this.active) {
                tracker.c(this);
            }
        }
    }

    public boolean accept(i31 fragment) {
        return false;
    }

    public void reset() {

    }

    public boolean isEnabled() {
        return true;
    }
}
