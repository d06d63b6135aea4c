// Stand-in for the static holder MapHelpers of kotlin.collections map calls: each member hands on to
// kotlin.collections.MapsKt.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapHelpers {
    private MapHelpers() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> V getValue(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> V valueFor(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> Map<K, V> minusKey(Map<? extends K, ? extends V> map, K key) {
        return MapsKt.minus(map, key);
    }
}
