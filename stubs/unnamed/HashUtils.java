// Stand-in for HashUtils (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class HashUtils {
    // kotlin data-class hashCode outline: (hash + value.hashCode()) * multiplier.
    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    // SSH layer: message text with a number appended (kotlin string concatenation outline).
    public static String concat(String text, int value) {
        return text + value;
    }

    // compose stand-in: begin
    public static String cachedString(Object p0, int p1, int p2, Object p3, boolean p4) {
        standin.compose.Widgets.call("HashUtils.cachedString", p0, p1, p2, p3, p4);
        return "";
    }

    public static Object groupError(int p0, Object p1, boolean p2) {
        return standin.compose.Widgets.call("HashUtils.groupError", p0, p1, p2);
    }

    public static String groupString(Object p0, int p1, int p2, Object p3, boolean p4) {
        standin.compose.Widgets.call("HashUtils.groupString", p0, p1, p2, p3, p4);
        return "";
    }

    public static Object groupedNoBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Widgets.call("HashUtils.groupedNoBranch", p0, p1, p2);
    }

    public static String groupedString(Object p0, int p1, int p2, Object p3, boolean p4) {
        standin.compose.Widgets.call("HashUtils.groupedString", p0, p1, p2, p3, p4);
        return "";
    }

    public static Object invalidGroup(int p0, Object p1, boolean p2) {
        return standin.compose.Widgets.call("HashUtils.invalidGroup", p0, p1, p2);
    }

    public static Object noWhenBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Widgets.call("HashUtils.noWhenBranch", p0, p1, p2);
    }

    public static String stringResource(Object p0, int p1, int p2, Object p3, boolean p4) {
        standin.compose.Widgets.call("HashUtils.stringResource", p0, p1, p2, p3, p4);
        return "";
    }

    public static Object unexpectedBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Widgets.call("HashUtils.unexpectedBranch", p0, p1, p2);
    }

    public static Object unmatchedBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Widgets.call("HashUtils.unmatchedBranch", p0, p1, p2);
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
}
