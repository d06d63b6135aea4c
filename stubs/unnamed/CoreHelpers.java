// Stand-in for an R8-merged static holder (outside code): kotlinx.coroutines' ensureActive on a context, and the material chevron icon.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** CoroutineContext.ensureActive: throws the job's cancellation when the context's job is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** Icons.AutoMirrored.Filled.KeyboardArrowRight. */
    public static Object chevronIcon() {
        return new standin.compose.IconRef("KeyboardArrowRight");
    }
}
