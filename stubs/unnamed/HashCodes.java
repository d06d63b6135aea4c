// Stand-in for HashCodes (outside code): Kotlin's outlined data-class hashCode steps, each folding one more field into the running hash.
package unnamed;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    // Kotlin's outlined toString tail: the last field and the closing text.
    public static String appendAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    // compose stand-in: begin
    public static kotlin.NoWhenBranchMatchedException unreachable(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }
    // compose stand-in: end

    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    // Kotlin data-class hashCode outline for a long field: (hash + value.hashCode()) * multiplier.
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
