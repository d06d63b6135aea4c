/*
 * Captures every argument of one SectionCard call so that the call can be replayed later as a
 * two-argument function of composer and changed flags.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The fields mirror SectionCard's parameters in call order and are final, so each replay passes
 * the same values.
 */
public final class DeferredComposition implements Function2 {
    public final String $title;
    public final List $items;
    public final Object $selected;
    public final Function3 $info;
    public final Function1 $onSelected;
    public final Function0 $modifier;
    public final boolean $isLoading;
    public final Function1 $onDelete;
    public final int $$changed;

    public DeferredComposition(String title, List items, Object selected, Function3 info, Function1 onSelected, Function0 modifier, boolean isLoading, Function1 onDelete, int changed) {
        this.$title = title;
        this.$items = items;
        this.$selected = selected;
        this.$info = info;
        this.$onSelected = onSelected;
        this.$modifier = modifier;
        this.$isLoading = isLoading;
        this.$onDelete = onDelete;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before updateChangedFlags, so a captured 4 is passed in as 5.
        int changed = CommonUtils.updateChangedFlags($$changed | 1);
        ComposeUtilsKt.SectionCard($title, $items, $selected, $info, $onSelected, $modifier, $isLoading, $onDelete, (UiComposer) composer, changed);
        return Unit.INSTANCE;
    }
}
