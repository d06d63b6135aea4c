/*
 * Holds a volatile int a plus a shared AtomicIntegerFieldUpdater that performs atomic reads and
 * updates of a on any instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicStateHolder {
    public static final AtomicIntegerFieldUpdater UPDATER;
    public volatile int a;

    static {
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(AtomicStateHolder.class, "a");
        UPDATER = updater;
    }
}
