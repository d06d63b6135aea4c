package unnamed;

/**
 * The byte limits of the streaming cache: what the setting allows on disk, and the memory the
 * in-memory block cache may take on this device.
 */
public final class CacheLimits {
    public final long maxCacheBytes;
    public final long memoryBudget;

    public CacheLimits(long maxCacheBytes, long memoryBudget) {
        this.maxCacheBytes = maxCacheBytes;
        this.memoryBudget = memoryBudget;
    }
}
