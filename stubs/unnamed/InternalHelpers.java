// Stand-in for an R8-merged static holder (outside code): kotlinx.coroutines' thread-context calls, kotlin's arity check and collection-size default, and the Material 3 badge tokens; each member hands on to the library or is the token's value.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class InternalHelpers {
    private InternalHelpers() {
    }

    /** BadgeTokens.Color (ColorSchemeKeyTokens.Error), LargeSize and SmallSize in dp, LargeShape and Shape (CornerFull), LabelTextFont (LabelSmall). */
    public static final ColorRole badgeColor = ColorRole.Error;
    public static final float largeBadgeSize = 16.0F;
    public static final float smallBadgeSize = 6.0F;
    public static final ShapeRole largeBadgeShape = ShapeRole.CornerFull;
    public static final ShapeRole smallBadgeShape = ShapeRole.CornerFull;
    public static final Object badgeTextStyle = "LabelSmall";

    /** kotlinx.coroutines.internal.updateThreadContext. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** kotlinx.coroutines.internal.restoreThreadContext. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }

    /** TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity). */
    public static Object checkArity(int arity, Object block) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** collectionSizeOrDefault: the size of a collection, the default for any other iterable. */
    public static int sizeOr(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
