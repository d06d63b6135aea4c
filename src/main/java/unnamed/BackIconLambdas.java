package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The host editor header's back icon (kind 1): a close icon on the main tab, a back arrow on the others. */
public final class BackIconLambdas implements Function2<Object, Object, Object> {
    public final byte kind;
    public final boolean onMainTab;

    public BackIconLambdas(byte kind, boolean onMainTab) {
        this.kind = kind;
        this.onMainTab = onMainTab;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 1) {
            throw new IllegalStateException("no icon content " + kind);
        }
        UiComposer c = (UiComposer) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            IconComponents.icon(new standin.compose.IconRef(onMainTab ? "Close" : "ArrowBack"), null, EmptyModifier.instance, 16L, c, 48, 12);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
