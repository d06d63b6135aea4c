// Stand-in for LengthType (outside code): Compose UI's semantics Role value class (0 Button, 1 Checkbox, 2 Switch, ...).
package unnamed;

public final class LengthType implements RoleValue {
    /**
     * Held as a byte, whereas Compose's Role wraps an Int.
     */
    public final byte value;

    public LengthType(byte value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LengthType && ((LengthType) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        switch (value) {
            case 0: return "Button";
            case 1: return "Checkbox";
            case 2: return "Switch";
            case 3: return "RadioButton";
            case 4: return "Tab";
            case 5: return "Image";
            case 6: return "DropdownList";
            default: return "Unknown";
        }
    }
}
