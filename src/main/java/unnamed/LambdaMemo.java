/*
 * Hands out per-key lambdas and cached values, reusing a cached entry while its hash and value
 * still match. getLambda looks the key up in the k92 cache and builds the o60 wrapper lazily on
 * first use. getCachedValue falls back to the provider's item list when the key has no entry.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LambdaMemo {
    public final ComposeContext composer;
    public final k92 cache;
    public final ValueProvider provider;

    public LambdaMemo(ComposeContext composer, ValueProvider provider) {
        this.composer = composer;
        this.provider = provider;
        long[] emptyGroup = Defaults2.EMPTY;
        this.cache = new k92();
    }

    /**
     * An entry is reused only when its hash equals n and nn.k accepts its value against object2.
     * Otherwise a new CacheEntry2 is stored under the key with m, and its lambda is built straight
     * away.
     */
    public final Function2 getLambda(int n, Object object, Object object2) {
        k92 cache = this.cache;
        CacheEntry2 cacheEntry = (CacheEntry2)cache.g(object);
        if (cacheEntry != null && cacheEntry.hash == n && nn.k(cacheEntry.value, object2)) {
            o60 lambda = cacheEntry.lambda;
            if (lambda == null) {
                LambdaMemo memo = cacheEntry.memo;
                LambdaFactory factory = new LambdaFactory(memo, cacheEntry, (byte)27);
                lambda = new o60(818252804, true, factory);
                cacheEntry.lambda = lambda;
            }
            return lambda;
        }
        CacheEntry2 newEntry = new CacheEntry2(this, n, object, object2);
        cache.m(object, newEntry);
        o60 lambda = newEntry.lambda;
        if (lambda == null) {
            LambdaFactory factory = new LambdaFactory(this, newEntry, (byte)27);
            return newEntry.lambda = new o60(818252804, true, factory);
        }
        return lambda;
    }

    /**
     * A null key gives null. For a key with no entry, the provider's list d is searched with
     * indexOf and b is called with the found index; an index of -1 gives null.
     */
    public final Object getCachedValue(Object object) {
        if (object != null) {
            CacheEntry2 value = (CacheEntry2)this.cache.g(object);
            if (value != null) {
                return value.value;
            }
            or1 itemProvider = (or1)this.provider.get();
            int n = itemProvider.d.indexOf(object);
            if (n != -1) {
                return itemProvider.b(n);
            }
        }
        return null;
    }
}
