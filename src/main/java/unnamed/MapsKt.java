/*
 * Static helpers that build and read maps from key-value pairs. Builders size a LinkedHashMap with
 * mapCapacity, so insertion order is kept. toMap, minus and toReadOnlyMap return the shared
 * EmptyReadOnlyMap for zero entries and a singletonMap for one entry. mapOf returns a
 * LinkedHashMap for any non-empty input and EmptyReadOnlyMap otherwise. In putPairs and
 * putPairList, a later pair with a repeated key overwrites the earlier value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapsKt extends MapsBase
{
    // Like Map.get, but a key that is absent (not merely mapped to null) is an error
    public static Object getValue(Object key, Map map)
    {
        map.getClass();
        Object value = map.get(key);
        // containsKey is checked only when get returns null, which separates a null-valued key
        // from an absent one.
        if (value == null && !map.containsKey(key))
        {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    // Initial capacity that holds the expected number of entries without rehashing
    public static int mapCapacity(int expectedSize)
    {
        // Negative sizes are passed through unchanged.
        if (expectedSize < 0)
        {
            return expectedSize;
        }
        if (expectedSize < 3)
        {
            // Sizes 0, 1 and 2 map to 1, 2 and 3.
            return expectedSize + 1;
        }
        // From 2^30 upward, the division would exceed the int range, so the result saturates at
        // Integer.MAX_VALUE.
        if (expectedSize < 1073741824)
        {
            // Inverts the 0.75 load factor: 3 gives 3 / 0.75 + 1 = 5, and 10 gives 14.33,
            // truncated to 14.
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(KeyValuePair... pairs)
    {
        if (pairs.length > 0)
        {
            LinkedHashMap map = new LinkedHashMap<>(mapCapacity(pairs.length));
            putPairs(map, pairs);
            return map;
        }
        return EmptyReadOnlyMap.INSTANCE;
    }

    public static Map minus(Map map, String key)
    {
        map.getClass();
        // Works on a copy, so the argument map is left unchanged.
        LinkedHashMap result = new LinkedHashMap<>(map);
        result.remove(key);
        int size = result.size();
        if (size != 0)
        {
            if (size != 1)
            {
                return result;
            }
            Map.Entry entry = (Map.Entry) result.entrySet().iterator().next();
            Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
            singleton.getClass();
            return singleton;
        }
        return EmptyReadOnlyMap.INSTANCE;
    }

    public static final void putPairs(HashMap map, KeyValuePair[] pairs)
    {
        for (KeyValuePair pair : pairs)
        {
            map.put(pair.first, pair.second);
        }
    }

    public static void putPairList(LinkedHashMap map, ArrayList pairs)
    {
        map.getClass();
        int size = pairs.size();
        int i = 0;
        while (i < size)
        {
            // Each element must be a KeyValuePair, otherwise the cast throws ClassCastException.
            Object item = pairs.get(i);
            i++;
            KeyValuePair pair = (KeyValuePair) item;
            map.put(pair.first, pair.second);
        }
    }

    public static Map toMap(ArrayList pairs)
    {
        int size = pairs.size();
        if (size != 0)
        {
            if (size != 1)
            {
                LinkedHashMap map = new LinkedHashMap<>(mapCapacity(pairs.size()));
                putPairList(map, pairs);
                return map;
            }
            KeyValuePair pair = (KeyValuePair) pairs.get(0);
            pair.getClass();
            Map singleton = Collections.singletonMap(pair.first, pair.second);
            singleton.getClass();
            return singleton;
        }
        return EmptyReadOnlyMap.INSTANCE;
    }

    public static Map toReadOnlyMap(LinkedHashMap map)
    {
        int size = map.size();
        if (size != 0)
        {
            if (size != 1)
            {
                // Two or more entries produce a new copy, so later changes to the argument are not
                // seen in the result.
                return new LinkedHashMap<>(map);
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
            singleton.getClass();
            return singleton;
        }
        return EmptyReadOnlyMap.INSTANCE;
    }
}
