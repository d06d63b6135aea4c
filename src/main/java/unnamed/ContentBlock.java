/*
 * A composable content body whose kind byte decides how key, state and owner are read when the
 * composer invokes it. Kind 0 takes the body style from the theme local. It then wraps state and
 * owner in a ContentLambda for StyleProviders. Every other kind treats state as a ready TextLook
 * and owner as a ComposableLambda for TextStyleProviders.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentBlock implements Function2 {
    public final byte kind;
    public final long key;
    public final Object state;
    public final Function3 owner;

    public ContentBlock(long key, Object state, Function3 owner, byte kind) {
        this.kind = kind;
        this.key = key;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function3 owner = this.owner;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Passes bit 0 of the changed flags and whether the low two bits differ from
                    // 2, so changed = 2 gives false. When the composer declines, the group is
                    // skipped to its end.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextLook style = ((ThemeColors) composer.consume(ThemeLocal.LOCAL)).bodyStyle;
                        ComposableLambda content = Objects2.composableLambda(
                                417635459, new ContentLambda(state, owner, (byte) 1), composer);
                        StyleProviders.provideStyle(key, style, content, composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // These casts require that callers building a non-zero kind pass a
                        // TextLook as state and a ComposableLambda as owner.
                        TextLook style = (TextLook) state;
                        ComposableLambda content = (ComposableLambda) owner;
                        TextStyleProviders.provideTextStyle(key, style, content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
