/*
 * Tracks RetryingSink entries under one lock, counting references per entry and tying each entry's
 * lifetime to coroutine jobs. release() drops a reference; once the count reaches zero on an entry
 * that is not closing, it marks the handler not open and launches a follow-up job stored on the
 * entry. evict() marks the entry closing, cancels that job, cancels the handler's scope and
 * returns the handler to storage, then notifies the removal listener. When they get past their
 * checks, both methods also launch a SuspendTask in the scope of the entry's source registry.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlinx.coroutines.Job;

public final class ResourceRegistry {

    public final EntryStore storage;
    public final ConfigKey scope;
    public final CoroutineWorker dispatcher;
    public final RemovalListener removalListener;
    public final ActionHandler logger;
    /**
     * Guards the entries map and each entry's pendingCount, closing, job and handler fields.
     */
    public final Object lock = new Object();
    public final LinkedHashMap entries = new LinkedHashMap();

    public ResourceRegistry(EntryStore storage, ConfigKey scope, CoroutineWorker dispatcher, RemovalListener removalListener, ActionHandler logger) {
        this.storage = storage;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.removalListener = removalListener;
        this.logger = logger;
    }

    /** Returns true if an entry for the key is still referenced or has a pending job. */
    public final boolean hasActiveEntry(String key) {
        synchronized (this.lock) {
            // Scans the values instead of doing a lookup because the match is on the sink key; any
            // matching entry that is still counted or has a job makes the key active.
            for (Object value : this.entries.values()) {
                RetryingSink retryingSink = (RetryingSink) value;
                if (Objects2.areEqual(retryingSink.sink.key, key) && (retryingSink.pendingCount != 0 || retryingSink.job != null)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Releases one reference; once none remain and the entry is not closing, launches its follow-up job. */
    public final void release(RetryingSink entry) {
        synchronized (this.lock) {
            int i = entry.pendingCount - 1;
            entry.pendingCount = i;
            // Example: pendingCount 2 becomes 1 and the method returns; 1 becomes 0 and the method
            // goes on unless the entry is closing, which leaves closing entries to evict.
            if (i > 0 || entry.closing) {
                return;
            }
            CachedByteSource cachedByteSource = entry.handler;
            if (cachedByteSource != null) {
                cachedByteSource.open = false;
            }
            // The job is stored on the entry so evict can cancel it, and so hasActiveEntry still
            // reports the key while the job is pending.
            entry.job = ComposeUtilsKt.launch(this.scope, null, null, new SuspendBlock(this, entry, null, (byte) 12), 3);
        }
        ResourceRegistry resourceRegistry = entry.source;
        ComposeUtilsKt.launch(resourceRegistry.scope, null, null, new SuspendTask(entry, resourceRegistry, null, (byte) 11), 3);
    }

    /** Closes an entry and notifies the removal listener. */
    public final void evict(RetryingSink entry) {
        CachedByteSource cachedByteSource;
        synchronized (this.lock) {
            // Setting closing under the lock makes any later release return early, so no new job
            // is launched for this entry.
            entry.closing = true;
            Job job = entry.job;
            if (job != null) {
                job.cancel(null);
            }
            entry.job = null;
            cachedByteSource = entry.handler;
            entry.handler = null;
        }
        // The handler is cancelled and released outside the lock, and only by the caller that took
        // it out of the entry.
        if (cachedByteSource != null) {
            MathUtils.cancel(cachedByteSource.scope, null);
            this.storage.release(cachedByteSource);
        }
        ResourceRegistry resourceRegistry = entry.source;
        ComposeUtilsKt.launch(resourceRegistry.scope, null, null, new SuspendTask(entry, resourceRegistry, null, (byte) 11), 3);
        this.removalListener.onRemoved(entry.sink);
    }
}
