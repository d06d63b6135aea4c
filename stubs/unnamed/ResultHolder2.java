// Stand-in for ResultHolder2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ResultHolder2 {
    // SSH layer: the decode failure behind a runtime error (a struct that does not fit its
    // bytes), or null when the error is something else.
    public static Throwable unwrapCause(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof java.nio.BufferUnderflowException
                    || t instanceof io.kaitai.struct.KaitaiStream.KaitaiStructError
                    || t instanceof BufferDecodeException
                    || t instanceof java.io.EOFException) {
                return t;
            }
            if (t.getCause() == t) break;
        }
        return null;
    }

    // compose stand-in: begin
    public ResultHolder2(int p0) {
    }

    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape): a text field node, as tc0.j. */
    public static void outlinedTextField(String value, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Object composer, int changed, int changed1, int defaults) {
        tc0.j(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, composer, changed, changed1, defaults);
    }

    public static Object leadingIcon() {
        return null;
    }

    public static Object renderToggle(boolean p0, Object p1, Object p2, Object p3, Object p4, int p5) {
        return standin.compose.Widgets.call("ResultHolder2.renderToggle", p0, p1, p2, p3, p4, p5);
    }

    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
     * isError, visualTransformation, ...): under a MaskedTransformation (a password's) the field shows its mask
     * character for each character of its value.
     */
    public static Object textField(Object p0, Object p1, Object p2, boolean p3, boolean p4, Object p5, Object p6, Object p7, Object p8, boolean p9, Object p10, Object p11, Object p12, boolean p13, int p14, int p15, Object p16, Object p17, Object p18, int p19, int p20, int p21) {
        standin.compose.Node node = standin.compose.Widgets.widget("ResultHolder2.textField", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21);
        // Bit 3 of the defaults mask: enabled is left to its default, true.
        if (node != null && (p21 & 8) != 0) node.enabled = true;
        if (node != null && p10 instanceof MaskedTransformation && p0 instanceof CharSequence) {
            node.value = String.valueOf(((MaskedTransformation) p10).mask).repeat(((CharSequence) p0).length());
            node.props.put("Password", Boolean.TRUE);
        }
        return null;
    }
    // compose stand-in: end
}
