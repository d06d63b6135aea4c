package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/**
 * The rows the app's screens are built of: a tagged text, a tagged button and a tagged text field, and the state
 * they remember.
 */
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

    /**
     * The outcome of the save that [operation] holds (an EditorSaveOperation, null before the
     * first): [onCompleted] runs once it has completed, and its failure shows under [tag].
     */
    static void saveOutcome(int key, MutableValue operation, String tag, Runnable onCompleted, UiComposer composer) {
        EditorSaveOperation pending = (EditorSaveOperation) operation.getValue();
        composer.startMovableGroup(key, pending);
        if (pending != null) {
            if (Boolean.TRUE.equals(StateCollection.collectAsState(pending.completed, composer).getValue())) {
                onCompleted.run();
            }
            Object failure = StateCollection.collectAsState(pending.failure, composer).getValue();
            if (failure != null) {
                text(UserMessages.resolve(failure, composer), tag, composer);
            }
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

    /**
     * A button that asks for a document through [contract], launched with [input], and hands the one
     * picked to [onPicked]; a picker left without one changes nothing.
     */
    static void pickButton(ActivityResultContract contract, Object input, String label, String tag, boolean enabled, Function1 onPicked,
            UiComposer composer) {
        ActivityResultLauncher launcher = StateProducers.produceState(contract, picked -> {
            if (picked != null) {
                onPicked.invoke(picked);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        button(label, tag, enabled, () -> {
            launcher.launch(input);
            return Unit.INSTANCE;
        }, composer);
    }

    /** A mutable state made on the first composition and remembered after, starting at [initial]. */
    static MutableValue remember(Object initial, UiComposer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposeStatics.EMPTY) {
            slot = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(slot);
        }
        return (MutableValue) slot;
    }

    /** A text field showing [value] and writing each edit back to it, one line or up to [maxLines]. */
    static void field(MutableValue value, String tag, boolean singleLine, int maxLines, UiComposer composer) {
        Function1 onChange = text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        };
        field(value.getValue(), onChange, tag, singleLine, maxLines, composer);
    }

    /** A text field tagged [tag] showing [value] and handing each edit to [onChange], one line or up to [maxLines]. */
    static void field(Object value, Function1 onChange, String tag, boolean singleLine, int maxLines, UiComposer composer) {
        ResultHolder2.textField(value, onChange, ModifierFactory.testTag(ModifierDefaults.fillWidth, tag), true, false,
                null, null, null, null, false, null, null, null, singleLine, maxLines, 1, null, null, composer, 0, 0, 0);
    }

    /** A one-line text field tagged [tag] for a secret, as a password field: it shows a dot for each character of [value]. */
    static void secretField(MutableValue value, String tag, UiComposer composer) {
        Function1 onChange = text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        };
        ResultHolder2.textField(value.getValue(), onChange, ModifierFactory.testTag(ModifierDefaults.fillWidth, tag), true, false,
                null, null, null, null, false, new MaskedTransformation('\u2022'), null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }

    /**
     * A new key's passphrase under [label] and the same passphrase again to confirm it, each field
     * showing its value and handing each edit to its callback.
     */
    static void passphraseFields(String passphrase, Function1 onPassphraseChange, String confirmation, Function1 onConfirmationChange,
            String label, UiComposer composer) {
        text(label, "key_passphrase_label", composer);
        field(passphrase, onPassphraseChange, "key_passphrase", true, 1, composer);
        text(StringResources.stringResource(R.string.ui_key_passphrase_confirm, composer), "key_passphrase_confirm_label", composer);
        field(confirmation, onConfirmationChange, "key_passphrase_confirm", true, 1, composer);
    }

    /** [field] under its label, the label tagged [tag]_label. */
    static void labeledField(MutableValue value, int label, String tag, boolean singleLine, int maxLines, UiComposer composer) {
        text(StringResources.stringResource(label, composer), tag + "_label", composer);
        field(value, tag, singleLine, maxLines, composer);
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
