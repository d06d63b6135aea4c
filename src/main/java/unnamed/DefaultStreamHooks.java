/*
 * Default hooks that report every position and size as 0 and complete each reset at once with a
 * zero Duration2, without using the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DefaultStreamHooks {
    default long positionOf(int index, long offset, long length) {
        return 0L;
    }

    default Object resetAt(long offset, Continuation continuation) {
        return new Duration2(0L);
    }

    default Object resetRange(long offset, long length, Continuation continuation) {
        return new Duration2(0L);
    }

    default long sizeOf(int index, long offset) {
        return 0L;
    }
}
