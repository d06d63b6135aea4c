package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The rows the port forwards and authentication screens are built of: a tagged text and a tagged button. */
final class ScreenRows {
    private ScreenRows() {
    }

    /**
     * Runs [body] only when [shown], inside a group of its own either way, so that what a part
     * remembers keeps its place when the part comes and goes.
     */
    static void part(int key, boolean shown, Runnable body, UiComposer composer) {
        composer.startReplaceGroup(key);
        if (shown) {
            body.run();
        }
        composer.end(false);
    }

    static void text(String text, String tag, UiComposer composer) {
        TextField2.text(text, ModifierFactory.testTag(BaseModifier.INSTANCE, tag), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    static void button(String label, String tag, boolean enabled, Function0 onClick, UiComposer composer) {
        ButtonHelpers.button(onClick, ModifierFactory.testTag(BaseModifier.INSTANCE, tag), enabled, null, null, null,
                Objects2.composableLambda(label.hashCode(), new ButtonLabel(label), composer), composer, 0, 0);
    }

    /** A button's label: its text. */
    static final class ButtonLabel implements kotlin.jvm.functions.Function3 {
        final String label;

        ButtonLabel(String label) {
            this.label = label;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            TextField2.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
    }
}
