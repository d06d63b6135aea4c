/*
 * Calls one of two ComposeUtilsKt composables again with the three arguments and the change flags
 * captured at construction, picking the target by kind. The composer arrives as the first argument
 * of invoke, and the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of three-argument composables of ComposeUtilsKt: kind 7 is HostEditorItem (factory,
 * modifier, update), kind 12 AnchorBadgeRow (badge, modifier, anchor).
 */
public final class TripleArgRestart implements Function2<Object, Object, Unit> {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed back to the target composable with its lowest bit set (changed | 1), whatever value
     * was stored here.
     */
    public final int changed;
    public final byte kind;

    public TripleArgRestart(Object first, Object second, Object third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object composer, Object ignored) {
        // Only kinds 7 and 12 have a body. Any other kind throws IllegalStateException, so a
        // caller must construct with one of these two.
        switch (kind) {
            case 7:
                // The casts throw ClassCastException if the captured arguments don't match the
                // types that kind expects.
                ComposeUtilsKt.HostEditorItem((Function1<Object, Object>) first, (UiModifier) second, (Function1<Object, Object>) third,
                        (UiComposer) composer, changed | 1);
                break;
            case 12:
                ComposeUtilsKt.AnchorBadgeRow((ComposableBlock) first, (UiModifier) second, (ComposableBlock) third, (UiComposer) composer,
                        changed | 1);
                break;
            default:
                throw new IllegalStateException("no restart block " + kind);
        }
        return Unit.INSTANCE;
    }
}
