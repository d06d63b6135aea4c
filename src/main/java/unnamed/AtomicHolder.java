/*
 * Holds one AtomicReference that starts out null; both switch branches build the same empty
 * reference, so the kind byte does not change the result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {

    public final AtomicReference<Object> reference;

    public AtomicHolder(byte kind) {
        switch (kind) {
            case 1:
                reference = new AtomicReference<>(null);
                return;
            default:
                reference = new AtomicReference<>(null);
                return;
        }
    }
}
