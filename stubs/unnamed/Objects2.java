// Stand-in for Objects2: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class Objects2 {
    private Objects2() {
    }

    // kotlin: begin
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean k(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean valueEquals(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static int compareInts(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static RuntimeException throwUninitialized(String propertyName) {
        // kotlin's Intrinsics.throwUninitializedPropertyAccessException always throws
        // UninitializedPropertyAccessException, so this method never returns normally and its null
        // return is never reached; a caller that writes throw on the result still gets the
        // library's exception.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        return null;
    }

    public static RuntimeException throwUninitializedProperty(String propertyName) {
        // Same as throwUninitialized: the kotlin call always throws, so the null below is never
        // returned.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
        return null;
    }

    public static java.util.Iterator iterate(kotlin.jvm.functions.Function2 block) {
        return kotlin.sequences.SequencesKt.iterator(block);
    }
    // kotlin: end

    // compose stand-in: begin
    public static standin.compose.LambdaImpl W(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static standin.compose.LambdaImpl rememberComposable(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static standin.compose.LambdaImpl rememberComposableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static standin.compose.LambdaImpl rememberLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static standin.compose.LambdaImpl wrapLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }
    // compose stand-in: end

    /** Modifier.onKeyEvent(handler): stored on the chain. */
    public static standin.compose.AnyModifier O(Object modifier, kotlin.jvm.functions.Function1 onKeyEvent) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("onKeyEvent", modifier, onKeyEvent);
    }

    /** Modifier.windowInsetsPadding(insets). */
    public static standin.compose.AnyModifier h0(Object modifier, vt1 insets) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("windowInsetsPadding", modifier, insets);
    }

    /** Modifier.background(color, shape). */
    public static standin.compose.AnyModifier m(Object modifier, Object color, v81 shape) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("background", modifier, color, shape);
    }

    /** Modifier.background(color, shape), the colour packed in a long. */
    public static UiModifier background(Object modifier, long color, Object shape) {
        return (UiModifier) standin.compose.Mods.orNull("background", modifier, color, shape);
    }

    /** Modifier.background(color, shape). */
    public static standin.compose.AnyModifier merge(Object modifier, Object color, v81 shape) {
        return m(modifier, color, shape);
    }
}
