/*
 * Owns a list of resources and a list of child objects, and releases them together. closeAll
 * disposes each resource according to its runtime type, empties the list, then resets and drops
 * every child. setEnabled passes the group's flag down to the children. Both child loops cast
 * entries to Resettable, so the children list must hold only that type.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CloseableGroup {

    /**
     * Untyped list of resources of mixed kinds; closeAll accepts only the kinds it checks for and
     * throws on anything else.
     */
    public final CopyOnWriteArrayList closeables;
    public boolean enabled;
    public final ArrayList children = new ArrayList<>();

    public CloseableGroup(boolean enabled) {
        this.enabled = enabled;
        this.closeables = new CopyOnWriteArrayList<>();
    }

    public abstract void onInitialize();

    public void onRelease() { }

    public void onAdded(Event event) { }

    public void onRemoved(Event event) { }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so entries added during the loop are not
     * visited, though the later clear removes them. A failing close propagates at once, which
     * leaves the remaining entries, the clear and the child resets undone.
     */
    public final void closeAll() {
        final CopyOnWriteArrayList closeables = this.closeables;
        for (Iterator iterator = closeables.iterator(); iterator.hasNext(); ) {
            final Object closeable = iterator.next();
            // This check comes before the ExecutorService one, so an executor that also implements
            // AutoCloseable is closed through close() and not through the branch below.
            if (closeable instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) closeable).close();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            } else if (closeable instanceof ExecutorService) {
                final ExecutorService service = (ExecutorService)closeable;
                // The shared common pool is left running.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        // The first interrupt forces shutdownNow(); the interrupt flag is restored once terminated.
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                // Waits in one-day slices and keeps looping until the executor
                                // reports termination.
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException ignored) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else if (closeable instanceof MediaDrm) {
                ((MediaDrm)closeable).release();
            } else {
                // Any other object, including null (instanceof is false for null), is rejected.
                throw new IllegalArgumentException();
            }
        }
        closeables.clear();
        final ArrayList children = this.children;
        final int size = children.size();
        for (int i = 0; i < size; i++) {
            ((Resettable) children.get(i)).reset();
        }
        children.clear();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        final ArrayList children = this.children;
        final int size = children.size();
        for (int i = 0; i < size; i++) {
            final Resettable child = (Resettable) children.get(i);
            // A child connects only when both it and the group are enabled. Disabling the group
            // turns every child off, while enabling it restores only the children whose own flag
            // is true.
            child.establishConnection(child.enabled && enabled);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast is unchecked and the
        // original exception object propagates unchanged; the declared return type only lets
        // callers write throw.
        throw (T) thrown;
    }

}
