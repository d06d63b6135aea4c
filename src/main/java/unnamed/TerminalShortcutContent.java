/*
 * Composable body for editing a terminal shortcut. It emits a layout node holding a type-picker
 * card, a key field, an editor chosen by the current ShortcutKind, and validation messages. Each
 * editor writes back through a StateChangeHandler, which is remembered per state and rebuilt when
 * that state changes. Which messages appear depends on the boolean flags, the current type, the
 * chord key mode and the chord modifier set. Every replace group opened inside a branch is closed
 * in that same branch.
 */
package unnamed;

import java.util.Set;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TerminalShortcutContent implements Function2 {

    /**
     * When false, the key field is marked as in error and the key error message is shown.
     */
    public final boolean keyValid;

    /**
     * When false, the key field is marked as in error and the text-label error message is shown.
     */
    public final boolean textValid;

    public final LazyValue keyState;

    public final LazyValue modifiersState;

    /**
     * When false, the text editor is marked as in error; for the TEXT type, the text error message
     * is also shown.
     */
    public final boolean textFieldEnabled;

    public final LazyValue textState;

    public final LazyValue chordState;

    public final LazyValue modifiersSetState;

    /**
     * When false in character mode, the character field is marked as in error; for CHORD, the
     * character error message is also shown.
     */
    public final boolean characterFieldEnabled;

    public final LazyValue characterState;

    public final LazyValue characterSelectState;

    /**
     * When true, the duplicate error message is shown, whatever the type.
     */
    public final boolean hasDuplicate;

    /**
     * Holds the ShortcutKind; its ordinal selects the editor, and its value gates several
     * messages.
     */
    public final LazyValue typeState;

    /**
     * Holds the chord key's InputMode: CHARACTER shows a text field, and any other mode shows a
     * key menu.
     */
    public final LazyValue chordKeyState;

    public TerminalShortcutContent(
        boolean keyValidFlag,
        boolean textValidFlag,
        LazyValue keyStateIn,
        LazyValue modifiersStateIn,
        boolean textFieldEnabledFlag,
        LazyValue textStateIn,
        LazyValue chordStateIn,
        LazyValue modifiersSetStateIn,
        boolean characterFieldEnabledFlag,
        LazyValue characterStateIn,
        LazyValue characterSelectStateIn,
        boolean hasDuplicateFlag,
        LazyValue typeStateIn,
        LazyValue chordKeyStateIn
    ) {
        this.keyValid = keyValidFlag;
        this.textValid = textValidFlag;
        this.keyState = keyStateIn;
        this.modifiersState = modifiersStateIn;
        this.textFieldEnabled = textFieldEnabledFlag;
        this.textState = textStateIn;
        this.chordState = chordStateIn;
        this.modifiersSetState = modifiersSetStateIn;
        this.characterFieldEnabled = characterFieldEnabledFlag;
        this.characterState = characterStateIn;
        this.characterSelectState = characterSelectStateIn;
        this.hasDuplicate = hasDuplicateFlag;
        this.typeState = typeStateIn;
        this.chordKeyState = chordKeyStateIn;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) flagsValue;
        // Runs unless the low two bits of flags equal 2; otherwise the whole body is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            MagnifierFactory magnifier = PemUtils.withDensity(NoOpMagnifier.INSTANCE, PemUtils.rememberDensity(composer), true);
            // A 10-unit spacing at KeyType.TOP becomes the node's layout policy.
            LayoutPolicy layoutPolicy = StateHolders.remember(new BorderSpec(10.0f, new Logger3((byte) 1)), KeyType.TOP, composer, 6);
            // The node's hash comes from the composer's recomposeId.
            int hashCode = Long.hashCode(composer.recomposeId);
            SaveableState saveableStateHolder = composer.getSaveableState();
            MagnifierFactory modifiersList = EdPointUtils.applyModifier(composer, magnifier);
            AppDefaults.defaultSpec.getClass();
            composer.endDefaults();
            // While inserting, a fresh node comes from the factory; otherwise the existing node is
            // reused, so the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(NodeFactories.FACTORY);
            } else {
                composer.useNode();
            }
            // The node's properties are set in this order: layout policy, saveable state, hash,
            // then modifier after endGroup.
            ComposerSetter.set(KeyType.PRIVATE_KEY, composer, layoutPolicy);
            ComposerSetter.set(KeyType.PRIVATE_CERT, composer, saveableStateHolder);
            Integer compositeHash = Integer.valueOf(hashCode);
            ComposerSetter.set(KeyType.PRIVATE_PUBLIC, composer, compositeHash);
            ComposerSetter.endGroup(composer);
            ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer, modifiersList);
            String actionTypeLabel = StringResources.getString(R.string.terminal_shortcut_action_type, composer);
            ScopeHolder scopeHolder = ThemeLocal.LocalTheme;
            TextComponents.Text(actionTypeLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(scopeHolder)).textStyle, composer, 0, 0, 131070);
            // The card holds a LabelContent built over typeState, which is where the shortcut type
            // is picked.
            UiComponents.Card(null, new BorderSpec(6.0f, new Logger3((byte) 1)), new BorderSpec(6.0f, new Logger3((byte) 1)), null, 0, 0, CommonHelpers.composableLambda(-1744102066, new LabelContent(this.typeState, (byte) 8), composer), composer, 1573296, 57);
            LazyValue keyState = this.keyState;
            String keyLabel = (String) keyState.getValue();
            boolean keyValid = this.keyValid;
            // The key field shows an error when either flag fails; for example, keyValid true with
            // textValid false still marks it.
            boolean labelError = !keyValid || !this.textValid;
            ColorScheme3 modifierDefaults = ModifierDefaults.DEFAULT;
            MagnifierFactory labelModifier = PemUtils.labelModifier(modifierDefaults, "terminal_shortcut_label");
            boolean keyChanged = composer.changed(keyState);
            Object keyCallback = composer.rememberedValue();
            ModeDispatcher empty = ComposeStatics.Empty;
            // The callback is rebuilt only when keyState changed or nothing is remembered yet;
            // otherwise the same instance is reused across recompositions.
            if (keyChanged || keyCallback == empty) {
                keyCallback = new StateChangeHandler(keyState, (byte) 14);
                composer.updateRememberedValue(keyCallback);
            }
            Function1 onKeyChange = (Function1) keyCallback;
            ComposableBlock labelContent = CommonHelpers.composableLambda(551135929, new ReconnectDetails(this.typeState, (byte) 24), composer);
            ContextFactory.OutlinedTextField(keyLabel, onKeyChange, labelModifier, false, false, null, labelContent, null, null, labelError, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8249272);
            // Ordinal 0 adds nothing; 1 to 4 add their own editors; any other value throws.
            int ordinal = ((ShortcutKind) this.typeState.getValue()).ordinal();
            InputMode characterMode = InputMode.CHARACTER;
            if (ordinal == 0) {
                composer.startReplaceGroup(-54481737);
                composer.endReplaceGroup(false);
            } else if (ordinal == 1) {
                composer.startReplaceGroup(-1688870233);
                TextComponents.Text(StringResources.getString(R.string.terminal_shortcut_modifier, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(scopeHolder)).textStyle, composer, 0, 0, 131070);
                LazyValue modifiersState = this.modifiersState;
                // The stored modifiers are turned into a Set before they reach the list.
                Set modifiers = CoroutineScope2.toSet((SortableItem) modifiersState.getValue());
                boolean modifiersChanged = composer.changed(modifiersState);
                Object modifiersCallback = composer.rememberedValue();
                if (modifiersChanged || modifiersCallback == empty) {
                    modifiersCallback = new StateChangeHandler(modifiersState, (byte) 15);
                    composer.updateRememberedValue(modifiersCallback);
                }
                ComposeUtils.ModifierShortcutsList(modifiers, false, (Function1) modifiersCallback, composer, 48);
                composer.endReplaceGroup(false);
            } else if (ordinal == 2) {
                composer.startReplaceGroup(-1688555893);
                LazyValue textState = this.textState;
                String text = (String) textState.getValue();
                boolean textError = !this.textFieldEnabled;
                MagnifierFactory textModifier = PemUtils.labelModifier(modifierDefaults, "terminal_shortcut_text");
                boolean textChanged = composer.changed(textState);
                Object textCallback = composer.rememberedValue();
                if (textChanged || textCallback == empty) {
                    textCallback = new StateChangeHandler(textState, (byte) 16);
                    composer.updateRememberedValue(textCallback);
                }
                // The text field shows an error whenever textFieldEnabled is false.
                ContextFactory.OutlinedTextField(text, (Function1) textCallback, textModifier, false, false, null, DefaultColors.textPlaceholder, null, null, textError, null, null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7856056);
                composer.endReplaceGroup(false);
            } else if (ordinal == 3) {
                composer.startReplaceGroup(-54454843);
                LazyValue chordState = this.chordState;
                KeyMenuState keyMenuState = (KeyMenuState) chordState.getValue();
                boolean chordChanged = composer.changed(chordState);
                Object chordCallback = composer.rememberedValue();
                if (chordChanged || chordCallback == empty) {
                    chordCallback = new StateChangeHandler(chordState, (byte) 17);
                    composer.updateRememberedValue(chordCallback);
                }
                // The chordState menu writes selections back through its remembered handler.
                ComposeUtils.TabKeyMenu(keyMenuState, (Function1) chordCallback, composer, 0);
                composer.endReplaceGroup(false);
            } else if (ordinal == 4) {
                // Ordinal 4 shows the chord modifiers, then a card for choosing the key mode, then
                // either a character field or a key menu.
                composer.startReplaceGroup(-1687944077);
                TextComponents.Text(StringResources.getString(R.string.terminal_shortcut_chord_modifiers, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(scopeHolder)).textStyle, composer, 0, 0, 131070);
                LazyValue modifiersSetState = this.modifiersSetState;
                Set chordModifiers = (Set) modifiersSetState.getValue();
                boolean chordModifiersChanged = composer.changed(modifiersSetState);
                Object chordModifiersCallback = composer.rememberedValue();
                if (chordModifiersChanged || chordModifiersCallback == empty) {
                    chordModifiersCallback = new StateChangeHandler(modifiersSetState, (byte) 18);
                    composer.updateRememberedValue(chordModifiersCallback);
                }
                ComposeUtils.ModifierShortcutsList(chordModifiers, true, (Function1) chordModifiersCallback, composer, 48);
                TextComponents.Text(StringResources.getString(R.string.terminal_shortcut_chord_key, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(scopeHolder)).textStyle, composer, 0, 0, 131070);
                LazyValue chordKeyState = this.chordKeyState;
                UiComponents.Card(null, new BorderSpec(6.0f, new Logger3((byte) 1)), new BorderSpec(6.0f, new Logger3((byte) 1)), null, 0, 0, CommonHelpers.composableLambda(350056016, new LabelContent(chordKeyState, (byte) 9), composer), composer, 1573296, 57);
                // The nested group is chosen by the live chordKeyState value, so a mode switch
                // swaps the editor.
                if (((InputMode) chordKeyState.getValue()) == characterMode) {
                    composer.startReplaceGroup(-1686744067);
                    LazyValue characterState = this.characterState;
                    String character = (String) characterState.getValue();
                    boolean characterError = !this.characterFieldEnabled;
                    MagnifierFactory characterModifier = PemUtils.labelModifier(modifierDefaults, "terminal_shortcut_character");
                    boolean characterChanged = composer.changed(characterState);
                    Object characterCallback = composer.rememberedValue();
                    if (characterChanged || characterCallback == empty) {
                        characterCallback = new StateChangeHandler(characterState, (byte) 19);
                        composer.updateRememberedValue(characterCallback);
                    }
                    Function1 onCharacterChange = (Function1) characterCallback;
                    ComposableBlock characterPlaceholder = DefaultColors.characterPlaceholder;
                    ContextFactory.OutlinedTextField(character, onCharacterChange, characterModifier, false, false, null, characterPlaceholder, null, null, characterError, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8249272);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-1686230335);
                    LazyValue characterSelectState = this.characterSelectState;
                    KeyMenuState characterMenuState = (KeyMenuState) characterSelectState.getValue();
                    boolean characterSelectChanged = composer.changed(characterSelectState);
                    Object characterSelectCallback = composer.rememberedValue();
                    if (characterSelectChanged || characterSelectCallback == empty) {
                        characterSelectCallback = new StateChangeHandler(characterSelectState, (byte) 20);
                        composer.updateRememberedValue(characterSelectCallback);
                    }
                    ComposeUtils.TabKeyMenu(characterMenuState, (Function1) characterSelectCallback, composer, 0);
                    composer.endReplaceGroup(false);
                }
                // Closes the outer ordinal-4 group after the nested group has closed.
                composer.endReplaceGroup(false);
            } else {
                throw HashCodes.unreachable(-54480791, composer, false);
            }
            // Each message check opens a keyed group in both branches and closes it after, so
            // showing or hiding one message leaves later groups in place.
            if (!keyValid) {
                composer.startReplaceGroup(-54388700);
                ComposeUtils.TerminalHeaderText(R.string.terminal_shortcut_error_label, 0, composer);
            } else {
                composer.startReplaceGroup(-1686002609);
            }
            composer.endReplaceGroup(false);
            if (!this.textValid) {
                composer.startReplaceGroup(-54385911);
                ComposeUtils.TerminalHeaderText(R.string.terminal_shortcut_error_text_label, 0, composer);
            } else {
                composer.startReplaceGroup(-1685911345);
            }
            composer.endReplaceGroup(false);
            // The text error is shown only for TEXT; in other types textFieldEnabled shows no
            // message.
            if (((ShortcutKind) this.typeState.getValue()) == ShortcutKind.TEXT && !this.textFieldEnabled) {
                composer.startReplaceGroup(-54382013);
                ComposeUtils.TerminalHeaderText(R.string.terminal_shortcut_error_text, 0, composer);
            } else {
                composer.startReplaceGroup(-1685796273);
            }
            composer.endReplaceGroup(false);
            // The character error needs all three: CHORD type, CHARACTER key mode, and
            // characterFieldEnabled false.
            if (((ShortcutKind) this.typeState.getValue()) == ShortcutKind.CHORD && ((InputMode) this.chordKeyState.getValue()) == characterMode && !this.characterFieldEnabled) {
                composer.startReplaceGroup(-1685678318);
                ComposeUtils.TerminalHeaderText(R.string.terminal_shortcut_error_character, 0, composer);
            } else {
                composer.startReplaceGroup(-1685588945);
            }
            composer.endReplaceGroup(false);
            // An empty chord modifier set is reported here, after the editor has already been
            // drawn.
            if (((ShortcutKind) this.typeState.getValue()) == ShortcutKind.CHORD && ((Set) this.modifiersSetState.getValue()).isEmpty()) {
                composer.startReplaceGroup(-1685503726);
                ComposeUtils.TerminalHeaderText(R.string.terminal_shortcut_error_modifiers, 0, composer);
            } else {
                composer.startReplaceGroup(-1685414353);
            }
            composer.endReplaceGroup(false);
            if (this.hasDuplicate) {
                composer.startReplaceGroup(-54366904);
                ComposeUtils.TerminalHeaderText(R.string.terminal_shortcut_error_duplicate, 0, composer);
            } else {
                composer.startReplaceGroup(-1685323089);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
