// Stand-in for Interceptor (outside code): Compose's nearest-range key index map of a lazy list, built from the visible range.
package unnamed;

import kotlin.ranges.IntRange;

public class Interceptor {
    public final IntRange range;
    public final ItemProvider provider;

    public Interceptor(IntRange range, ItemProvider provider) {
        this.range = range;
        this.provider = provider;
    }
}
