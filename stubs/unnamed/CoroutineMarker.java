// Stand-in for the holder CoroutineMarker of kotlin's COROUTINE_SUSPENDED marker: hands on to
// kotlin.coroutines.intrinsics.IntrinsicsKt.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
