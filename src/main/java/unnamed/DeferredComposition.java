package unnamed;

import java.util.List;

public final class DeferredComposition implements BinaryFunction {
    public final String $title;
    public final List $items;
    public final Object $selected;
    public final TriFunction $info;
    public final ActionCallback2 $onSelected;
    public final Task $modifier;
    public final boolean $isLoading;
    public final ActionCallback2 $onDelete;
    public final int $$changed;

    public DeferredComposition(String title, List items, Object selected, TriFunction info, ActionCallback2 onSelected, Task modifier, boolean isLoading, ActionCallback2 onDelete, int changed) {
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
    public final Object apply(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = CommonUtils.updateChangedFlags($$changed | 1);
        ComposeUtilsKt.SectionCard($title, $items, $selected, $info, $onSelected, $modifier, $isLoading, $onDelete, composer, changed);
        return Unit.INSTANCE;
    }
}
