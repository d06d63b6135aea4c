/*
 * Packs a receiver, a long key and an argument into a no-argument callback whose work is chosen by
 * the kind byte. Kind 0 reports whether the vault sync manager may proceed. Any other kind
 * refreshes a session cache entry and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CacheTask implements Function0 {
    public final byte kind;
    public final Object receiver;
    public final long key;
    public final Object argument;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VaultSyncManager vaultSyncManager = (VaultSyncManager) this.receiver;
                long j = this.key;
                SyncRequest syncRequest = (SyncRequest) this.argument;
                // True only when the manager is unlocked, its version still equals the captured
                // key, and a given request is current; a null request skips that last check.
                return ((Boolean) vaultSyncManager.unlockedCheck.invoke()).booleanValue() && j == vaultSyncManager.version && (syncRequest == null || vaultSyncManager.isCurrent(syncRequest));
            // Stores a copy of the entry with the same callback and byte count but a new nanoTime
            // stamp, replacing any entry already under the key.
            default:
                ((SshSession) this.receiver).pendingChannelOpens.put(Long.valueOf(this.key), new CachedEntry(((CachedEntry) this.argument).callback, ((CachedEntry) this.argument).bytesRead, System.nanoTime()));
                break;
        }
        return Unit.INSTANCE;
    }

    public CacheTask(Object obj, long j, Object obj2, byte b) {
        this.kind = b;
        this.receiver = obj;
        this.key = j;
        this.argument = obj2;
    }
}
