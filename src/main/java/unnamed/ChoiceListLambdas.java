package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The choice dialog's list (kind 0): one row per option, named by labelOf, checked when it is the selected
 * one; choosing a row hands its option to onSelect, and with onInfo each row has an info button.
 */
public final class ChoiceListLambdas implements Function2<Object, Object, Object> {
    public final byte kind;
    public final List<?> options;
    public final Object selected;
    public final Function1<Object, Object> onSelect;
    public final Function1<Object, Object> onInfo;
    public final kotlin.jvm.functions.Function3<Object, Object, Object, Object> labelOf;
    public final boolean enabled;

    public ChoiceListLambdas(byte kind, List<?> options, Object selected, Function1<Object, Object> onSelect, Function1<Object, Object> onInfo,
            kotlin.jvm.functions.Function3<Object, Object, Object, Object> labelOf, boolean enabled) {
        this.kind = kind;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onInfo = onInfo;
        this.labelOf = labelOf;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("no choice list " + kind);
        }
        UiComposer c = (UiComposer) composer;
        if (!c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        for (Object option : options) {
            c.startReplaceGroup(java.util.Objects.hashCode(option));
            String label = (String) labelOf.invoke(option, c, 0);
            Function0<Object> choose = () -> onSelect.invoke(option);
            standin.compose.Node row = standin.compose.Widgets.widget("ChoiceRow", label, choose, c);
            if (row != null) {
                row.checked = java.util.Objects.equals(option, selected);
                row.enabled = enabled;
            }
            if (onInfo != null) {
                Function0<Object> info = () -> onInfo.invoke(option);
                SetHelpers.iconButton(info, EmptyModifier.instance, true, null, null, null, c, 0, 0);
            }
            c.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
