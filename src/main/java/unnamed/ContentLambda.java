/*
 * Packs many small lambdas into one Function2, whose tag picks the branch that invoke runs. Each
 * branch casts captured and owner to the types its tag expects. Most tags take a Composer and an
 * Integer change mask and either forward to a rendering function or emit UI directly. Tag 11
 * instead takes a canvas and constraints for a draw-layer node. Every tag outside 0–26 falls to
 * the default branch, which launches a connection from a DualStore and a Context. Pairing a tag
 * with values of the wrong types fails with a ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; each constructor sets it once.
     */
    public final byte tag;
    /**
     * captured and owner carry the two values a branch needs, with types fixed by the tag. For
     * example, tag 4 holds two SortMode values to compare, and tag 11 holds a DrawLayerNode and an
     * ActionRunner.
     */
    public final Object captured;
    public final Object owner;

    /**
     * Always builds a tag 9 lambda, where owner turns captured into the String that is shown as
     * text.
     */
    public ContentLambda(Function1 owner, Object captured) {
        tag = 9;
        this.owner = owner;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte tag = this.tag;
        // Values shared by the branches: the factory for new layout nodes, the empty modifier, the
        // composer's empty-slot marker that shows nothing is remembered yet, and the Unit every
        // branch returns.
        NodeFactory nodeFactory = UiNode.CONSTRUCTOR;
        ThemeTokens emptyModifier = ThemeTokens.EMPTY;
        Object emptyValue = ComposeStatics.EMPTY;
        // Always false, so in tags 9, 17 and 18 the conditional reduces to the same (flags & 3) !=
        // 2 test that the other branches use.
        boolean forced = false;
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        Object captured = this.captured;
        switch (tag) {
            // The forwarding tags (0–3, 6, 8, 10, 12–16, 20, 22 and 24–26) only check that the
            // mask is an Integer. They hand the callee a fixed value from MathUtils.interleaveBits
            // in its place.
            case 0:
                {
                    PanelState panelState = (PanelState) captured;
                    Function1 callback = (Function1) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    PanelSections.renderPanel(panelState, callback, composer, MathUtils.interleaveBits(7));
                    return unit;
                }
            case 1:
                {
                    SortMode sortMode = (SortMode) captured;
                    Function1 callback = (Function1) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Sections.renderSortMode(sortMode, callback, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 2:
                {
                    Function0 task = (Function0) captured;
                    Function3 content = (Function3) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Sections.renderTitleBar(task, content, composer, MathUtils.interleaveBits(7));
                    return unit;
                }
            case 3:
                {
                    Function0 task = (Function0) captured;
                    ComposeFunction content = (ComposeFunction) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Sections.renderFooter(task, content, composer, MathUtils.interleaveBits(7));
                    return unit;
                }
            case 4:
                {
                    SortMode current = (SortMode) captured;
                    SortMode selected = (SortMode) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // Gate used by every inline branch. shouldExecute gets the low mask bit and
                    // whether the two low bits differ from 2; for example, flags 2 gives (0,
                    // false) and flags 3 gives (1, true). When it returns false, the branch skips
                    // to the group end.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Only the entry that matches the selected mode shows the default icon.
                        // Other entries open and close an empty group under a different key.
                        if (current == selected) {
                            composer.startGroup(-1319605854);
                            TextBlock.Text(ColorConversions.defaultIcon(), null, null, 0L, composer, 48, 12);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1319501105);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    MutableValue firstState = (MutableValue) captured;
                    MutableValue secondState = (MutableValue) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Lays out a row holding an OK button and a Cancel button.
                        RowPolicy rowPolicy = ButtonFactory.create(DefaultColors.button, KeyType.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        SaveableState locals = composer.getCompositionLocals();
                        Modifier modifier = ColorConversions.withModifier(composer, emptyModifier);
                        AppDefaults.defaultSpec.getClass();
                        // Nodes are emitted in this order, and tags 7 and 23 repeat it: start a
                        // reusable node, create it while inserting or else reuse the existing one,
                        // then set the measure policy, composition locals and composite key,
                        // initialize, and set the modifier. endGroup(true) closes this node
                        // further down.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(KeyType.SET_MEASURE_POLICY, composer, rowPolicy);
                        ComposerSetter.set(KeyType.SET_COMPOSITION_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        ComposerSetter.set(KeyType.SET_COMPOSITE_KEY, composer, keyHashValue);
                        ComposerSetter.initialize(composer);
                        ComposerSetter.set(KeyType.SET_MODIFIER, composer, modifier);
                        // The non-short-circuit | calls changed on both states every time. A new
                        // ClickLambda is made only when one of them changed or the slot still
                        // holds the empty marker, as on first composition; otherwise the
                        // remembered lambda is reused.
                        boolean changed = composer.changed(firstState) | composer.changed(secondState);
                        Object firstAction = composer.rememberedValue();
                        if (changed || firstAction == emptyValue) {
                            firstAction = new ClickLambda(firstState, secondState, (byte) 2);
                            composer.updateRememberedValue(firstAction);
                        }
                        ButtonHelpers.button((Function0) firstAction, null, false, null, null, null,
                                Sections.label(R.string.common_ok, composer), composer, 805306368, 510);
                        // Cancel depends only on secondState, so only a change there replaces the
                        // remembered ResetLambda.
                        boolean secondChanged = composer.changed(secondState);
                        Object secondAction = composer.rememberedValue();
                        if (secondChanged || secondAction == emptyValue) {
                            secondAction = new ResetLambda(secondState, (byte) 11);
                            composer.updateRememberedValue(secondAction);
                        }
                        ButtonHelpers.button((Function0) secondAction, null, false, null, null, null,
                                Sections.label(R.string.common_cancel, composer), composer, 805306368, 510);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ScreenMode screenMode = (ScreenMode) captured;
                    Function1 callback = (Function1) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Sections.renderScreenMode(screenMode, callback, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 7:
                {
                    // MainScreen passes SessionViewModel.messages: a ConnectionFailure, an ErrorState or null.
                    Object message = captured;
                    // Declared as ReadableValue but cast from MutableValue; only getValue is used.
                    ReadableValue screenModeState = (MutableValue) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        VerticalAlign centerVertical = KeyType.CENTER_VERTICAL;
                        // Builds a vertically centered column that holds a fixed title string with
                        // a subtitle beneath it.
                        ColumnPolicy columnPolicy = StateHolders.remember(DefaultColors.secondary, centerVertical, composer, 48);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        SaveableState locals = composer.getCompositionLocals();
                        Modifier modifier = ColorConversions.withModifier(composer, emptyModifier);
                        AppDefaults.defaultSpec.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(KeyType.SET_MEASURE_POLICY, composer, columnPolicy);
                        ComposerSetter.set(KeyType.SET_COMPOSITION_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        ComposerSetter.set(KeyType.SET_COMPOSITE_KEY, composer, keyHashValue);
                        ComposerSetter.initialize(composer);
                        ComposerSetter.set(KeyType.SET_MODIFIER, composer, modifier);
                        TextField.text("MangoSSH", null, 0L, 0L, DescriptorKind.titleStyle, null, 0L, null, 0L, 2, false, 1,
                                0, null, composer, 1572870, 24960, 241598);
                        String subtitle;
                        // A non-null message replaces the mode-based subtitle. Each of the two
                        // choices sits under its own group key.
                        if (message != null) {
                            composer.startGroup(338016434);
                            subtitle = UserMessages.resolve(message, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(338131568);
                            // The ScreenMode state is read only when there is no message to show.
                            int ordinal = ((ScreenMode) screenModeState.getValue()).ordinal();
                            int groupKey;
                            int stringRes;
                            // Ordinals 0–3 each pick one subtitle string; for example, ordinal 2
                            // gives ui_ssh_port_forwarding. Any other ordinal throws whatever
                            // GroupStrings.unexpectedBranch returns.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            throw GroupStrings.unexpectedBranch(-936424717, composer, false);
                                        }
                                        groupKey = -936416504;
                                        stringRes = R.string.ui_app_lock_sync_and_tailnet;
                                    } else {
                                        groupKey = -936418910;
                                        stringRes = R.string.ui_ssh_port_forwarding;
                                    }
                                } else {
                                    groupKey = -936421372;
                                    stringRes = R.string.ui_shared_keys_and_agent;
                                }
                            } else {
                                groupKey = -936423677;
                                stringRes = R.string.ui_connection_workspace;
                            }
                            // Resolves the chosen string resource inside a group keyed by the
                            // matching groupKey.
                            subtitle = GroupStrings.groupString(composer, groupKey, stringRes, composer, false);
                            composer.endGroup(false);
                        }
                        // The subtitle uses the theme's secondaryText style together with the
                        // color scheme's primary color.
                        FieldDescriptor style = ((ThemeColors) composer.consume(ThemeLocal.LOCAL)).secondaryText;
                        TextField.text(subtitle, null, ((ColorScheme2) composer.consume(ColorSchemeFactory.LOCAL)).primary, 0L,
                                null, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 24960, 110586);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    LiveSession entry = (LiveSession) captured;
                    Function0 task = (Function0) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Sections.renderSessionRow(entry, task, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 9:
                {
                    Function1 label = (Function1) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // The label function must return a String for captured, or the cast throws.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : forced)) {
                        TextField.text((String) label.invoke(captured), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ButtonConfig config = (ButtonConfig) captured;
                    ButtonColors colors = (ButtonColors) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ButtonRenderers.ButtonRenderer(config, colors, composer, MathUtils.interleaveBits(49));
                    return unit;
                }
            case 11:
                {
                    DrawLayerNode layerNode = (DrawLayerNode) captured;
                    ActionRunner drawBlock = (ActionRunner) owner;
                    DrawCanvas canvas = (DrawCanvas) first;
                    Constraints layer = (Constraints) second;
                    UiNode node = layerNode.node;
                    // Only an attached node is drawn. The branch stores canvas and layer on the
                    // layer node, then runs drawBlock while the owner's snapshot observer records
                    // its reads with ON_COMMIT as the callback, and clears pendingDraw. A detached
                    // node only gets pendingDraw set, and requireOwner is not reached for it.
                    if (node.isAttached()) {
                        layerNode.canvas = canvas;
                        layerNode.layer = layer;
                        SnapshotObserver snapshotObserver = NodeOwners.requireOwner(node).getSnapshotObserver();
                        CommitCallback onCommit = DrawLayerNode.ON_COMMIT;
                        snapshotObserver.observer.observeReads(layerNode, onCommit, drawBlock);
                        layerNode.pendingDraw = false;
                    } else {
                        layerNode.pendingDraw = true;
                    }
                    return unit;
                }
            case 12:
                {
                    RemoteOpenUiState state = (RemoteOpenUiState) captured;
                    Function0 task = (Function0) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    RemoteOperationViews.renderRemoteOpen(state, task, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 13:
                {
                    RemoteOperationPrompt prompt = (RemoteOperationPrompt) captured;
                    Function1 callback = (Function1) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    RemoteOperationViews.renderRemoteOperation(prompt, callback, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 14:
                {
                    ScpTransferState state = (ScpTransferState) captured;
                    Function0 task = (Function0) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    RemoteOperationViews.renderOperationStatus(state, task, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 15:
                {
                    List list = (List) captured;
                    Modifier modifier = (Modifier) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    DiffViews.renderDiffView(list, modifier, composer, MathUtils.interleaveBits(49));
                    return unit;
                }
            case 16:
                {
                    DraftRequest settings = (DraftRequest) captured;
                    Function0 task = (Function0) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    HostEditorKt.renderDraftStatus(settings, task, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 17:
                {
                    MutableValue state = (MutableValue) captured;
                    Function2 content = (Function2) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // Follows the same remember rule as tag 5. A new kind 1 DispatchLambda2 is
                    // made only when state or content changed, or when nothing is remembered yet.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : forced)) {
                        boolean changed = composer.changed(state) | composer.changed(content);
                        Object action = composer.rememberedValue();
                        if (changed || action == emptyValue) {
                            action = new DispatchLambda2(content, state, (byte) 1);
                            composer.updateRememberedValue(action);
                        }
                        ButtonHelpers.button((Function0) action, null, false, null, null, null, Sections.label(R.string.common_ok, composer),
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    MutableValue state = (MutableValue) captured;
                    AuthLockActions host = (AuthLockActions) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // Works like tag 17, except the OK action is a kind 2 DispatchLambda2 over
                    // host and state.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : forced)) {
                        boolean changed = composer.changed(state) | composer.changed(host);
                        Object action = composer.rememberedValue();
                        if (changed || action == emptyValue) {
                            action = new DispatchLambda2(host, state, (byte) 2);
                            composer.updateRememberedValue(action);
                        }
                        ButtonHelpers.button((Function0) action, null, false, null, null, null, Sections.label(R.string.common_ok, composer), composer,
                                805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ServerResourceSnapshot snapshot = (ServerResourceSnapshot) captured;
                    MutableValue expanded = (MutableValue) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        ArrayList networks = snapshot.networks;
                        // expanded is read once per composition and passed on as a plain boolean.
                        // The ToggleCallback is remembered per expanded state object and rebuilt
                        // only when that object changes.
                        boolean expandedValue = (Boolean) expanded.getValue();
                        boolean changed = composer.changed(expanded);
                        Object toggle = composer.rememberedValue();
                        if (changed || toggle == emptyValue) {
                            toggle = new ToggleCallback(expanded, (byte) 1);
                            composer.updateRememberedValue(toggle);
                        }
                        Sections.renderSessionList(networks, expandedValue, (Function1) toggle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    ThemeState theme = (ThemeState) captured;
                    ShortcutSettingsCallbacks callbacks = (ShortcutSettingsCallbacks) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ThemeSections.ThemeRow(theme, callbacks, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 21:
                {
                    LoginResult target = (LoginResult) captured;
                    Function1 onSave = (Function1) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Save is enabled only for a non-null target that
                        // StringResources.isNonEmpty accepts. A null target short-circuits and is
                        // never passed to that check.
                        boolean enabled = target != null && StringResources.isNonEmpty(target);
                        Modifier tagged = ModifierFactory.testTag(emptyModifier, "terminal_custom_save");
                        // changedInstance checks target and changed checks onSave. A change in
                        // either, or an empty slot, rebuilds the kind 11 DispatchLambda2.
                        boolean changed = composer.changedInstance(target) | composer.changed(onSave);
                        Object action = composer.rememberedValue();
                        if (changed || action == emptyValue) {
                            action = new DispatchLambda2(target, onSave, (byte) 11);
                            composer.updateRememberedValue(action);
                        }
                        ButtonHelpers.button((Function0) action, tagged, enabled, null, null, null, Sections.label(R.string.terminal_shortcuts_save, composer),
                                composer, 805306416, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    ThemeState theme = (ThemeState) captured;
                    TerminalSettingsCallbacks callbacks = (TerminalSettingsCallbacks) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    TerminalSections.TerminalSection(theme, callbacks, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 23:
                {
                    TerminalShortcutItem item = (TerminalShortcutItem) captured;
                    // The item's action decides the content: the paste action shows an icon, and
                    // every other action shows the label text.
                    ShortcutAction action = item.action;
                    String label = (String) owner;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The content sits centered in a padded box.
                        Modifier padded = ButtonHelpers.padding(emptyModifier, 6.0F, 0.0F, 2);
                        BoxPolicy boxPolicy = BoxLayouts.boxPolicy(KeyType.CENTER, false);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        SaveableState locals = composer.getCompositionLocals();
                        Modifier modifier = ColorConversions.withModifier(composer, padded);
                        AppDefaults.defaultSpec.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(KeyType.SET_MEASURE_POLICY, composer, boxPolicy);
                        ComposerSetter.set(KeyType.SET_COMPOSITION_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        ComposerSetter.set(KeyType.SET_COMPOSITE_KEY, composer, keyHashValue);
                        ComposerSetter.initialize(composer);
                        ComposerSetter.set(KeyType.SET_MODIFIER, composer, modifier);
                        // equalsSafe against the PasteAction singleton selects the icon branch.
                        if (Objects2.equalsSafe(action, PasteAction.INSTANCE)) {
                            composer.startGroup(-1432939358);
                            IconSet icon = DiffViews.pasteIconCache;
                            if (icon == null) {
                                // built once and cached for later compositions
                                IconBuilder builder = new IconBuilder("Outlined.ContentPaste", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                        0, false, 96);
                                int fillType = PathFillTypes.DEFAULT;
                                SolidBrush brush = new SolidBrush(ColorValues.DEFAULT_COLOR);
                                PathBuilder path = new PathBuilder((byte) 1);
                                path.moveTo(19.0F, 2.0F);
                                path.horizontalLineToRelative(-4.18F);
                                path.curveTo(14.4F, 0.84F, 13.3F, 0.0F, 12.0F, 0.0F);
                                path.reflectiveCurveTo(9.6F, 0.84F, 9.18F, 2.0F);
                                path.lineTo(5.0F, 2.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(16.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(14.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.lineTo(21.0F, 4.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.close();
                                path.moveTo(12.0F, 2.0F);
                                path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                                path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                                path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                                path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                                path.close();
                                path.moveTo(19.0F, 20.0F);
                                path.lineTo(5.0F, 20.0F);
                                path.lineTo(5.0F, 4.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(3.0F);
                                path.horizontalLineToRelative(10.0F);
                                path.lineTo(17.0F, 4.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(16.0F);
                                path.close();
                                // All three closed subpaths go into the builder with a
                                // default-colored solid brush before it is built.
                                IconBuilder.addPath(builder, path.nodes, brush);
                                icon = builder.build();
                                // Kept in a static field on DiffViews, so later compositions skip
                                // building the path.
                                DiffViews.pasteIconCache = icon;
                            }
                            // Drawn at a size of 24 by 24.
                            TextBlock.Text(icon, null, ModifierDefaults.size(emptyModifier, 24.0F), 0L, composer, 432, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1432788388);
                            int large;
                            // Large text only for an arrow key (ShortcutLabels.isArrow) when
                            // there is no label override: 20 sp with a 24 sp line height,
                            // otherwise 15 sp with a 20 sp line height.
                            if (ShortcutLabels.isArrow(action) && item.labelOverride == null) {
                                large = 1;
                            } else {
                                large = 0;
                            }
                            // The text style is the theme's primaryText, copied with the font size
                            // and line height chosen above.
                            TextField.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                    FieldDescriptor.copy(((ThemeColors) composer.consume(ThemeLocal.LOCAL)).primaryText, 0L,
                                    large != 0 ? TextUnits.sp(20) : TextUnits.sp(15), null, null, 0L,
                                    large != 0 ? TextUnits.sp(24) : TextUnits.sp(20), null, 16646141), composer, 0, 24960,
                                    110590);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    ActionDispatcher dispatcher = (ActionDispatcher) captured;
                    FontState fontState = (FontState) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ShortcutSections.ShortcutsSection(dispatcher, fontState, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 25:
                {
                    SpecialKey tabKeyState = (SpecialKey) captured;
                    Function1 callback = (Function1) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ShortcutSections.TabKeyMenu(tabKeyState, callback, composer, MathUtils.interleaveBits(1));
                    return unit;
                }
            case 26:
                {
                    DrawableImage policy = (DrawableImage) captured;
                    Drawable drawable = (Drawable) owner;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    policy.drawableIcon(drawable, composer, MathUtils.interleaveBits(49));
                    return unit;
                }
            default:
                {
                    LaunchRequest session = (LaunchRequest) captured;
                    CoroutineScope scope = (CoroutineScope) owner;
                    DualStore store = (DualStore) first;
                    Context context = (Context) second;
                    // Gathers the launch inputs from the request: the trust flag, the host key
                    // fingerprint (null when there is no host key), the converted deadline and the
                    // options.
                    boolean trusted = session.isTrusted();
                    HostKeyInfo hostKey = session.getHostKey();
                    Deadline converted = null;
                    String fingerprint = hostKey != null ? hostKey.fingerprint : null;
                    Deadline deadline = session.deadline;
                    // Without a deadline, launch receives null and converter is never read.
                    if (deadline != null) {
                        // For example, packed 0x0000000300000005 splits into a high half of 3 and
                        // a low half of 5 before conversion.
                        long packed = deadline.packed;
                        OffsetConverter converter = session.converter;
                        // both packed halves are converted separately and packed again
                        long repacked = ErrorMessages.pack(converter.convert((int) (packed >> 32)),
                                converter.convert((int) (packed & 0xffffffffL)));
                        converted = new Deadline(repacked);
                    }
                    // Completion goes to a kind 5 ConnectionAction that holds the same request,
                    // scope and context.
                    ConnectionLauncher.launch(store, context, trusted, fingerprint, converted, session.options,
                            new ConnectionAction(session, scope, context, (byte) 5));
                    return unit;
                }
        }
    }

    /**
     * Sets any tag together with its two values as given.
     */
    public ContentLambda(byte tag, int flags, Object captured, Object owner) {
        this.tag = tag;
        this.captured = captured;
        this.owner = owner;
    }

    /**
     * Same as the constructor above, but with the tag as the last argument.
     */
    public ContentLambda(Object captured, Object owner, byte tag) {
        this.tag = tag;
        this.captured = captured;
        this.owner = owner;
    }
}
