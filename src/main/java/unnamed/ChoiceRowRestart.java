package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.LabeledTextRow (the choice row).
 */
public final class ChoiceRowRestart implements Function2<Object, Object, Unit> {
    public final String title;
    public final java.util.List<?> options;
    public final Object selected;
    public final kotlin.jvm.functions.Function3<Object, Object, Object, Object> labelOf;
    public final Function1<Object, Object> onSelect;
    public final UiModifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final Function1<Object, Object> onInfo;
    public final int changed;
    public final int defaults;

    public ChoiceRowRestart(String title, java.util.List<?> options, Object selected, kotlin.jvm.functions.Function3<Object, Object, Object, Object> labelOf, Function1<Object, Object> onSelect, UiModifier modifier, String subtitle, boolean enabled, Function1<Object, Object> onInfo, int changed, int defaults) {
        this.title = title;
        this.options = options;
        this.selected = selected;
        this.labelOf = labelOf;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onInfo = onInfo;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        ComposeUtilsKt.LabeledTextRow(title, options, selected, labelOf, onSelect, modifier, subtitle, enabled, onInfo, (UiComposer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
