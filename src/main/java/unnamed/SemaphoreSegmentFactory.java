/*
 * A Kotlin function reference to SemaphoreFunctions.createSegment, usable as a Function2 that
 * builds a semaphore segment from an index and the previous segment.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SemaphoreSegmentFactory extends FunctionReferenceImpl implements Function2 {
    public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreFunctions.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object index, Object previous) {
        long longValue = ((Number) index).longValue();
        SemaphoreSegment segment = (SemaphoreSegment) previous;
        int unused = SemaphoreFunctions.segmentConfig;
        // Each call makes a new segment from the given long id, the previous segment and a third
        // argument of 0.
        return new SemaphoreSegment(longValue, segment, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
