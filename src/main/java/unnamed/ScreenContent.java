/*
 * Renders two kinds of list row as composable three-argument lambdas. Kind 0 draws a host row with
 * a name, details, an optional status line, and edit and remove buttons. Kind 1 draws a snippet
 * row with its name, its command and two buttons. p2 is the UiComposer and p3 holds the change
 * flags. Each layout node is opened with startReusableNode, created or reused, given its policy,
 * locals, hash and modifier, then closed with endGroup(true), so every open must keep its matching
 * close. Button actions are remembered and rebuilt only when their inputs change.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScreenContent implements Function3 {
    /**
     * 0 comes from the host-row constructor and 1 from the snippet-row one; invoke treats any
     * value other than 0 as a snippet row.
     */
    public final byte kind;
    /**
     * The four fields hold different types for each kind. For a host row: state is the HostItem,
     * source the edit callback, mapper the remove callback and extra the status map. For a snippet
     * row: source is the SnippetEntry, mapper the expanded flag, state the settings callbacks and
     * extra the copy flag.
     */
    public final Object state;
    public final Object mapper;
    public final Object source;
    public final Object extra;

    public ScreenContent(SnippetEntry source, MutableValue mapper, SnippetSettingsCallbacks state, MutableValue extra) {
        kind = 1;
        this.source = source;
        this.mapper = mapper;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeFactory nodeFactory = IconSet.DEFAULT;
        ThemeTokens tokens = ThemeTokens.INSTANCE;
        Object extra = this.extra;
        Object state = this.state;
        Object mapper = this.mapper;
        Object source = this.source;
        SlotMarker empty = SlotMarkers.EMPTY;
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) p2;
                int intValue = ((Number) p3).intValue();
                // When shouldExecute returns false, nothing is rebuilt and skipToGroupEnd keeps
                // what the previous run emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Host row: name, details and status, followed by edit and remove buttons.
                    UiModifier padded = ButtonHelpers.padded(tokens, 16.0F);
                    TextOptions centerHorizontally = KeyType.CENTER_HORIZONTAL;
                    Function1 onEdit = (Function1) source;
                    HostItem host = (HostItem) state;
                    Function1 onRemove = (Function1) mapper;
                    Map statuses = (Map) extra;
                    ButtonState rowPolicy = ButtonFactory.createState(DefaultColors.BUTTON, centerHorizontally, composer, 48);
                    int compoundHashKey = Long.hashCode(composer.compoundKeyHash);
                    SaveableState locals = composer.rememberedSaveable();
                    UiModifier rowModifier = ModifierSupport.materialize(composer, padded);
                    // While inserting, the node is new to the composition and is created with the
                    // factory; on recomposition the existing node is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = KeyType.SET_POLICY;
                    ComposerSetter.set(setPolicy, composer, rowPolicy);
                    NodeSetter setLocals = KeyType.SET_LOCALS;
                    ComposerSetter.set(setLocals, composer, locals);
                    Integer integer = compoundHashKey;
                    NodeSetter setHash = KeyType.SET_HASH;
                    ComposerSetter.set(setHash, composer, integer);
                    ComposerSetter.updateNode(composer);
                    NodeSetter setModifier = KeyType.SET_MODIFIER;
                    ComposerSetter.set(setModifier, composer, rowModifier);
                    // The inner column is opened on the same pattern as the row and holds the
                    // three text lines. Its hash is written through setHashIfChanged rather than
                    // unconditionally.
                    FillWeight weight = new FillWeight(1.0F, true);
                    ColumnPolicy columnPolicy = StateHolders.remember(DefaultColors.CARD, KeyType.TOP, composer, 0);
                    int compoundHashKey2 = Long.hashCode(composer.compoundKeyHash);
                    SaveableState locals2 = composer.rememberedSaveable();
                    UiModifier columnModifier = ModifierSupport.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(setPolicy, composer, columnPolicy);
                    ComposerSetter.set(setLocals, composer, locals2);
                    GroupHelpers.setHashIfChanged(compoundHashKey2, composer, setHash, composer);
                    ComposerSetter.set(setModifier, composer, columnModifier);
                    TextRenderer.renderText(host.name, null, 0L, 0L, TextAttributes.TITLE, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                            262078);
                    // The detail line joins host.detail and the described extras with a middle dot
                    // and is drawn in the theme text style with the onSurface colour.
                    String detail = GroupHelpers.join(host.detail, " \u00b7 ", SaveKt.describe(host.extras, composer));
                    ThemeKey2 themeKey2 = ThemeLocal.LOCAL;
                    TextStyleProvider textStyleProvider = ((ThemeColors) composer.consume(themeKey2)).textStyle;
                    ThemeKey2 colorsKey = ColorSchemeFactory.LOCAL;
                    TextRenderer.renderText(detail, null, ((ColorScheme2) composer.consume(colorsKey)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleProvider, composer, 0, 0,
                            131066);
                    // Statuses are looked up by hostId; a host missing from the map gets no status
                    // text.
                    HostStatus status = (HostStatus) statuses.get(host.hostId);
                    String formatStatus;
                    // Each branch opens a replace group with its own key and closes it even when
                    // nothing is drawn. This keeps the group structure consistent when a host's
                    // status appears or disappears between runs.
                    if (status == null) {
                        composer.startReplaceGroup(686704212);
                        composer.endGroup(false);
                        formatStatus = null;
                    } else {
                        composer.startReplaceGroup(299246413);
                        formatStatus = AuthenticationScreen.formatStatus(status, composer);
                        composer.endGroup(false);
                    }
                    // The status line is shown only when a status is known for this host.
                    if (formatStatus == null) {
                        composer.startReplaceGroup(686722967);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(686722968);
                        TextStyleProvider textStyleProvider2 = ((ThemeColors) composer.consume(themeKey2)).textStyle;
                        TextRenderer.renderText(formatStatus, null, ((ColorScheme2) composer.consume(colorsKey)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleProvider2, composer, 0,
                                0, 131066);
                        composer.endGroup(false);
                    }
                    // Closes the column before the buttons are emitted, so the buttons become
                    // children of the row.
                    composer.endGroup(true);
                    // The edit task is rebuilt only when the callback or the host changed, or when
                    // nothing is remembered yet. Otherwise the same object is passed, so the
                    // button sees an unchanged action. Remembered slots are read in order, so the
                    // edit and remove blocks must keep their order.
                    boolean editChanged = composer.changed(onEdit) | composer.changed(host);
                    Object editTask = composer.rememberedValue();
                    if (editChanged || editTask == empty) {
                        editTask = new ListenerTask(onEdit, host, (byte) 0);
                        composer.updateRememberedValue(editTask);
                    }
                    ButtonHelpers.primaryButton((Function0) editTask, null, false, null, null, null, null, ComposeUtilsKt.colorPrimaryKey, composer, 805306368, 510);
                    boolean removeChanged = composer.changed(onRemove) | composer.changed(host);
                    Object removeTask = composer.rememberedValue();
                    if (removeChanged || removeTask == empty) {
                        removeTask = new ListenerTask(onRemove, host, (byte) 1);
                        composer.updateRememberedValue(removeTask);
                    }
                    ButtonHelpers.secondaryButton((Function0) removeTask, null, false, null, null, null, ComposeUtilsKt.colorSecondaryKey, composer, 805306368, 510);
                    // Closes the row node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) p2;
                int intValue = ((Number) p3).intValue();
                // source is cast once here because it feeds the two text lines as well as the
                // title task's change check.
                SnippetEntry title = (SnippetEntry) source;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    String str = title.name;
                    ThemeKey2 themeKey2 = ThemeLocal.LOCAL;
                    TextRenderer.renderText(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(themeKey2)).bodyStyle, composer, 0, 0,
                            131070);
                    String str2 = title.command;
                    TextStyleProvider textStyleProvider = ((ThemeColors) composer.consume(themeKey2)).textStyle;
                    TextRenderer.renderText(str2, null, ((ColorScheme2) composer.consume(ColorSchemeFactory.LOCAL)).onSurface, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, textStyleProvider, composer, 0,
                            24960, 110586);
                    // The row policy is built from an 8.0 BorderSpec and KeyType.START, and the
                    // theme tokens object itself serves as the row modifier.
                    BorderSpec cardStyle = new BorderSpec(8.0F, new Preconditions2((byte) 1));
                    MutableValue expanded = (MutableValue) mapper;
                    SnippetSettingsCallbacks settings = (SnippetSettingsCallbacks) state;
                    MutableValue copySnippet = (MutableValue) extra;
                    ButtonState rowPolicy = ButtonFactory.createState(cardStyle, KeyType.START, composer, 6);
                    int compoundHashKey = Long.hashCode(composer.compoundKeyHash);
                    SaveableState locals = composer.rememberedSaveable();
                    UiModifier rowModifier = ModifierSupport.materialize(composer, tokens);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(KeyType.SET_POLICY, composer, rowPolicy);
                    ComposerSetter.set(KeyType.SET_LOCALS, composer, locals);
                    Integer integer = compoundHashKey;
                    ComposerSetter.set(KeyType.SET_HASH, composer, integer);
                    ComposerSetter.updateNode(composer);
                    ComposerSetter.set(KeyType.SET_MODIFIER, composer, rowModifier);
                    // The title task captures the entry, the copy flag and the expanded flag. It
                    // is rebuilt only when the entry or the expanded flag changes, so a new copy
                    // flag object alone keeps the old task.
                    boolean titleChanged = composer.changed(title) | composer.changed(expanded);
                    Object titleTask = composer.rememberedValue();
                    if (titleChanged || titleTask == empty) {
                        titleTask = new TitleClickTask(title, copySnippet, expanded, (byte) 2);
                        composer.updateRememberedValue(titleTask);
                    }
                    ButtonHelpers.primaryButton((Function0) titleTask, null, false, null, null, null, null, ComposeUtilsKt.motionEmphasizedKey, composer, 805306368, 510);
                    // The settings task is rebuilt when the settings callbacks or the entry
                    // change, or on the first run.
                    boolean settingsChanged = composer.changed(settings) | composer.changed(title);
                    Object snippetTask = composer.rememberedValue();
                    if (settingsChanged || snippetTask == empty) {
                        snippetTask = new SnippetTask(settings, title, (byte) 6);
                        composer.updateRememberedValue(snippetTask);
                    }
                    ButtonHelpers.secondaryButton((Function0) snippetTask, null, false, null, null, null, ComposeUtilsKt.densityKey, composer, 805306368, 510);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Host-row constructor, which sets kind 0.
     */
    public ScreenContent(Function1 source, HostItem state, Function1 mapper, Map extra) {
        kind = 0;
        this.source = source;
        this.state = state;
        this.mapper = mapper;
        this.extra = extra;
    }
}
