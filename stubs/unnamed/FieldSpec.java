// Stand-in for FieldSpec (outside code): Compose's KeyboardOptions as the UI code builds it (keyboard type, mask of the arguments left at their defaults).
package unnamed;

public final class FieldSpec {
    /** 1 text, 2 ascii, 3 number, 4 phone, 5 uri, 6 email, 7 password, 8 number password, 9 decimal. */
    public final int keyboardType;
    public final int defaultsMask;

    public FieldSpec(int keyboardType, int defaultsMask) {
        this.keyboardType = keyboardType;
        this.defaultsMask = defaultsMask;
    }
}
