// Stand-in for SemanticsProps (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsProps {
    private SemanticsProps() {
    }

    public static Object setAutofillValue(Object p0, Object p1) {
        return null;
    }

    public static Object setDescription(Object p0, Object p1) {
        return null;
    }

    public static Object setShape(Object p0, Object p1) {
        return null;
    }

    public static Object setToggleAction(Object p0, Object p1) {
        return null;
    }

    public static Object setToggleState(Object p0, Object p1) {
        return null;
    }
}
