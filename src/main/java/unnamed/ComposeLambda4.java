/*
 * A two-argument function that picks one of sixteen branches from a variant byte fixed when the
 * object is built. Each branch casts the three stored objects (primary, secondary, tertiary) to
 * the types it needs. Branch 2 treats its arguments as floats and updates a drag total. Every
 * other branch treats them as a UiComposer and an Integer change mask, then renders one screen or
 * widget. A branch returns null only if a cast fails first; otherwise each returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda4 implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 14 select their own case, and any other value falls
     * through to the default branch.
     */
    public final byte variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * This constructor fixes variant 4 and ignores its int. It stores the first ButtonColors as
     * tertiary and the second as primary, so case 4 passes them on in that order: tertiary first,
     * then primary.
     */
    public ComposeLambda4(ButtonColors buttonColors, ButtonColors buttonColors2, ButtonStyle buttonStyle, int i) {
        this.variant = (byte) 4;
        this.tertiary = buttonColors;
        this.primary = buttonColors2;
        this.secondary = buttonStyle;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // The sentinel returned by rememberedValue when no slot value exists yet; cases 1 and the
        // default compare against it to decide whether to build a new callback.
        EmptyMarker empty = ModeDispatcher.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object tertiaryValue = this.tertiary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        // Field values are cast inside each case, so a variant paired with objects of the wrong
        // types throws ClassCastException only when invoke runs.
        switch (variant) {
            case 0:
                String ortName = (String) primaryValue;
                Function0 profileId = (Function0) secondaryValue;
                ButtonColors labels = (ButtonColors) tertiaryValue;
                UiComposer composer = (UiComposer) first;
                ((Integer) second).intValue();
                // Branch 0 alone passes 385 to updateChangedFlags; branches 3 to 14 all pass 1.
                LabeledActions.labeledAction(ortName, profileId, labels, composer, RecomposeFlags.updateChangedFlags(385));
                return unit;
            case 1:
                DraftRequest request = (DraftRequest) primaryValue;
                Function0 onRestore = (Function0) secondaryValue;
                MutableValue isExpanded = (MutableValue) tertiaryValue;
                UiComposer composer2 = (UiComposer) first;
                int intValue = ((Integer) second).intValue();
                // The skip test takes bit 0 of the mask plus a flag that is false only when the
                // low two bits equal 2. For example, a mask of 2 gives bit 0 = 0 and flag false,
                // while a mask of 3 gives bit 0 = 1 and flag true.
                if (composer2.shouldExecute(intValue & 1, ((intValue & 3) != 2 ? (byte) 1 : (byte) 0) != 0)) {
                    // Both branches open a replace group with a different key and close it at
                    // once, so the group structure stays aligned whether or not the restore button
                    // is shown.
                    if (request.source == DraftSource.STORED) {
                        composer2.startReplaceGroup(-1933325348);
                        ButtonHelpers.textButton(onRestore, null, false, null, null, null, AuthenticationScreen.restoreContent, composer2, 805306368, 510);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1933205223);
                        composer2.end(false);
                    }
                    // The ToggleAction is rebuilt only when isExpanded changed or the slot is
                    // still empty; otherwise the stored instance is reused across recompositions.
                    boolean changed = composer2.changed(isExpanded);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ToggleAction(isExpanded, (byte) 1);
                        composer2.updateRememberedValue(remembered);
                    }
                    ButtonHelpers.textButton((Function0) remembered, null, false, null, null, null, AuthenticationScreen.toggleContent, composer2, 805306368, 510);
                } else {
                    // When shouldExecute rejects the pass, the whole group is skipped and neither
                    // button is emitted.
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                BiometricPromptInfoBuilder totalDragPx = (BiometricPromptInfoBuilder) primaryValue;
                FlingAnimationState scrollContainerState = (FlingAnimationState) secondaryValue;
                DecayEngine boundsAnimator = (DecayEngine) tertiaryValue;
                // Only the first float is used; the second is unboxed and then discarded.
                float floatValue = ((Float) first).floatValue();
                ((Float) second).floatValue();
                // The new drag position minus the amount already consumed gives the delta to
                // scroll. For example, with totalDragPx.value = 10 and first = 25, a delta of 15
                // is reversed if needed and converted to an offset.
                long offset = scrollContainerState.toOffset(scrollContainerState.reverseIfNeeded(floatValue - totalDragPx.value));
                FlingAnimationState targetValue = boundsAnimator.logic;
                // scrollBy returns what was actually consumed, which may be less than requested;
                // that value is converted back to a float and reversed again so it is on the same
                // axis as the input.
                float consumed = scrollContainerState.reverseIfNeeded(scrollContainerState.toFloat(targetValue.scrollBy(targetValue.scrollScope, offset, 1)));
                // Adding only the consumed part means a partly consumed drag leaves the remainder
                // for the next call. In the example, if 12 of the 15 is consumed, the total
                // becomes 22.
                totalDragPx.value += consumed;
                return unit;
            case 3:
                // Cases 3 to 14 have the same shape: cast three values, ignore the incoming mask,
                // and call one screen function with updateChangedFlags(1).
                SecuritySettingsUiState startAction = (SecuritySettingsUiState) primaryValue;
                SecuritySettingsActions connectionItems = (SecuritySettingsActions) secondaryValue;
                Modifier onSftpClick = (Modifier) tertiaryValue;
                UiComposer composer3 = (UiComposer) first;
                ((Integer) second).intValue();
                SettingsScreens.securitySettingsScreen(startAction, connectionItems, onSftpClick, composer3, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 4:
                ButtonColors labelsDuring = (ButtonColors) tertiaryValue;
                ButtonColors scBg = (ButtonColors) primaryValue;
                ButtonStyle visibleCallback = (ButtonStyle) secondaryValue;
                UiComposer composer4 = (UiComposer) first;
                ((Integer) second).intValue();
                ColorPreviews.colorPairPreview(labelsDuring, scBg, visibleCallback, composer4, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 5:
                ShortcutSettingsUiState startAction2 = (ShortcutSettingsUiState) primaryValue;
                ShortcutSettingsCallbacks availableShells = (ShortcutSettingsCallbacks) secondaryValue;
                Modifier onAddShortcut = (Modifier) tertiaryValue;
                UiComposer composer5 = (UiComposer) first;
                ((Integer) second).intValue();
                SettingsScreens.shortcutSettingsScreen(startAction2, availableShells, onAddShortcut, composer5, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 6:
                SnippetSettingsState state = (SnippetSettingsState) primaryValue;
                SnippetSettingsCallbacks callbacks = (SnippetSettingsCallbacks) secondaryValue;
                Modifier modifier = (Modifier) tertiaryValue;
                UiComposer composer6 = (UiComposer) first;
                ((Integer) second).intValue();
                SshCertificateUtils.RenderBottomSheet(state, callbacks, modifier, composer6, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 7:
                KeyDetailsViewModel vm = (KeyDetailsViewModel) primaryValue;
                Function0 actions = (Function0) secondaryValue;
                ComposeFunction dialogState = (ComposeFunction) tertiaryValue;
                UiComposer composer7 = (UiComposer) first;
                ((Integer) second).intValue();
                SshCertificateUtils.RenderKeyDetails(vm, actions, dialogState, composer7, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 8:
                TerminalAppearance appearance = (TerminalAppearance) primaryValue;
                Function0 onScreenSizeChanged = (Function0) secondaryValue;
                Function1 onSizeChanged = (Function1) tertiaryValue;
                UiComposer composer8 = (UiComposer) first;
                ((Integer) second).intValue();
                TerminalViews.terminalSurface(appearance, onScreenSizeChanged, onSizeChanged, composer8, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 9:
                TerminalSettingsUiState startAction3 = (TerminalSettingsUiState) primaryValue;
                TerminalSettingsCallbacks sessionToFocus = (TerminalSettingsCallbacks) secondaryValue;
                Modifier colorSchemes = (Modifier) tertiaryValue;
                UiComposer composer9 = (UiComposer) first;
                ((Integer) second).intValue();
                TerminalSettingsScreens.terminalSettingsScreen(startAction3, sessionToFocus, colorSchemes, composer9, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 10:
                FontState showFontMenu = (FontState) primaryValue;
                Function0 appDefaults = (Function0) secondaryValue;
                Function1 showTsnetMenu = (Function1) tertiaryValue;
                UiComposer composer10 = (UiComposer) first;
                ((Integer) second).intValue();
                ComposeUtils.ShortcutsEditorDialog(showFontMenu, appDefaults, showTsnetMenu, composer10, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 11:
                KeyGenerationState state2 = (KeyGenerationState) primaryValue;
                Modifier startAction4 = (Modifier) secondaryValue;
                Function1 onGenerate = (Function1) tertiaryValue;
                UiComposer composer11 = (UiComposer) first;
                ((Integer) second).intValue();
                ChannelFactory.keyGenerationScreen(state2, startAction4, onGenerate, composer11, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 12:
                FieldRecord x = (FieldRecord) primaryValue;
                Function0 onSaveBg = (Function0) secondaryValue;
                Function0 startAction5 = (Function0) tertiaryValue;
                UiComposer composer12 = (UiComposer) first;
                ((Integer) second).intValue();
                ButtonHelpers.recordRow(x, onSaveBg, startAction5, composer12, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 13:
                EditorState editorState = (EditorState) primaryValue;
                TsnetActions tsnetActions = (TsnetActions) secondaryValue;
                Modifier onApply = (Modifier) tertiaryValue;
                UiComposer composer13 = (UiComposer) first;
                ((Integer) second).intValue();
                TerminalSettingsScreens.tsnetSettingsScreen(editorState, tsnetActions, onApply, composer13, RecomposeFlags.updateChangedFlags(1));
                return unit;
            case 14:
                TrustState trustUpdateActions = (TrustState) primaryValue;
                UpdateActions filteredClients = (UpdateActions) secondaryValue;
                Modifier onDismiss = (Modifier) tertiaryValue;
                UiComposer composer14 = (UiComposer) first;
                ((Integer) second).intValue();
                TrustScreens.trustSettingsScreen(trustUpdateActions, filteredClients, onDismiss, composer14, RecomposeFlags.updateChangedFlags(1));
                return unit;
            // Handles every variant above 14. It keeps the same skip test as case 1 before
            // launching effects.
            default:
                EffectState state3 = (EffectState) primaryValue;
                ContentRenderer onClearError = (ContentRenderer) secondaryValue;
                ButtonColors onShareLogs = (ButtonColors) tertiaryValue;
                UiComposer composer15 = (UiComposer) first;
                int intValue2 = ((Integer) second).intValue();
                if (composer15.shouldExecute(intValue2 & 1, ((intValue2 & 3) != 2 ? (byte) 1 : (byte) 0) != 0)) {
                    EffectTrigger trigger = state3.trigger;
                    // changedInstance is checked before each remembered slot, so both EffectBlocks
                    // are recreated when a different state3 instance arrives.
                    boolean instanceChanged = composer15.changedInstance(state3);
                    Object firstEffect = composer15.rememberedValue();
                    if (instanceChanged || firstEffect == empty) {
                        firstEffect = new EffectBlock(state3, null, (byte) 0);
                        composer15.updateRememberedValue(firstEffect);
                    }
                    // The first effect (EffectBlock variant 0) is launched keyed on trigger;
                    // rememberedValue is then read again for the next slot, so the two blocks
                    // occupy consecutive slots in a fixed order.
                    ChannelFactory.launchedEffect((Function2) firstEffect, composer15, trigger);
                    boolean instanceChanged2 = composer15.changedInstance(state3);
                    Object secondEffect = composer15.rememberedValue();
                    if (instanceChanged2 || secondEffect == empty) {
                        // The second block uses variant 1 with the same state and trigger;
                        // swapping the two remember sequences would pair each slot with the other
                        // block.
                        secondEffect = new EffectBlock(state3, null, (byte) 1);
                        composer15.updateRememberedValue(secondEffect);
                    }
                    ChannelFactory.launchedEffect((Function2) secondEffect, composer15, trigger);
                    // The content renderer runs after both effects are registered and receives the
                    // same trigger and the tertiary ButtonColors.
                    onClearError.render(trigger, onShareLogs, composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * General constructor: the caller supplies the variant and the three values in primary,
     * secondary, tertiary order.
     */
    public ComposeLambda4(Object first, Object second, Object third, byte b) {
        this.variant = b;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Same as the byte-only constructor; the int argument is accepted but not stored.
     */
    public ComposeLambda4(Object first, Object second, Object third, int i, byte b) {
        this.variant = b;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }
}
