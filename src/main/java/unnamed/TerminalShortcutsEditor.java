/*
 * Compose content for the terminal shortcuts editor, with kind selecting one of two bodies. The
 * default kind draws a surface and passes a kind-0 copy of this object, built from the same
 * fields, as its content. Kind 0 draws a column: a title, a row-count section with one chip per
 * count, a summary card, and one row per shortcut with update, move, select and remove callbacks.
 * Below these come an add and restore row and a cancel and save footer. Callbacks are remembered
 * in composer slots and rebuilt only when the values they capture change.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TerminalShortcutsEditor implements Function2 {
    /**
     * 0 draws the editor body; any other value draws the surface that wraps a kind-0 instance.
     */
    public final byte kind;
    public final ShortcutList shortcuts;
    /**
     * Holds the selected row count; currentId() is compared against each chip's count and read
     * again for the summary card.
     */
    public final IdProvider rowCount;
    public final LazyValue onRowSelected;
    public final LazyValue onAdd;
    public final Function0 onCancel;
    public final Function1 onSave;

    public TerminalShortcutsEditor(ShortcutList shortcuts, IdProvider rowCount, LazyValue onRowSelected,
            LazyValue onAdd, Function0 onCancel, Function1 onSave, byte kind) {
        this.kind = kind;
        this.shortcuts = shortcuts;
        this.rowCount = rowCount;
        this.onRowSelected = onRowSelected;
        this.onAdd = onAdd;
        this.onCancel = onCancel;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ThemeKey signatureKey = Defaults.PRIVATE_SIGNATURE;
                    ThemeKey publicKey = Defaults.PRIVATE_PUBLIC;
                    ThemeKey certKey = Defaults.PRIVATE_CERT;
                    ThemeKey privateKey = Defaults.PRIVATE_KEY;
                    Composer composer = (Composer) param1;
                    int changed = (Integer) param2;
                    VerticalAlignment rowAlignment = Defaults.ROW_ALIGNMENT;
                    // When shouldExecute returns false, the whole body is skipped and the previous
                    // output is kept.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        NoOpMagnifier root = NoOpMagnifier.INSTANCE;
                        // The outer column modifier is built from root with the value 20.
                        Modifier paddedRoot = ModifierUtils.sized(root, 20.0F);
                        Animation columnArrangement = DefaultColors.DEFAULT_SHAPE;
                        HorizontalAlignment columnAlignment = Defaults.TOP;
                        ScrollState columnPolicy = StateHolders.remember(columnArrangement, columnAlignment, composer, 0);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        SaveableState localMap = composer.compositionLocalMap();
                        Modifier columnModifier = EdPointUtils.applyModifier(composer, paddedRoot);
                        AppDefaults.defaultSpec.getClass();
                        // Opens the outer column node, created on the first composition and reused
                        // later; it stays open until the last endGroup(true) of this case.
                        composer.startNode();
                        boolean inserting = composer.inserting;
                        NodeFactory nodeFactory = LayoutNode.NODE_FACTORY;
                        if (inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        // Writes the remembered policy, the composition local map, the composite
                        // key hash and the modifier into the node under the four Defaults keys.
                        // Every node below goes through the same four steps.
                        ComposerSetter.set(privateKey, composer, columnPolicy);
                        ComposerSetter.set(certKey, composer, localMap);
                        Checks.setHashKey(hashCode, composer, publicKey, composer);
                        ComposerSetter.set(signatureKey, composer, columnModifier);
                        String title = StringResources.stringResource(R.string.terminal_shortcuts_editor_title, composer);
                        ThemeKey2 themeLocal = ThemeLocal.LOCAL_THEME;
                        TextField.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(themeLocal)).primaryText, composer, 0, 0,
                                131070);
                        Spacer.spacer(composer, ModifierDefaults.padded(root, 12.0F));
                        Modifier sectionModifier = PemUtils.modifierWith(new PaddingValues(1.0F, false), PemUtils.composeContext(composer), true);
                        Logger3 sectionSpacing = new Logger3((byte) 1);
                        ScrollState sectionPolicy = StateHolders.remember(new BorderSpec(8.0F, sectionSpacing), columnAlignment, composer, 6);
                        int sectionHashCode = Long.hashCode(composer.compositeKeyHash);
                        SaveableState sectionLocalMap = composer.compositionLocalMap();
                        Modifier sectionNodeModifier = EdPointUtils.applyModifier(composer, sectionModifier);
                        // Opens the section node, which holds the rows label, the chip row, the
                        // summary card and the shortcut rows; it is closed after the shortcut
                        // loop.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        ComposerSetter.set(privateKey, composer, sectionPolicy);
                        ComposerSetter.set(certKey, composer, sectionLocalMap);
                        Checks.setHashKey(sectionHashCode, composer, publicKey, composer);
                        ComposerSetter.set(signatureKey, composer, sectionNodeModifier);
                        TextField.text(StringResources.stringResource(R.string.terminal_shortcuts_rows, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, ((ThemeColors) composer.consume(themeLocal)).secondaryText, composer, 0, 0, 131070);
                        Logger3 rowsSpacing = new Logger3((byte) 1);
                        ButtonState rowsPolicy = ButtonFactory.create(new BorderSpec(6.0F, rowsSpacing), rowAlignment, composer, 6);
                        int rowsHashCode = Long.hashCode(composer.compositeKeyHash);
                        SaveableState rowsLocalMap = composer.compositionLocalMap();
                        Modifier rowsModifier = EdPointUtils.applyModifier(composer, root);
                        // Opens the chip row node with spacing 6, closed right after the chip
                        // loop.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        ComposerSetter.set(privateKey, composer, rowsPolicy);
                        ComposerSetter.set(certKey, composer, rowsLocalMap);
                        Checks.setHashKey(rowsHashCode, composer, publicKey, composer);
                        ComposerSetter.set(signatureKey, composer, rowsModifier);
                        // Wraps the chip loop in its own group, closed by the endGroup(false)
                        // after the loop.
                        composer.startGroup(-233431463);
                        // one choice per supported row count (1 and 2)
                        Iterator iterator = new IntStepRange(1, 2, 1).iterator();
                        SlotMarker emptySlot;
                        IdProvider rowCount;
                        // rowCount and emptySlot are read before the exit check, so they are also
                        // set for the code that runs after the loop.
                        while (true) {
                            IntStepIterator rowIterator = (IntStepIterator) iterator;
                            boolean hasMore = rowIterator.hasMore;
                            rowCount = this.rowCount;
                            emptySlot = ComposeStatics.EMPTY_SLOT;
                            if (!hasMore) {
                                break;
                            }
                            int rows = rowIterator.nextInt();
                            // With currentId() equal to 2, the chip for 1 is unselected and the
                            // chip for 2 is selected.
                            boolean selected = rowCount.currentId() == rows;
                            // The non-short-circuit | makes both changed calls run every time, so
                            // the composer sees the same sequence of calls on each pass.
                            boolean rowChanged = composer.changed(rowCount) | composer.changed(rows);
                            Object onClick = composer.nextSlot();
                            // The click action is built on the first pass, when the slot holds the
                            // empty marker, and rebuilt when rowCount or rows changes; otherwise
                            // the remembered action is reused.
                            if (rowChanged || onClick == emptySlot) {
                                onClick = new CapturedAction(rows, rowCount, (byte) 2);
                                composer.updateValue(onClick);
                            }
                            // Each chip gets the test tag terminal_shortcuts_rows_ followed by its
                            // count, such as terminal_shortcuts_rows_2.
                            SelectableChip.show(selected, (Function0) onClick, Strings.composableLambda(1792390036, new NumberedContent((byte) 4, rows), composer),
                                    PemUtils.testTag(root, "terminal_shortcuts_rows_" + rows), false, null, null, null, null,
                                    null, composer, 384, 4080);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                        ShortcutList shortcuts = this.shortcuts;
                        // getClass() makes a null list fail here with NullPointerException.
                        shortcuts.getClass();
                        // The summary comes from DefaultColors.summarize over the whole list and
                        // is shown in the card with the current row count.
                        ShortcutSummary summary = DefaultColors.summarize(shortcuts).summary;
                        int currentRows = rowCount.currentId();
                        ComposeUtils.ShortcutsCard(new FontState(currentRows, summary), composer, 0);
                        composer.startGroup(-1623596008);
                        // Walks the shortcut list in order and emits one row per item, inside its
                        // own group.
                        ListIterator shortcutIterator = shortcuts.listIterator();
                        int index = 0;
                        while (true) {
                            StateListIterator listIterator = (StateListIterator) shortcutIterator;
                            if (!listIterator.hasNext()) {
                                break;
                            }
                            Object next = listIterator.next();
                            int nextIndex = index + 1;
                            // index only turns negative after int overflow, which is reported
                            // through ChannelFactory.throwIndexOverflow before the index is used.
                            if (index < 0) {
                                ChannelFactory.throwIndexOverflow();
                                throw null;
                            }
                            TerminalShortcutItem item = (TerminalShortcutItem) next;
                            // lastIndex is the size minus one, so in a list of 3 items the rows
                            // get indexes 0, 1 and 2 with lastIndex 2.
                            int lastIndex = shortcuts.size() - 1;
                            // Each callback below takes the next composer slot in a fixed order:
                            // update, move up, move down, select, remove. That order and count
                            // must stay the same on every pass, or remembered callbacks would be
                            // read back for the wrong purpose.
                            boolean updateChanged = composer.changed(shortcuts) | composer.changed(index) | composer.changed(item);
                            Object updateSlot = composer.nextSlot();
                            if (updateChanged || updateSlot == emptySlot) {
                                // The update action captures the list, the index and the item, so
                                // it is rebuilt when any of the three changes.
                                updateSlot = new IndexedItemAction((byte) 2, index, shortcuts, item);
                                composer.updateValue(updateSlot);
                            }
                            Function1 onUpdate = (Function1) updateSlot;
                            boolean moveUpChanged = composer.changed(shortcuts) | composer.changed(index);
                            Object moveUpSlot = composer.nextSlot();
                            if (moveUpChanged || moveUpSlot == emptySlot) {
                                // Move up, move down and remove all use ShortcutRowCallback and
                                // differ only by the mode byte 0, 1 or 2; each depends on the list
                                // and the index.
                                moveUpSlot = new ShortcutRowCallback(shortcuts, index, (byte) 0);
                                composer.updateValue(moveUpSlot);
                            }
                            Function0 onMoveUp = (Function0) moveUpSlot;
                            boolean moveDownChanged = composer.changed(shortcuts) | composer.changed(index);
                            Object moveDownSlot = composer.nextSlot();
                            if (moveDownChanged || moveDownSlot == emptySlot) {
                                moveDownSlot = new ShortcutRowCallback(shortcuts, index, (byte) 1);
                                composer.updateValue(moveDownSlot);
                            }
                            Function0 onMoveDown = (Function0) moveDownSlot;
                            boolean indexChanged = composer.changed(index);
                            Object selectSlot = composer.nextSlot();
                            // The select action depends only on index; onRowSelected is captured
                            // when the slot is first filled or when the index changes.
                            if (indexChanged || selectSlot == emptySlot) {
                                LazyValue onRowSelected = this.onRowSelected;
                                selectSlot = new CapturedAction(index, onRowSelected, (byte) 3);
                                composer.updateValue(selectSlot);
                            }
                            Function0 onSelect = (Function0) selectSlot;
                            boolean removeChanged = composer.changed(shortcuts) | composer.changed(index);
                            Object removeSlot = composer.nextSlot();
                            if (removeChanged || removeSlot == emptySlot) {
                                removeSlot = new ShortcutRowCallback(shortcuts, index, (byte) 2);
                                composer.updateValue(removeSlot);
                            }
                            ComposeUtils.ShortcutRowItem(item, index, lastIndex, onUpdate, onMoveUp, onMoveDown, onSelect, (Function0) removeSlot, composer, 0);
                            index = nextIndex;
                        }
                        // Closes the loop group and then the section node opened before the rows
                        // label.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        Spacer.spacer(composer, ModifierDefaults.padded(root, 12.0F));
                        ColorScheme3 fillWidth = ModifierDefaults.INSTANCE;
                        // Actions row built on ModifierDefaults.INSTANCE with spacing 8, using the
                        // same node steps as the nodes above.
                        Modifier actionsModifier = PemUtils.modifierWith(fillWidth, PemUtils.composeContext(composer), false);
                        Logger3 actionsSpacing = new Logger3((byte) 1);
                        ButtonState actionsPolicy = ButtonFactory.create(new BorderSpec(8.0F, actionsSpacing), rowAlignment, composer, 6);
                        int actionsHashCode = Long.hashCode(composer.compositeKeyHash);
                        SaveableState actionsLocalMap = composer.compositionLocalMap();
                        Modifier actionsNodeModifier = EdPointUtils.applyModifier(composer, actionsModifier);
                        AppDefaults.defaultSpec.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        ComposerSetter.set(privateKey, composer, actionsPolicy);
                        ComposerSetter.set(certKey, composer, actionsLocalMap);
                        Checks.setHashKey(actionsHashCode, composer, publicKey, composer);
                        ComposerSetter.set(signatureKey, composer, actionsNodeModifier);
                        // The add button is enabled only while the list has fewer than 32 items;
                        // at 32 it is shown disabled.
                        boolean canAdd = shortcuts.size() < 32;
                        Modifier addModifier = PemUtils.testTag(root, "terminal_shortcuts_add");
                        Object addSlot = composer.nextSlot();
                        // The add action is built only while the slot still holds the empty
                        // marker, so it keeps the onAdd read on the first pass.
                        if (addSlot == emptySlot) {
                            LazyValue onAdd = this.onAdd;
                            addSlot = new ValueAction(onAdd, (byte) 9);
                            composer.updateValue(addSlot);
                        }
                        ModifierUtils.button((Function0) addSlot, addModifier, canAdd, null, null, null, null, DefaultColors.ADD_LABEL, composer, 805306422, 504);
                        // The restore action captures shortcuts and rowCount and is rebuilt when
                        // either one changes.
                        boolean restoreChanged = composer.changed(shortcuts) | composer.changed(rowCount);
                        Object restoreSlot = composer.nextSlot();
                        if (restoreChanged || restoreSlot == emptySlot) {
                            restoreSlot = new PostExitCheck2(shortcuts, rowCount, (byte) 21);
                            composer.updateValue(restoreSlot);
                        }
                        ModifierUtils.textButton((Function0) restoreSlot, PemUtils.testTag(root, "terminal_shortcuts_restore"), false, null, null, null, DefaultColors.RESTORE_LABEL, composer,
                                805306416, 508);
                        // Closes the actions row node.
                        composer.endGroup(true);
                        // Footer row for the cancel and save buttons, built on
                        // ModifierDefaults.INSTANCE like the actions row.
                        ButtonState footerPolicy = ButtonFactory.create(DefaultColors.BUTTON_SHAPE, rowAlignment, composer, 6);
                        int footerHashCode = Long.hashCode(composer.compositeKeyHash);
                        SaveableState footerLocalMap = composer.compositionLocalMap();
                        Modifier footerModifier = EdPointUtils.applyModifier(composer, fillWidth);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        ComposerSetter.set(privateKey, composer, footerPolicy);
                        ComposerSetter.set(certKey, composer, footerLocalMap);
                        Checks.setHashKey(footerHashCode, composer, publicKey, composer);
                        ComposerSetter.set(signatureKey, composer, footerModifier);
                        Modifier cancelModifier = PemUtils.testTag(root, "terminal_shortcuts_cancel");
                        ButtonContent cancelColors = DefaultColors.CANCEL_COLORS;
                        // onCancel is passed straight to the button, without a slot.
                        ModifierUtils.textButton(this.onCancel, cancelModifier, false, null, null, null, cancelColors, composer, 805306416, 508);
                        Function1 onSave = this.onSave;
                        // The save action is rebuilt when onSave, shortcuts or rowCount changes,
                        // so it always captures the current three.
                        boolean saveChanged = composer.changed(onSave) | composer.changed(shortcuts) | composer.changed(rowCount);
                        Object saveSlot = composer.nextSlot();
                        if (saveChanged || saveSlot == emptySlot) {
                            saveSlot = new ZeroLambda(onSave, shortcuts, rowCount, (byte) 16);
                            composer.updateValue(saveSlot);
                        }
                        ModifierUtils.primaryButton((Function0) saveSlot, PemUtils.testTag(root, "terminal_shortcuts_save"), false, null, null, null, null, null, DefaultColors.SAVE_COLORS,
                                composer, 805306416, 508);
                        // The first call closes the footer row and the second closes the outer
                        // column opened at the start of this case.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        return unit;
                    }
                    composer.skipCurrentGroup();
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) param1;
                    int changed = (Integer) param2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The editor surface uses sizeIn on ModifierDefaults.INSTANCE with the
                        // bounds 0 and 720, and the test tag terminal_shortcuts_editor.
                        Modifier editorModifier = PemUtils.testTag(ModifierDefaults.sizeIn(ModifierDefaults.INSTANCE, 0.0F, 720.0F, 1), "terminal_shortcuts_editor");
                        // The surface shape is the large style taken from the typography local.
                        SurfaceShape shape = ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).large;
                        ShortcutList shortcuts = this.shortcuts;
                        IdProvider rowCount = this.rowCount;
                        LazyValue onRowSelected = this.onRowSelected;
                        LazyValue onAdd = this.onAdd;
                        Function0 onCancel = this.onCancel;
                        Function1 onSave = this.onSave;
                        // A new kind-0 instance with the same six fields becomes the surface
                        // content, so the body and this wrapper share one set of callbacks.
                        Surface.show(editorModifier, shape, 0L, 0L, 6.0F, 0.0F, null, Strings.composableLambda(-1891819975, new TerminalShortcutsEditor(shortcuts, rowCount, onRowSelected, onAdd, onCancel, onSave, (byte) 0), composer),
                                composer, 12607494, 108);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
        }
    }
}
