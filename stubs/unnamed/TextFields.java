// Stand-in for TextFields (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextFields {
    private TextFields() {
    }

    /** ProvideContentColorTextStyle(contentColor, textStyle, content): the content composed under them. */
    public static void provideContent(long color, Object style, Object content, Object composer, int changed) {
        standin.compose.Widgets.content((standin.compose.ComposerImpl) composer, content);
    }

    @SuppressWarnings("unchecked")
    public static <T> T textField(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Object p19, Object p20, Object p21, Object p22) {
        return (T) standin.compose.Mods.orNull("TextFields.textField", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22);
    }

    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape). */
    public static void textField(Object value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Object composer, int changed, int changed1, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("OutlinedTextField", value, onValueChange, modifier, label, composer);
        if (n != null) {
            // Bit 8 of defaults leaves enabled to its default, true.
            n.enabled = (defaults & 8) != 0 || enabled;
            n.props.put("isError", isError);
        }
    }
}
