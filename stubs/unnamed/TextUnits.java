// Stand-in for TextUnits (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    /** The packed TextUnit of p0 sp: the Sp type in the high half, the float bits in the low half. */
    public static long sp(int p0) {
        return 0x100000000L | (Float.floatToRawIntBits((float) p0) & 0xffffffffL);
    }

    /** pack(value, unitType): the unit type's high half with the float bits of value in the low half. */
    public static long pack(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** The unit type of a packed TextUnit: its high half. */
    public static long type(long packed) {
        return packed & 0xff00000000L;
    }

    @SuppressWarnings("unchecked")
    public static <T> T type(Object p0) {
        return (T) standin.compose.Mods.orNull("TextUnits.type", p0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T value(Object p0) {
        return (T) standin.compose.Mods.orNull("TextUnits.value", p0);
    }
}
