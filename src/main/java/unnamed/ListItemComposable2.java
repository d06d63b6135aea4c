/*
 * Supplies lazy-list item content for one of four kinds, each drawing the element at the given
 * index of items. invoke receives the item scope, the index, the Composer and change flags. Every
 * kind first merges the scope's and index's change state into the flags, then either skips or
 * renders. Kind 0 wraps a HostItem in a card, kind 1 draws a clickable SessionRecord row showing
 * its name, kind 2 wraps a SnippetEntry in a section container, and the default draws a
 * FieldRecord list item with two remembered actions. first, second and selectionState change
 * meaning per kind and are cast without checks, so the constructor arguments must match the kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListItemComposable2 implements ComposeFunction {
    public final byte kind;

    /**
     * Kinds 0 and 1 cast this to ArrayList before indexing, so for them it must be one; the index
     * must lie within its size.
     */
    public final List items;

    public final Object first;

    public final Object second;
    /**
     * Its type depends on kind: a Map for kind 0, a MutableValue for kinds 1 and 2, and
     * TsnetActions for the default.
     */
    public final Object selectionState;

    public ListItemComposable2(List list, Object obj, Object obj2, Object obj3, byte b2) {
        this.kind = b2;
        this.items = list;
        this.first = obj;
        this.second = obj2;
        this.selectionState = obj3;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ModeDispatcher modeDispatcher = ComposeStatics.EMPTY;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        Object first = this.first;
        Object second = this.second;
        Object third = this.selectionState;
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                int i = flags & 6;
                // Flag bits 2 and 4 track the item scope and bits 16 and 32 the index; each is
                // asked of the composer only when the caller left it unknown. For example, flags 0
                // with an unchanged scope and a changed index become 2 | 32 = 34.
                if (i == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // The second argument is false only when the 147-masked flags equal 146: scope
                // unchanged (2), index unchanged (16), bit 128 set and bit 1 clear. A changed
                // index such as 34 always gives true.
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    HostItem hostItem = (HostItem) ((ArrayList) list).get(index);
                    composer.startReplaceGroup(635298330);
                    // The card content is a keyed composable lambda built from the host item, the
                    // two Function1 values and the Map.
                    DefaultColors.card(ModifierDefaults.BASE, null, null, null, Objects2.composableLambda(1247185388, new ScreenContent((Function1) first, hostItem, (Function1) second, (Map) third), composer), composer, 196614, 30);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int flags2 = ((Number) obj4).intValue();
                // In this kind, first is the selection callback and second is a separate List.
                // That second list, not items, is what the click action receives.
                List list2 = (List) second;
                Function1 onSelect = (Function1) first;
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.changedInt(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 147) != 146)) {
                    SessionRecord sessionRecord = (SessionRecord) ((ArrayList) list).get(index2);
                    composer2.startReplaceGroup(-307642134);
                    Modifier sized = ModifierDefaults.heightIn(ModifierDefaults.BASE, 48.0f, 0.0f, 2);
                    SemanticRole role = new SemanticRole(0);
                    // The click action is rebuilt when the callback, list instance, record or
                    // selectionState changes.
                    boolean changed = composer2.changed(onSelect) | composer2.changedInstance(list2) | composer2.changed(sessionRecord) | composer2.changed(third);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == modeDispatcher) {
                        remembered = new ItemClickAction(onSelect, list2, sessionRecord, (MutableValue) third, (byte) 0);
                        composer2.updateRememberedValue(remembered);
                    }
                    Modifier padded = ButtonHelpers.padding(AuthenticationScreen.clickable(sized, false, null, role, (Function0) remembered, 11), 4.0f, 12.0f);
                    Alignment alignment = KeyType.CENTER_HORIZONTAL;
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(DefaultColors.START, alignment, composer2, 48);
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    SaveableState locals = composer2.currentLocals();
                    Modifier materialized = ColorConversions.materializeModifier(composer2, padded);
                    // The row's layout node is created when the composer is inserting and reused
                    // otherwise. Its measure policy, locals and key hash are then set, the update
                    // is finished, and the modifier is applied, all before the child text is
                    // emitted.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(IconSet.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(KeyType.PRIVATE_KEY, composer2, measurePolicy);
                    ComposerSetter.set(KeyType.PRIVATE_CERT, composer2, locals);
                    Integer keyHash = hashCode;
                    ComposerSetter.set(KeyType.PRIVATE_PUBLIC, composer2, keyHash);
                    ComposerSetter.finishUpdate(composer2);
                    ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer2, materialized);
                    // The session name is drawn in the body style read from the theme's typography
                    // local.
                    TextField.text(sessionRecord.name, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, ((Typography) composer2.consume(ThemeLocal.TYPOGRAPHY)).bodyStyle, composer2, 0, 24960, 110590);
                    // endGroup(true) closes the reusable node and endGroup(false) closes the
                    // replace group, matching the two starts in reverse order.
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int flags3 = ((Number) obj4).intValue();
                int i3 = flags3 & 6;
                if (i3 == 0) {
                    flags3 |= composer3.changed(itemScope3) ? 4 : 2;
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= composer3.changedInt(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 147) != 146)) {
                    // Unlike kinds 0 and 1, this kind indexes the list through the List interface,
                    // so any List works here.
                    SnippetEntry snippetEntry = (SnippetEntry) list.get(index3);
                    composer3.startReplaceGroup(532692503);
                    HostEditorKt.renderSectionContainer(null, Objects2.composableLambda(-2065851335, new ScreenContent(snippetEntry, (MutableValue) first, (SnippetSettingsCallbacks) second, (MutableValue) third), composer3), composer3, 48, 1);
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                LazyItemScope itemScope4 = (LazyItemScope) obj;
                int index4 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int flags4 = ((Number) obj4).intValue();
                MutableValue mutableValue = (MutableValue) first;
                EditorState editorState = (EditorState) second;
                TsnetActions tsnetActions = (TsnetActions) third;
                int i4 = flags4 & 6;
                if (i4 == 0) {
                    flags4 |= composer4.changed(itemScope4) ? 4 : 2;
                }
                if ((flags4 & 48) == 0) {
                    flags4 |= composer4.changedInt(index4) ? 32 : 16;
                }
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 147) != 146)) {
                    FieldRecord fieldRecord = (FieldRecord) list.get(index4);
                    composer4.startReplaceGroup(1218318238);
                    // Two remembered actions occupy consecutive slots and are read in the same
                    // order on every composition. The ItemAction is rebuilt when mutableValue or
                    // the record changes; the ItemClickAction is rebuilt when the record, editor
                    // state, actions or mutableValue change.
                    boolean changed2 = composer4.changed(mutableValue) | composer4.changed(fieldRecord);
                    Object remembered2 = composer4.rememberedValue();
                    if (changed2 || remembered2 == modeDispatcher) {
                        remembered2 = new ItemAction(fieldRecord, mutableValue, (byte) 7);
                        composer4.updateRememberedValue(remembered2);
                    }
                    Function0 task = (Function0) remembered2;
                    boolean changed3 = composer4.changed(fieldRecord) | composer4.changed(editorState) | composer4.changed(tsnetActions) | composer4.changed(mutableValue);
                    Object remembered3 = composer4.rememberedValue();
                    if (changed3 || remembered3 == modeDispatcher) {
                        remembered3 = new ItemClickAction(fieldRecord, editorState, tsnetActions, mutableValue, (byte) 2);
                        composer4.updateRememberedValue(remembered3);
                    }
                    // Both remembered actions go to the list item as its two Function0 arguments,
                    // next to the field record.
                    ButtonHelpers.listItem(fieldRecord, task, (Function0) remembered3, composer4, 0);
                    composer4.endGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
