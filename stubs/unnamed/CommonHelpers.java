// Stand-in for CommonHelpers: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    // compose stand-in: begin
    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static void lazyList(int p0, int p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, boolean p11) {
        standin.compose.Lazy.list("LazyColumn", p7, p9, p6);
    }
    // compose stand-in: end

    /** kotlin's Throwable.addSuppressed. */
    public static void addSuppressedTo(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }

    /** Spacer(modifier). */
    public static void spacer(Object composer, Object modifier) {
        standin.compose.Widgets.call("Spacer", modifier, composer);
    }

    /** The remembered AnimatedContent host: it shows the content for the current target at once (animations jump to their target). */
    public static TransitionHost rememberTransitionHost(Object composer) {
        return TransitionHost.INSTANT;
    }

    // kotlin's Intrinsics.areEqual, as the app compares two names.
    public static boolean safeEquals(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    // kotlin's Intrinsics.areEqual, as the app compares two sets.
    public static boolean setsEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
