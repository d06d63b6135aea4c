// Stand-in for SemanticsProps (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsProps {
    private SemanticsProps() {
    }

    public static Object setAutofillValue(Object p0, Object p1) {
        return standin.compose.Mods.orNull("SemanticsProps.setAutofillValue", p0, p1);
    }

    public static Object setDescription(Object p0, Object p1) {
        return standin.compose.Mods.orNull("SemanticsProps.setDescription", p0, p1);
    }

    public static Object setShape(Object p0, Object p1) {
        return standin.compose.Mods.orNull("SemanticsProps.setShape", p0, p1);
    }

    public static Object setToggleAction(Object p0, Object p1) {
        return standin.compose.Mods.orNull("SemanticsProps.setToggleAction", p0, p1);
    }

    public static Object setToggleState(Object p0, Object p1) {
        return standin.compose.Mods.orNull("SemanticsProps.setToggleState", p0, p1);
    }
}
