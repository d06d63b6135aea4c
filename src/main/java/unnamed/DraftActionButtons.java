package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import website.sung.mangossh.R;

/**
 * The buttons of the banner for a saved draft: restore it, discard it, and show or hide its
 * changes. A draft of a new host has no saved copy to compare with, so it offers no changes.
 */
public final class DraftActionButtons implements Function3 {
    public final boolean isNewHost;
    public final Function0 onRestore;
    public final Function0 onDiscard;
    public final MutableValue expanded;

    public DraftActionButtons(boolean isNewHost, Function0 onRestore, Function0 onDiscard, MutableValue expanded) {
        this.isNewHost = isNewHost;
        this.onRestore = onRestore;
        this.onDiscard = onDiscard;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object flags) {
        UiComposer composer = (UiComposer) composerObj;
        ScreenRows.button(StringResources.stringResource(R.string.editor_restore, composer), "draft_restore", true, this.onRestore, composer);
        ScreenRows.button(StringResources.stringResource(R.string.editor_discard, composer), "draft_discard", true, this.onDiscard, composer);
        ScreenRows.part(68191034, !this.isNewHost, () -> ScreenRows.button(StringResources.stringResource(R.string.editor_review_title, composer), "draft_review", true, () -> {
            this.expanded.setValue(!((Boolean) this.expanded.getValue()).booleanValue());
            return Unit.INSTANCE;
        }, composer), composer);
        return Unit.INSTANCE;
    }
}
