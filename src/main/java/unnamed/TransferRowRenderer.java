/*
 * Renders one lazy-list row from items at the given index, using one of three layouts chosen by
 * caseIndex. Each branch first folds change bits for the item scope and the index into the
 * incoming flags. It then passes them to composer.T. When T returns false, the branch calls W and
 * draws nothing. Otherwise it brackets the row between c0 with a fixed number and p(false),
 * drawing text through uj4.render. Every path returns Unit, except an unknown progress status,
 * which returns null.
 */
package unnamed;

import java.util.List;

import website.sung.mangossh.R;
import kotlin.Unit;

/**
 * Renders the row at an index of a list.
 * <p>
 * caseIndex 0 draws diff lines prefixed with "+ ", "- " or "  " (an ellipsis when there is no entry),
 * 1 draws a file manager item with its status text, anything else draws the plain string.
 */
public final class TransferRowRenderer implements ComposeFunction {
    public final byte caseIndex;
    public final List items;

    public TransferRowRenderer(List list, byte b) {
        this.caseIndex = b;
        this.items = list;
    }

    @Override
    public final Object invoke(Object itemArg, Object indexArg, Object composerArg, Object changedArg) {
        byte caseIndex = this.caseIndex;
        DiffType transferStatus = null;
        Object status = null;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        // Added to flags when composer.d(index) is false; 32 is added when it is true.
        int i = 16;
        switch (caseIndex) {
            case 0: {
                v81 fontStyle = DefaultColors.TEXT_STYLE;
                LazyItemScope transferItem = (LazyItemScope) itemArg;
                int index = ((Number) indexArg).intValue();
                final r51 composer = (r51) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Runs only if neither bit of mask 6 is already set. It then adds 4 if composer.f
                // returns true for the item, and 2 otherwise. Mask 48 does the same for the index.
                if ((flags & 6) == 0) {
                    flags |= composer.f(transferItem) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.d(index) ? 32 : i;
                }
                // The second argument is false only when flags & 147 equals 146. For example,
                // flags 146 gives false, while flags 18 gives 18 & 147 = 18 and so passes true.
                if (!composer.T(flags & 1, (flags & 147) != 146)) {
                    composer.W();
                    break;
                } else {
                    // Row content comes from items at index, which must hold a DiffItem or null
                    // here; an index outside the list throws.
                    DiffItem statusEntry = (DiffItem) items.get(index);
                    composer.c0(-675072196);
                    FieldDescriptor lineStyle = FieldDescriptor.defaultStyle(((ThemeColors) composer.j(ThemeLocal.THEME_KEY)).textColor, 0L, 0L, null, TextColors.SECONDARY, 0L, 0L, null, 16777183);
                    // A null entry leaves status null, which selects the ellipsis row.
                    if (statusEntry != null) {
                        transferStatus = statusEntry.type;
                        status = transferStatus;
                    }
                    // -1 without an entry, otherwise 1 (unchanged), 2 (added) or 3 (removed)
                    int statusCase = status == null ? -1 : transferStatus.ordinal() + 1;
                    if (statusCase != -1) {
                        if (statusCase != 1) {
                            if (statusCase != 2) {
                                if (statusCase != 3) {
                                    // Any ordinal past removed throws the error built by
                                    // HashUtils.unmatchedBranch.
                                    throw HashUtils.unmatchedBranch(1640794656, composer, false);
                                }
                                composer.c0(-674493272);
                                // Removed lines get the "- " prefix and the scheme's removed
                                // colors, merged with the shared text style.
                                String text = HashUtils.concat("- ", statusEntry.text);
                                ThemeKey2 colorSchemeKey = ColorSchemeFactory.COLOR_SCHEME_KEY;
                                long removedColor = ((ColorScheme2) composer.j(colorSchemeKey)).removedColor;
                                uj4.render(text, Objects2.merge(ModifierDefaults.DEFAULT, ((ColorScheme2) composer.j(colorSchemeKey)).removedTextColor, fontStyle), removedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, composer, 0, 0, 131064);
                                composer.p(false);
                            } else {
                                composer.c0(-674743132);
                                // Added lines mirror the removed branch with the "+ " prefix and
                                // the added colors.
                                String text = HashUtils.concat("+ ", statusEntry.text);
                                ThemeKey2 colorSchemeKey = ColorSchemeFactory.COLOR_SCHEME_KEY;
                                long addedColor = ((ColorScheme2) composer.j(colorSchemeKey)).addedColor;
                                uj4.render(text, Objects2.merge(ModifierDefaults.DEFAULT, ((ColorScheme2) composer.j(colorSchemeKey)).addedTextColor, fontStyle), addedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, composer, 0, 0, 131064);
                                composer.p(false);
                            }
                        } else {
                            composer.c0(1640799317);
                            // Unchanged lines use a two-space prefix and the default colors, with
                            // only the line style applied.
                            uj4.render(HashUtils.concat("  ", statusEntry.text), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, composer, 0, 0, 131070);
                            composer.p(false);
                        }
                    } else {
                        composer.c0(-674945562);
                        // Without an entry, the row draws only an ellipsis in the scheme's
                        // ellipsisColor.
                        uj4.render("\u22ef", null, ((ColorScheme2) composer.j(ColorSchemeFactory.COLOR_SCHEME_KEY)).ellipsisColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lineStyle, composer, 6, 0, 131066);
                        composer.p(false);
                    }
                    // This second p(false) pairs with the outer c0(-675072196); each inner branch
                    // has already paired its own c0.
                    composer.p(false);
                    break;
                }
            }
            // Repeats the same flag and skip steps, then reads the entry as a ProgressEntry. A
            // null entry throws when its status is read.
            case 1: {
                LazyItemScope transferItem = (LazyItemScope) itemArg;
                int index = ((Number) indexArg).intValue();
                r51 composer = (r51) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.f(transferItem) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.d(index) ? 32 : i;
                }
                if (!composer.T(flags & 1, (flags & 147) != 146)) {
                    composer.W();
                    break;
                } else {
                    ProgressEntry progressEntry = (ProgressEntry) items.get(index);
                    composer.c0(-128033288);
                    // Ordinals 0 to 4 pick the pending, partial, completed, skipped and failed
                    // strings, each formatted with the entry's name. For example, ordinal 2 picks
                    // fm_item_completed.
                    int ordinal = progressEntry.status.ordinal();
                    int messageId;
                    if (ordinal == 0) {
                        messageId = R.string.fm_item_pending;
                    } else if (ordinal == 1) {
                        messageId = R.string.fm_item_partial;
                    } else if (ordinal == 2) {
                        messageId = R.string.fm_item_completed;
                    } else if (ordinal == 3) {
                        messageId = R.string.fm_item_skipped;
                    } else if (ordinal == 4) {
                        messageId = R.string.fm_item_failed;
                    } else {
                        // Any other ordinal calls kq1.failure and returns null instead of Unit.
                        kq1.failure();
                        return null;
                    }
                    uj4.render(StringResources.getString(messageId, new Object[]{progressEntry.name}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                    break;
                }
            }
            // Reads the entry as a String, so a non-String entry throws ClassCastException.
            default: {
                LazyItemScope transferItem = (LazyItemScope) itemArg;
                int index = ((Number) indexArg).intValue();
                r51 composer = (r51) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.f(transferItem) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.d(index) ? 32 : i;
                }
                if (!composer.T(flags & 1, (flags & 147) != 146)) {
                    composer.W();
                    break;
                } else {
                    String str = (String) items.get(index);
                    composer.c0(-2139368959);
                    uj4.render(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.p(false);
                    break;
                }
            }
        }
        return unit;
    }

}
