package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.SectionCard (the choice dialog).
 */
public final class ChoiceDialogRestart implements Function2<Object, Object, Unit> {
    public final String title;
    public final java.util.List<?> options;
    public final Object selected;
    public final kotlin.jvm.functions.Function3<Object, Object, Object, Object> labelOf;
    public final Function1<Object, Object> onSelect;
    public final Function0<Object> onDismiss;
    public final boolean enabled;
    public final Function1<Object, Object> onInfo;
    public final int changed;

    public ChoiceDialogRestart(String title, java.util.List<?> options, Object selected, kotlin.jvm.functions.Function3<Object, Object, Object, Object> labelOf, Function1<Object, Object> onSelect, Function0<Object> onDismiss, boolean enabled, Function1<Object, Object> onInfo, int changed) {
        this.title = title;
        this.options = options;
        this.selected = selected;
        this.labelOf = labelOf;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onInfo = onInfo;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        ComposeUtilsKt.SectionCard(title, options, selected, labelOf, onSelect, onDismiss, enabled, onInfo, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
