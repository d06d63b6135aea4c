package unnamed;

public final class ContentBlock implements BinaryFunction {
    public final byte kind;
    public final long key;
    public final Object state;
    public final TriFunction owner;

    public ContentBlock(long key, Object state, TriFunction owner, byte kind) {
        this.kind = kind;
        this.key = key;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TriFunction owner = this.owner;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextStyleSpec style = ((ThemeColors) composer.consume(ThemeLocal.LOCAL)).bodyStyle;
                        ComposableLambda content = Intrinsics.composableLambda(
                                417635459, new ContentLambda((ContentState) state, owner, (byte) 1), composer);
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
                        TextStyleSpec style = (TextStyleSpec) state;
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
