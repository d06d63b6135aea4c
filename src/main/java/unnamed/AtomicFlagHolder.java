/*
 * Holds a fixed enabled flag, an atomic reference that starts out null, and a pi2 counter built
 * from 0.0f.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicFlagHolder {
    public final boolean enabled;
    public final AtomicReference ref = new AtomicReference(null);
    public final pi2 counter = new pi2(0.0f);

    public AtomicFlagHolder(boolean z) {
        this.enabled = z;
    }
}
