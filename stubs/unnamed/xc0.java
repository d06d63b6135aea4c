// Stand-in for the R8-merged static holder xc0; the kotlin members hand on to kotlin.ResultKt.
package unnamed;

import kotlin.ResultKt;

public final class xc0 {
    private xc0() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Cached icon vectors (Icons.Default.Download, PlayCircle): built once by their callers. */
    public static zd1 a;

    public static zd1 e;

    /** Icons.Default.FullscreenExit. */
    public static standin.compose.IconRef v() {
        return new standin.compose.IconRef("FullscreenExit");
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, overflow, maxItemsInEachRow, maxLines, content). */
    public static void b(s62 modifier, sk horizontal, vk vertical, lt overflow, int maxItems, int maxLines, o60 content, r51 composer, int changed, byte defaults) {
        standin.compose.Widgets.call("FlowRow", modifier, content, composer);
    }

    /** The same FlowRow as called with the arrangement types and flags of the host editor. */
    public static void b(Object modifier, Object horizontal, Object vertical, Object overflow, int maxItems, int maxLines, Object content, r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("FlowRow", modifier, content, composer);
    }

    /** Rect.roundToIntRect: each edge rounded to the nearest int. */
    public static ji1 F(yt2 rect) {
        return new ji1(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d));
    }
}
