// Stand-in for the R8-merged static holder ResultUtils; the kotlin and kotlinx members hand on to kotlin.ResultKt,
// kotlin.Result and kotlinx.coroutines.CoroutineContextKt.
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void rethrowFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // Result.exceptionOrNull of a boxed result value.
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static CoroutineContext newContext(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    public static CoroutineContext mergeContexts(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        return CoroutineContextKt.newCoroutineContext(original, added);
    }

    /** Icons.Default.Refresh. */
    public static standin.compose.IconRef refreshIcon() {
        return new standin.compose.IconRef("Refresh");
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, overflow, maxItemsInEachRow, maxLines, content). */
    public static void flowRow(Object modifier, Object horizontal, Object vertical, Object overflow, int maxItems, int maxLines, Object content, Object composer, int changed, int defaults) {
        // Only modifier and content reach the widget call here; the arrangements, overflow and the
        // item and line limits are dropped, whereas Compose's FlowRow uses them to place and wrap
        // its children.
        standin.compose.Widgets.call("FlowRow", modifier, content, composer);
    }
}
