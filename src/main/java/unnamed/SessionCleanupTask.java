/*
 * Each branch first gathers the entries tied to host from a concurrent map into a separate list or
 * map, then acts on that snapshot, so this task never changes a map while iterating it. Transfers
 * have their controllers closed and jobs cancelled, are dropped from pendingRemovals, and get
 * their entries in sessionsFlow rewritten. Prompts are removed and completed with null.
 * Connections are flagged closed under their own locks. Registry entries are removed under the
 * registry lock and evicted after it.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Releases what a connection still holds for one host; {@code kind} selects the part:
 * 0 transfers, 1 pending prompts, 2 connections, otherwise registry entries.
 */
public final class SessionCleanupTask implements Function0 {
    public final byte kind;
    /**
     * The source of the cache, prompts, kexOwner and registry that the branches clean.
     */
    public final SshConnection manager;
    /**
     * Compared with descriptor.hostKey(), the prompt key, info.host or sink.owner, depending on
     * kind.
     */
    public final String host;

    public SessionCleanupTask(SshConnection manager, String host, byte kind) {
        this.kind = kind;
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Counts completed prompts in kind 1 and serves as the loop index in kind 2 and the
        // default branch.
        int count = 0;
        switch (kind) {
            case 0:
                {
                    TransferStatus failed = TransferStatus.FAILED;
                    SshConnection manager = this.manager;
                    String host = this.host;
                    CacheFiles cacheFiles = manager.cache;
                    // These getClass calls act as null checks: a null cache or host throws
                    // NullPointerException before any work starts.
                    cacheFiles.getClass();
                    host.getClass();
                    ConcurrentHashMap entries = cacheFiles.entries;
                    // Matches are copied into their own map under the same keys, so the later
                    // steps work on a fixed set.
                    LinkedHashMap matches = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                        if (Objects2.equal(((CacheState) entry.getValue()).descriptor.hostKey(), host)) {
                            matches.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Closing the controller and cancelling the job are each skipped when that
                    // field is null.
                    for (CacheState state : (Collection<CacheState>) matches.values()) {
                        TimeoutGuard controller = state.controller;
                        if (controller != null) {
                            controller.close();
                        }
                        CacheLimiter job = state.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    Collection collection = cacheFiles.pendingRemovals.entrySet();
                    MapKeyMatcher matcher = new MapKeyMatcher(matches, (byte) 0);
                    // Drops pendingRemovals entries through a predicate built from matches.
                    collection.removeIf(new DelegatePredicate(matcher, (byte) 0));
                    MutableStateFlow sessions = cacheFiles.sessionsFlow;
                    Object current;
                    ArrayList list;
                    // Rebuild the transfer list until the compare-and-set succeeds.
                    do {
                        Object value;
                        // current holds the exact list that was read, so compareAndSet fails if
                        // another writer replaced it, and the loop then rebuilds from the newer
                        // list.
                        current = value = sessions.getValue();
                        Iterable iterable = (List) value;
                        // The capacity comes from ChannelFactory.sizeOrDefault, with 10 passed as
                        // the default.
                        list = new ArrayList<>(ChannelFactory.sizeOrDefault(iterable, 10));
                        for (ScpTransferState transfer : (Iterable<ScpTransferState>) iterable) {
                            // Only transfers whose id is a key in matches are rewritten; all
                            // others are kept as they are.
                            CacheState state = (CacheState) matches.get(transfer.id);
                            if (state != null) {
                                long bytes = state.bytes;
                                boolean hasHandle;
                                if (state.handle != null) {
                                    hasHandle = true;
                                } else {
                                    hasHandle = false;
                                }
                                boolean stale = state.stale;
                                DisconnectReason fallback = DisconnectReason.INSTANCE;
                                TransferStatus phase = transfer.phase;
                                // A transfer caught while COMMITTING always becomes FAILED with
                                // CommitInterruptedReason, whatever its handle or stale flag.
                                if (phase == TransferStatus.COMMITTING) {
                                    transfer = ScpTransferState.copy(transfer, null, failed, CommitInterruptedReason.INSTANCE, 0L, null, null, null, 0, 0, 0, null, false, false,
                                            456543);
                                } else if (!ValueBase.isActive(transfer) && (phase != failed || !stale) || !hasHandle) {
                                    transfer = ValueBase.isActive(transfer)
                                            ? ScpTransferState.copy(transfer, null, failed, fallback, 0L, null, null, null, 0, 0, 0, null, false, false,
                                            456543)
                                            : ScpTransferState.copy(transfer, null, null, null, 0L, null, null, null, 0, 0, 0, null, false, hasHandle,
                                            196607);
                                } else {
                                    // Reached by active transfers that have a handle, and by
                                    // inactive stale FAILED ones that have a handle; these become
                                    // PAUSED at state.bytes.
                                    transfer = ScpTransferState.copy(transfer, null, TransferStatus.PAUSED, fallback, bytes, null, null, null, 0, 0, 0, null, false, true,
                                            194143);
                                }
                            }
                            // Changed or not, every transfer is added, so the new list keeps the
                            // old order and length.
                            list.add(transfer);
                        }
                    } while (!sessions.compareAndSet(current, list));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SshConnection manager = this.manager;
                    String host = this.host;
                    TaggedWrapper prompts = manager.prompts;
                    prompts.getClass();
                    host.getClass();
                    // The map's keys are used as String and its values as TitledItem.
                    ConcurrentHashMap pending = (ConcurrentHashMap) prompts.payload;
                    Set set = pending.entrySet();
                    set.getClass();
                    Iterable iterable = (Iterable) set;
                    ArrayList list = new ArrayList<>();
                    for (Object element : iterable) {
                        Object candidate;
                        Object matched = candidate = element;
                        Map.Entry entry = (Map.Entry) candidate;
                        entry.getClass();
                        Object value = entry.getValue();
                        value.getClass();
                        // A null entry value throws at getClass, and a prompt matches when its key
                        // equals host.
                        if (((TitledItem) value).key.equals(host)) {
                            list.add(matched);
                        }
                    }
                    int size = list.size();
                    int position = 0;
                    while (position < size) {
                        Object element = list.get(position);
                        position++;
                        Map.Entry entry = (Map.Entry) element;
                        entry.getClass();
                        Object key = entry.getKey();
                        key.getClass();
                        // remove returns null when another thread already took the prompt, so that
                        // prompt is neither completed nor counted.
                        TitledItem prompt = (TitledItem) pending.remove((String) key);
                        // Only a complete call that returns true is counted; e.g. three matches
                        // where one was already completed give a count of 2.
                        if (prompt != null && prompt.value.complete(null)) {
                            count++;
                        }
                    }
                    // One info line is written per run, however many prompts were completed, and
                    // none when the count is zero.
                    if (count > 0) {
                        Log.i("MangoSSH", "session.prompt.abandoned");
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SshConnection manager = this.manager;
                    String host = this.host;
                    KexOwner kexOwner = manager.kexOwner;
                    kexOwner.getClass();
                    host.getClass();
                    Collection collection = ((ConcurrentHashMap) kexOwner.connections).values();
                    collection.getClass();
                    Iterable iterable = (Iterable) collection;
                    ArrayList list = new ArrayList<>();
                    for (Object element : iterable) {
                        Object candidate;
                        Object matched = candidate = element;
                        if (Objects2.equal(((HostKeyAlgorithms) candidate).info.host, host)) {
                            list.add(matched);
                        }
                    }
                    int size = list.size();
                    while (count < size) {
                        Object element = list.get(count);
                        count++;
                        HostKeyAlgorithms connection = (HostKeyAlgorithms) element;
                        // Both flags and the controller and job shutdown change together under the
                        // connection's own lock.
                        synchronized (connection.lock) {
                            connection.closed = true;
                            connection.disconnected = true;
                            TimeoutGuard controller = connection.controller;
                            if (controller != null) {
                                controller.close();
                            }
                            CacheLimiter job = connection.job;
                            if (job != null) {
                                job.cancel(null);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SshConnection manager = this.manager;
                    String host = this.host;
                    ResourceRegistry registry = manager.registry;
                    registry.getClass();
                    host.getClass();
                    ArrayList list;
                    // Matching and removal both happen under registry.lock, so no other holder of
                    // that lock sees a partly cleaned map.
                    synchronized (registry.lock) {
                        Collection collection = registry.entries.values();
                        collection.getClass();
                        Iterable iterable = (Iterable) collection;
                        list = new ArrayList<>();
                        for (Object element : iterable) {
                            Object candidate;
                            Object matched = candidate = element;
                            if (Objects2.equal(((RetryingSink) candidate).sink.owner, host)) {
                                list.add(matched);
                            }
                        }
                        int size = list.size();
                        int position = 0;
                        while (position < size) {
                            Object element = list.get(position);
                            position++;
                            RetryingSink retryingSink = (RetryingSink) element;
                            // Each match is removed by its sink.id.
                            registry.entries.remove(retryingSink.sink.id);
                        }
                    }
                    int size = list.size();
                    while (count < size) {
                        Object element = list.get(count);
                        count++;
                        // evict runs after the lock is released, once for each removed entry, in
                        // the order they were collected.
                        registry.evict((RetryingSink) element);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
