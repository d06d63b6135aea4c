// Stand-in for SemanticsProps (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsProps {
    private SemanticsProps() {
    }

    public static void setAutofillValue(Object p0, Object p1) {
        ((standin.compose.SemanticsMap) p0).set("AutofillValue", p1);
    }

    public static void setDescription(Object p0, Object p1) {
        ((standin.compose.SemanticsMap) p0).set("ContentDescription", p1);
    }

    public static void setRole(Object p0, Object p1) {
        ((standin.compose.SemanticsMap) p0).set("Role", p1);
    }

    public static void setShape(Object p0, Object p1) {
        ((standin.compose.SemanticsMap) p0).set("Shape", p1);
    }

    public static void setToggleAction(Object p0, Object p1) {
        ((standin.compose.SemanticsMap) p0).set("OnToggle", p1);
    }

    public static void setToggleState(Object p0, Object p1) {
        ((standin.compose.SemanticsMap) p0).set("ToggleableState", p1);
    }
    /** pasteText(label, action). */
    public static void setPasteAction(Object p0, Object label, Object action) {
        ((standin.compose.SemanticsMap) p0).set("PasteText", action);
    }
}
