// Stand-in for Strings: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class Strings {
    // kotlin string-template outline: the parts joined.
    public static String builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    private Strings() {
    }

    // Compose node role (ModeDispatcher.dispatchNode casts a node to Strings and runs it); the stand-in
    // never makes such a node, so the cast there throws as its comment says.
    public void execute() {
    }

    // kotlin string-template outline: a builder started with the parts.
    public static StringBuilder startBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder;
    }

    // kotlin: begin
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static boolean k(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String fromBytes(byte[] bytes) {
        return kotlin.text.StringsKt.decodeToString(bytes);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }
    // kotlin: end

    // compose stand-in: begin
    public static void applyKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }

    public static standin.compose.LambdaImpl composableLambda(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.composableLambda(p0, p1, p2);
    }

    public static void p(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void setHashed(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void setKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void updateKey(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }

    public static void updateKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }
    // compose stand-in: end

    // kotlin string-template outlines: the parts joined, or a builder holding them.
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String g(String a, Object b, String c) {
        return a + b + c;
    }

    public static String h(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder l(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void v(StringBuilder builder, String a, Object b, String c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String append(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Icon path commands (relative curve, line): icons are not drawn, the builder is handed back. */
    public static d81 s(d81 path, float a, float b, float c) {
        return path;
    }

    public static d81 t(d81 path, float a, float b, float c, float d) {
        return path;
    }

    /** The restart lambda of a composable wrapper that composes its content. */
    public static void render(int changed, Object content, Object composer, boolean force) {
        standin.compose.Widgets.content((standin.compose.ComposerImpl) composer, content);
    }

    public static void renderTrailing(int changed, Object content, Object composer, boolean force) {
        standin.compose.Widgets.content((standin.compose.ComposerImpl) composer, content);
    }

    /** Modifier.background(color, shape). */
    public static standin.compose.AnyModifier background(Object modifier, long color, Object shape) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("background", modifier, color, shape);
    }

    /** Kotlin data-class hashCode outline for a float field: (hash + value.hashCode()) * multiplier. */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    /** Kotlin data-class toString outlines: the parts appended in order. */
    public static StringBuilder builder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builder(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder start(String a, int b, String c, int d, String e) {
        return builder(a, b, c, d, e);
    }

    public static String builderOfFloats(String a, float b, String c, float d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static StringBuilder joinParts(String a, String b, String c, String d, String e) {
        return builder(a, b, c, d, e);
    }

    public static String format(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String indent(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static void appendPairs(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void append(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** The Offset VectorConverter an animated magnifier position uses. */
    public static MotionSpec DEFAULT_MOTION = new MotionSpec() {
    };

    /** A message with its dismiss action (message, dismissable, onDismiss): a node with the text and the click. */
    public static void show(String message, boolean dismissable, kotlin.jvm.functions.Function0 onDismiss, Object composer, int changed) {
        standin.compose.Widgets.call("Message", message, onDismiss, composer);
    }
}
