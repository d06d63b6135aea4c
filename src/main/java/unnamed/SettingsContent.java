/*
 * Renders six menu entries in a fixed order through item, or skips the whole group when the
 * composer says not to run; the menu's open state is shared with the row through expanded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * Composable content of a session row's menu: connect, file actions, the three moves (each enabled
 * by its flag) and edit. Every entry closes the menu before it runs its action.
 */
public final class SettingsContent implements Function3 {
    public final Function0 connect;
    public final Function0 files;
    public final boolean canMoveUp;
    public final boolean canMoveDown;
    public final Function0 moveUp;
    public final boolean canMoveToTop;
    public final Function0 moveDown;
    public final Function0 moveToTop;
    public final Function0 edit;
    public final LazyValue expanded;

    /**
     * Parameters interleave flags and actions (canMoveToTop comes between moveUp and moveDown), so
     * a positional caller must follow this order exactly or an entry gets the wrong action.
     */
    public SettingsContent(Function0 connect, Function0 files, boolean canMoveUp, boolean canMoveDown, Function0 moveUp,
            boolean canMoveToTop, Function0 moveDown, Function0 moveToTop, Function0 edit, LazyValue expanded) {
        this.connect = connect;
        this.files = files;
        this.canMoveUp = canMoveUp;
        this.canMoveDown = canMoveDown;
        this.moveUp = moveUp;
        this.canMoveToTop = canMoveToTop;
        this.moveDown = moveDown;
        this.moveToTop = moveToTop;
        this.edit = edit;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = (UiComposer) obj2;
        int flags = ((Number) obj3).intValue();
        // shouldRun receives bit 0 of flags and whether bits 0 and 4 together differ from 16:
        // flags 16 passes 0 and false, flags 17 passes 1 and true, and flags 0 passes 0 and true.
        if (composer.shouldRun(flags & 1, (flags & 17) != 16)) {
            item(StringResources.string(R.string.common_connect, composer), this.connect, true, composer);
            item(StringResources.string(R.string.remote_file_actions, composer), this.files, true, composer);
            // The three moves use fixed symbol labels rather than string resources, and each stays
            // in the menu when its flag is false, only disabled.
            item("\u2191", this.moveUp, this.canMoveUp, composer);
            item("\u2193", this.moveDown, this.canMoveDown, composer);
            item("\u2912", this.moveToTop, this.canMoveToTop, composer);
            item(StringResources.string(R.string.common_edit, composer), this.edit, true, composer);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }

    private void item(String label, Function0 action, boolean enabled, UiComposer composer) {
        LazyValue expanded = this.expanded;
        // Because expanded is set to false before action runs, the menu is already closed even if
        // the action throws.
        Function0 onClick = () -> {
            expanded.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        };
        MenuEntries.item(Strings.composableLambda(238571669, new ServerLabelContent(label, (byte) 2), composer), onClick, null, null, enabled, null, null, composer, 6, 504);
    }
}
