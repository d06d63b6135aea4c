package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Entries stamped with the time they were stored; expire drops those older than the given age. */
public class ExpiringCache {
    public final Map<Object, Long> stored = new ConcurrentHashMap<>();

    public void put(Object key) {
        stored.put(key, System.currentTimeMillis());
    }

    public void expire(long maxAgeMillis) {
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<Object, Long>> it = stored.entrySet().iterator(); it.hasNext(); ) {
            if (now - it.next().getValue() > maxAgeMillis) {
                it.remove();
            }
        }
    }
}
