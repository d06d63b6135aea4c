package unnamed;

/** The device kind of a phone or tablet: the device lacks the leanback (TV) feature. */
public final class PhoneKind {
    public static final PhoneKind VALUE = new PhoneKind();

    private PhoneKind() {
    }

    @Override
    public String toString() {
        return "Phone";
    }
}
