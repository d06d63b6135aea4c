// Stand-in for TextUnitValue (outside code): Compose's TextUnit, the unit type in the high half and the float bits in the low half of one long.
package unnamed;

public final class TextUnitValue {
    /** The unit types in their ordinal order: Unspecified, Sp, Em. */
    public static final TextUnitTypeValue[] TYPES = {
        new TextUnitTypeValue(0L), new TextUnitTypeValue(0x100000000L), new TextUnitTypeValue(0x200000000L)
    };

    /** TextUnit.Unspecified: no unit type, NaN value. */
    public static final long UNSPECIFIED = TextUnits.pack(Float.NaN, 0L);

    public final long packed;

    public TextUnitValue(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnitValue && ((TextUnitValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
