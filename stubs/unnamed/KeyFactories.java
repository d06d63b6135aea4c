// Stand-in for KeyFactories (outside code): an R8-merged holder; its statics are the JCA KeyFactory cache of the embedded SSH library (one KeyFactory per algorithm, made on first use).
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.KeySpec;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class KeyFactories {
    /** The cache: algorithm name to its KeyFactory. */
    public static final Lazy lookup = LazyKt.lazy(ConcurrentHashMap::new);

    private KeyFactories() {
    }

    @SuppressWarnings("unchecked")
    private static KeyFactory factory(String algorithm) throws GeneralSecurityException {
        ConcurrentHashMap<String, KeyFactory> cache = (ConcurrentHashMap<String, KeyFactory>) lookup.getValue();
        KeyFactory factory = cache.get(algorithm);
        if (factory == null) {
            factory = KeyFactory.getInstance(algorithm);
            cache.putIfAbsent(algorithm, factory);
        }
        return factory;
    }

    public static PublicKey generatePublic(String algorithm, KeySpec spec) throws GeneralSecurityException {
        KeyFactory factory = factory(algorithm);
        synchronized (factory) {
            return factory.generatePublic(spec);
        }
    }
}
