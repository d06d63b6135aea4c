/*
 * Composable body of the terminal appearance settings section, invoked with the section's padding
 * scope. It renders a description and a toggle for the enabled state. It then renders a font-size
 * row with decrease and increase buttons kept within 8 to 24 sp, a slider over the same range, a
 * scheme toggle, a preview, and a row with customize and restore-defaults buttons. Click and
 * change handlers are kept in the composer's remembered slots and rebuilt only when the inputs
 * they capture change. Three layout nodes are opened with startReusableNode and closed with
 * end(true); the second one sits inside the first, so the opening and closing calls must stay
 * paired in this order.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TerminalFontSettings implements Function3 {
    public final ValueHolder customizeVisible;
    public final ValueHolder enabledState;
    public final ViewModelNoArgAction onColorChange;
    public final ViewModelNoArgAction onFontSizeChange;
    public final ValueHolder schemeState;
    public final String decreaseTag;
    public final TerminalAppearance settings;
    public final ViewModelAction onRestoreDefaults;
    public final TerminalPreview fontPreview;
    public final SchemeInput terminalSettings;
    public final String increaseTag;
    public final ViewModelNoArgAction onSchemeChange;

    public TerminalFontSettings(ValueHolder enabledState, ValueHolder schemeState, SchemeInput terminalSettings, TerminalPreview fontPreview,
                                TerminalAppearance settings, ViewModelNoArgAction onColorChange, ViewModelNoArgAction onFontSizeChange,
                                String decreaseTag, String increaseTag, ViewModelNoArgAction onSchemeChange,
                                ValueHolder customizeVisible, ViewModelAction onRestoreDefaults) {
        this.enabledState = enabledState;
        this.schemeState = schemeState;
        this.terminalSettings = terminalSettings;
        this.fontPreview = fontPreview;
        this.settings = settings;
        this.onColorChange = onColorChange;
        this.onFontSizeChange = onFontSizeChange;
        this.decreaseTag = decreaseTag;
        this.increaseTag = increaseTag;
        this.onSchemeChange = onSchemeChange;
        this.customizeVisible = customizeVisible;
        this.onRestoreDefaults = onRestoreDefaults;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope is only null-checked. Its padding is not applied in this method.
        MarginValues scopedPadding = (MarginValues) scope;
        Composer composerObj = (Composer) composer;
        int changedInt = (Integer) changed;
        scopedPadding.getClass();

        // The low bit and the 17-mask test decide whether to render. For example, changed 16
        // passes (0, false) and changed 18 passes (0, true). If the composer declines, the group
        // is skipped.
        if (composerObj.shouldExecute(changedInt & 1, (changedInt & 17) != 16)) {
            // The description uses the theme's text style with the scheme's text color.
            String desc = StringResources.getString(R.string.terminal_appearance_description, composerObj);
            FieldDescriptor scriptHintData = ((ThemeColors) composerObj.consume(ThemeLocal.THEME)).text;
            ColorScheme2 textPrimary = (ColorScheme2) composerObj.consume(ColorSchemeFactory.SCHEME);
            long scriptHintColor = textPrimary.textColor;
            TextField.renderText(desc, null, scriptHintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, scriptHintData, composerObj, 0, 0, 131066);

            // The toggle shows the current enabled value.
            boolean scriptHintEditorEnabled = ((Boolean) enabledState.getValue()).booleanValue();
            // A cached handler is reused unless enabledState changed or the slot still holds the
            // EMPTY marker. The same rebuild-or-reuse pattern guards every remembered handler
            // below.
            boolean terminalAppearanceString = composerObj.changed(enabledState);
            Object hostEditHeaderText = composerObj.rememberedValue();
            ModeDispatcher word = ComposeStatics.EMPTY;
            if (terminalAppearanceString || hostEditHeaderText == word) {
                hostEditHeaderText = new ValueGetter(enabledState, (byte) 7);
                composerObj.updateRememberedValue(hostEditHeaderText);
            }
            // The toggle content is a remembered composable lambda that captures settings,
            // enabledState and onColorChange.
            ResultHolder2.renderToggle(scriptHintEditorEnabled, (Function1) hostEditHeaderText, null,
                    Objects2.rememberComposableLambda(-656785472, new ComposeScreenRenderer(settings, enabledState, onColorChange, (byte) 3), composerObj), composerObj, 3072);

            // The outer node's layout policy is remembered from a 2.0 Border and KeyType.TOP.
            ColumnPolicy referenceSection = StateHolders.remember(new Border(2.0F, new Preconditions2((byte) 1)), KeyType.TOP, composerObj, 6);
            // The composite key hash, the current local map and the modifier are gathered before
            // the node starts, because each is set on it afterwards.
            int referenceBlocks = Long.hashCode(composerObj.compositeKeyHashCode);
            SaveableState topBarTitle = composerObj.currentCompositionLocalMap();
            ThemeTokens colorScheme = ThemeTokens.DEFAULT;
            Modifier scriptHintEditorTop = ColorConversions.modifierFor(composerObj, colorScheme);
            AppDefaults.defaultSpec.getClass();
            // While inserting, a new node is created from the factory. Otherwise the existing node
            // is reused.
            composerObj.startReusableNode();
            NodeFactory factory = IconSet.EMPTY;
            if (composerObj.inserting) {
                composerObj.createNode(factory);
            } else {
                composerObj.useNode();
            }
            // These four keys are kept in locals and reused for every node in this method: layout
            // policy, local map, key hash and modifier.
            ThemeKey provideKey = KeyType.PRIVATE_KEY;
            ComposerSetter.set(provideKey, composerObj, referenceSection);
            ThemeKey key = KeyType.PRIVATE_CERT;
            ComposerSetter.set(key, composerObj, topBarTitle);
            ThemeKey certificateChainBase64 = KeyType.PRIVATE_PUBLIC;
            Integer scriptHintEditorBottom = referenceBlocks;
            ComposerSetter.set(certificateChainBase64, composerObj, scriptHintEditorBottom);
            // Runs between setting the key hash and setting the modifier on the outer node.
            ComposerSetter.reconcile(composerObj);
            ThemeKey scriptHintContextText = KeyType.PRIVATE_SIGNATURE;
            ComposerSetter.set(scriptHintContextText, composerObj, scriptHintEditorTop);

            TextOptions scriptHintTitleText = KeyType.CENTER_HORIZONTAL;
            // The inner node uses the primary arrangement with horizontal centering.
            ButtonState scriptHintBodyBackground = ButtonFactory.create(DefaultColors.primary, scriptHintTitleText, composerObj, 48);
            int scriptHintBlocks = Long.hashCode(composerObj.compositeKeyHashCode);
            SaveableState scriptHintClose = composerObj.currentCompositionLocalMap();
            Modifier scriptHintEditor = ColorConversions.modifierFor(composerObj, colorScheme);
            composerObj.startReusableNode();
            if (composerObj.inserting) {
                composerObj.createNode(factory);
            } else {
                composerObj.useNode();
            }
            ComposerSetter.set(provideKey, composerObj, scriptHintBodyBackground);
            ComposerSetter.set(key, composerObj, scriptHintClose);
            // Strings.setHashed stands in for the separate hash set and reconcile used on the
            // outer node.
            Strings.setHashed(scriptHintBlocks, composerObj, certificateChainBase64, composerObj);
            ComposerSetter.set(scriptHintContextText, composerObj, scriptHintEditor);

            String scriptHintContent = StringResources.getString(R.string.terminal_font_size_label, composerObj);
            // Weight 1 with fill lets the label take the spare width, which pushes the size
            // controls to the end of the row.
            LayoutWeight scriptHintOnChange = new LayoutWeight(1.0F, true);
            FieldDescriptor highlightColor = ((ThemeColors) composerObj.consume(ThemeLocal.THEME)).labelStyle;
            TextField.renderText(scriptHintContent, scriptHintOnChange, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, highlightColor, composerObj, 0, 0, 131068);

            // This one size value drives the button enablement, the value text, the slider
            // position and the preview.
            int scriptHintOutputText = settings.fontSizeSp;
            // Decrease is enabled only above 8. At 9 it is enabled and at 8 it is disabled.
            boolean statusText = scriptHintOutputText > 8;
            Modifier scriptHintOutputBackground = ModifierFactory.tagged(colorScheme, "terminal_font_size_decrease");
            String validationError = decreaseTag;
            boolean scriptHintOutputBody = composerObj.changed(validationError);
            Object scriptHintOutputContainer = composerObj.rememberedValue();
            if (scriptHintOutputBody || scriptHintOutputContainer == word) {
                // The click modifier's setter is rebuilt only when decreaseTag changes.
                scriptHintOutputContainer = new ValueSetter(validationError, (byte) 13);
                composerObj.updateRememberedValue(scriptHintOutputContainer);
            }
            Modifier statusBackground = ClickableFactory.clickable(scriptHintOutputBackground, false, (Function1) scriptHintOutputContainer);

            ViewModelNoArgAction fontSizeAction = onFontSizeChange;
            // Uses | rather than ||, so both change checks run on every pass. The handler is
            // rebuilt if either the callback or the settings instance changed.
            boolean chevronImage = composerObj.changed(fontSizeAction) | composerObj.changedInstance(settings);
            Object fontSizeComposite = composerObj.rememberedValue();
            if (chevronImage || fontSizeComposite == word) {
                // Kind 0 marks this handler as the decrease action.
                fontSizeComposite = new SliderChangeHandler(fontSizeAction, settings, (byte) 0);
                composerObj.updateRememberedValue(fontSizeComposite);
            }
            CoroutineScope2.renderSwitch((Function0) fontSizeComposite, statusBackground, statusText, null, null, ChannelFactory.DECREASE_ICON, composerObj, 1572864, 56);

            // The formatted value text shows the current size, for example 14 for
            // settings.fontSizeSp 14.
            String viewText = StringResources.getFormattedString(R.string.terminal_font_size_value, new Object[]{scriptHintOutputText}, composerObj);
            FieldDescriptor chipText = ((ThemeColors) composerObj.consume(ThemeLocal.THEME)).valueStyle;
            TextField.renderText(viewText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, chipText, composerObj, 0, 0, 131070);

            // Increase is enabled only below 24. At 23 it is enabled and at 24 it is disabled.
            boolean statusDetail = scriptHintOutputText < 24;
            Modifier statusRow = ModifierFactory.tagged(colorScheme, "terminal_font_size_increase");
            String infoText = increaseTag;
            boolean bottomSheetLabel = composerObj.changed(infoText);
            Object statusIcon = composerObj.rememberedValue();
            if (bottomSheetLabel || statusIcon == word) {
                statusIcon = new ValueSetter(infoText, (byte) 14);
                composerObj.updateRememberedValue(statusIcon);
            }
            Modifier infoContainer = ClickableFactory.clickable(statusRow, false, (Function1) statusIcon);
            ViewModelNoArgAction leadingIcon = onFontSizeChange;
            boolean infoBody = composerObj.changed(leadingIcon) | composerObj.changedInstance(settings);
            Object infoIcon = composerObj.rememberedValue();
            if (infoBody || infoIcon == word) {
                // Kind 1 marks the increase action and uses the same onFontSizeChange callback as
                // decrease.
                infoIcon = new SliderChangeHandler(leadingIcon, settings, (byte) 1);
                composerObj.updateRememberedValue(infoIcon);
            }
            CoroutineScope2.renderSwitch((Function0) infoIcon, infoContainer, statusDetail, null, null, ChannelFactory.INCREASE_ICON, composerObj, 1572864, 56);
            // Closes the inner node that holds the label, the buttons and the value.
            composerObj.end(true);

            // The slider starts at the stored integer size and spans 8 to 24, the same limits the
            // buttons enforce.
            float slider = (float) scriptHintOutputText;
            ClosedFloatRange scriptHintVisibility = new ClosedFloatRange(8.0F, 24.0F);
            Modifier fontSizeVisibility = ModifierFactory.tagged(ModifierDefaults.DEFAULT, "terminal_font_size_slider");
            boolean cacheDirName = composerObj.changed(leadingIcon);
            Object areaWeight = composerObj.rememberedValue();
            if (cacheDirName || areaWeight == word) {
                // The slider's change handler is keyed only on onFontSizeChange, not on settings.
                areaWeight = new SwitchFunction(leadingIcon, (byte) 21);
                composerObj.updateRememberedValue(areaWeight);
            }
            SliderFactory.render(slider, (Function1) areaWeight, fontSizeVisibility, false, scriptHintVisibility, 15, null, null, composerObj, 196992);
            // Closes the outer node that was opened before the inner one.
            composerObj.end(true);

            ValueHolder scriptHintContentDescription = schemeState;
            boolean fontSizeText = ((Boolean) scriptHintContentDescription.getValue()).booleanValue();
            boolean groupTitle = composerObj.changed(scriptHintContentDescription);
            Object fontSizeSection = composerObj.rememberedValue();
            if (groupTitle || fontSizeSection == word) {
                // The scheme toggle repeats the enabled-toggle pattern with schemeState and
                // onSchemeChange.
                fontSizeSection = new ValueGetter(scriptHintContentDescription, (byte) 8);
                composerObj.updateRememberedValue(fontSizeSection);
            }
            ResultHolder2.renderToggle(fontSizeText, (Function1) fontSizeSection, null,
                    Objects2.rememberComposableLambda(-351194761, new ComposeScreenRenderer(settings, scriptHintContentDescription, onSchemeChange, (byte) 4), composerObj), composerObj, 3072);

            // The preview receives the current size, so it follows the buttons and the slider.
            PreviewRenderer.render(terminalSettings, fontPreview, scriptHintOutputText, composerObj, 8);

            // The third node lays out its buttons from the start edge with 8.0 spacing.
            Border customizeRow = new Border(8.0F, new Preconditions2((byte) 1));
            ButtonState restoreDefaultsRow = ButtonFactory.create(customizeRow, KeyType.START, composerObj, 6);
            int scriptHintContextBody = Long.hashCode(composerObj.compositeKeyHashCode);
            SaveableState scriptHintContextBackground = composerObj.currentCompositionLocalMap();
            Modifier scriptHintContextText2 = ColorConversions.modifierFor(composerObj, colorScheme);
            composerObj.startReusableNode();
            if (composerObj.inserting) {
                composerObj.createNode(factory);
            } else {
                composerObj.useNode();
            }
            ComposerSetter.set(provideKey, composerObj, restoreDefaultsRow);
            ComposerSetter.set(key, composerObj, scriptHintContextBackground);
            Strings.setHashed(scriptHintContextBody, composerObj, certificateChainBase64, composerObj);
            ComposerSetter.set(scriptHintContextText, composerObj, scriptHintContextText2);

            ValueHolder customizeAction = customizeVisible;
            boolean customizeChevron = composerObj.changed(customizeAction);
            Object customizeIcon = composerObj.rememberedValue();
            if (customizeChevron || customizeIcon == word) {
                // The customize button's handler captures customizeVisible and is rebuilt when
                // that holder changes.
                customizeIcon = new VisibilityToggle(customizeAction, (byte) 16);
                composerObj.updateRememberedValue(customizeIcon);
            }
            Function0 scriptHintContextTitle = (Function0) customizeIcon;
            Modifier customizeText = ModifierFactory.tagged(colorScheme, "terminal_customize_colors");
            ComposableLambda scriptHintEditorActionSummary = ChannelFactory.CUSTOMIZE_ICON;
            Composer scriptHintLanguageLabel = composerObj;
            ButtonHelpers.renderIconButton(scriptHintContextTitle, customizeText, false, null, null, null, null, scriptHintEditorActionSummary, scriptHintLanguageLabel, 805306416, 508);

            Modifier restoreText = ModifierFactory.tagged(colorScheme, "terminal_restore_defaults");
            ComposableLambda scriptHintInputText = ChannelFactory.RESTORE_ICON;
            // onRestoreDefaults is passed directly, with no remembered wrapper.
            ButtonHelpers.renderTextButton(onRestoreDefaults, restoreText, false, null, null, null, scriptHintInputText, scriptHintLanguageLabel, 805306416, 508);
            // Closes the third node.
            scriptHintLanguageLabel.end(true);
        } else {
            // When rendering is declined, the group is skipped and no handlers are rebuilt.
            composerObj.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
