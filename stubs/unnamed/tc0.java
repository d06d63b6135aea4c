// Stand-in for an obfuscated static holder (R8-merged) of library calls: each member hands on to the library.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

public final class tc0 {
    private tc0() {
    }

    public static void t(ComponentActivity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        EdgeToEdge.enable(activity, statusBarStyle, navigationBarStyle);
    }

    /** Icons.Default.MoreVert. */
    public static standin.compose.IconRef z() {
        return new standin.compose.IconRef("MoreVert");
    }

    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, ...): a text field node. */
    public static void j(String value, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Object composer, int changed, int changed1, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("OutlinedTextField", value, onValueChange, modifier, composer, label, placeholder, leadingIcon);
        if (n != null) {
            // A set bit of defaults leaves that argument to its default: 8 enabled (true), 16 readOnly (false).
            n.enabled = (defaults & 8) != 0 || enabled;
            n.props.put("readOnly", (defaults & 16) == 0 && readOnly);
            n.props.put("isError", isError);
            // A handler of every arity (a merged lambda class) is still the field's value change, not a click.
            n.onValueChange = onValueChange;
            n.onClick = null;
        }
    }
}
