package unnamed;

import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/**
 * The host editor's fixed composable slots (the label and host name field labels, the discard dialog's title and
 * text, the conflict dialog's title), and the full-screen Dialog they sit in. The conflict dialog's title is not in
 * the recovered sources (nothing opens that dialog); composing it reports so.
 */
public final class StaticContent {
    private StaticContent() {
    }

    public static final ComposableBlock labelFieldLabel = new ComposableBlock(0, false, new FieldLabel(R.string.ui_name));
    public static final ComposableBlock hostnameFieldLabel = new ComposableBlock(0, false, new FieldLabel(R.string.ui_host));
    public static final ComposableBlock discardTitle = new ComposableBlock(0, false, new FieldLabel(R.string.host_editor_discard_title));
    public static final ComposableBlock discardText = new ComposableBlock(0, false, new FieldLabel(R.string.editor_discard_detail));
    public static final ComposableBlock conflictTitle = new ComposableBlock(0, false, new Unrecovered("conflictTitle"));

    /** Dialog(onDismissRequest, properties, content). */
    public static void fullScreenDialog(Object onDismissRequest, DialogOptions properties, Object content, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("Dialog", onDismissRequest, properties, content, composer);
    }

    /** A slot whose body is missing. */
    static final class Unrecovered implements Function2<Object, Object, Object> {
        final String name;

        Unrecovered(String name) {
            this.name = name;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            throw new IllegalStateException("StaticContent." + name + ": body not recovered");
        }
    }
}
