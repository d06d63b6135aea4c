// Stand-in for TextUnitTypeValue (outside code): Compose's TextUnitType, the unit kind of a packed TextUnit (Unspecified 0, Sp 1 << 32, Em 2 << 32).
package unnamed;

public final class TextUnitTypeValue {
    public final long packed;

    public TextUnitTypeValue(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnitTypeValue && ((TextUnitTypeValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
