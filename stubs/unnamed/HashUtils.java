// Stand-in for HashUtils (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class HashUtils {
    // kotlin data-class hashCode outline: (hash + value.hashCode()) * multiplier.
    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    // kotlin data-class hashCode outline for an int field: (hash + value) * multiplier.
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    // kotlin data-class hashCode outline for a boolean field: (hash + value.hashCode()) * multiplier.
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    // SSH layer: message text with a number appended (kotlin string concatenation outline).
    public static String concat(String text, int value) {
        return text + value;
    }

    // kotlin string concatenation outline: two strings.
    public static String concat(String text, String value) {
        return text + value;
    }

    // compose stand-in: begin
    public static String cachedString(Object p0, int p1, int p2, Object p3, boolean p4) {
        return standin.compose.Runtime.groupedString(p0, p1, p2);
    }

    public static kotlin.NoWhenBranchMatchedException groupError(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }

    public static String groupString(Object p0, int p1, int p2, Object p3, boolean p4) {
        return standin.compose.Runtime.groupedString(p0, p1, p2);
    }

    public static kotlin.NoWhenBranchMatchedException groupedNoBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }

    public static String groupedString(Object p0, int p1, int p2, Object p3, boolean p4) {
        return standin.compose.Runtime.groupedString(p0, p1, p2);
    }

    public static kotlin.NoWhenBranchMatchedException invalidGroup(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }

    public static kotlin.NoWhenBranchMatchedException noWhenBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }

    public static String stringResource(Object p0, int p1, int p2, Object p3, boolean p4) {
        return standin.compose.Runtime.groupedString(p0, p1, p2);
    }

    public static kotlin.NoWhenBranchMatchedException unexpectedBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }

    public static kotlin.NoWhenBranchMatchedException unmatchedBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }
    // compose stand-in: end

    // Kotlin data-class hash step: folds one more field into the running hash.
    public static int combine(Object field, int hash, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    // The same step for primitive fields.
    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    // Data-class hash steps under their short names: (hash + field's hash) * multiplier.
    public static int combine(int hash, int multiplier, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int d(int hash, int multiplier, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int b(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int e(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int g(java.util.List<?> list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    // Kotlin's outlined toString tail: the last int field and the closing text.
    public static String l(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static int hashList(java.util.List<?> list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    /** Kotlin data-class hashCode outlines: (hash + value.hashCode()) * multiplier. */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashByte(byte value, int hash, int multiplier) {
        return (hash + Byte.hashCode(value)) * multiplier;
    }

    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Kotlin data-class toString outline: the last value and the closing text. */
    public static String finish(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
