package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The host editor's fixed composable slots (the label and host name field labels, the discard and conflict
 * dialogs' titles and text), and the full-screen Dialog they sit in. The slots' bodies are not in the
 * recovered sources; composing one reports which.
 */
public final class StaticContent {
    private StaticContent() {
    }

    public static final ComposableBlock labelFieldLabel = new ComposableBlock(0, false, new Unrecovered("labelFieldLabel"));
    public static final ComposableBlock hostnameFieldLabel = new ComposableBlock(0, false, new Unrecovered("hostnameFieldLabel"));
    public static final ComposableBlock discardTitle = new ComposableBlock(0, false, new Unrecovered("discardTitle"));
    public static final ComposableBlock discardText = new ComposableBlock(0, false, new Unrecovered("discardText"));
    public static final ComposableBlock conflictTitle = new ComposableBlock(0, false, new Unrecovered("conflictTitle"));

    /** Dialog(onDismissRequest, properties, content). */
    public static void fullScreenDialog(Object onDismissRequest, DialogOptions properties, Object content, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("Dialog", onDismissRequest, content, composer);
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
