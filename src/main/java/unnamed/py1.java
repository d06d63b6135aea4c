package unnamed;

import kotlin.Unit;

/**
 * The content of HostEditorKt.renderCard's card: the card's own content, inset by the padding (a) the
 * card was given.
 */
public final class py1 extends KindLambda {
    public final float a;
    public final Object b;

    public py1(float a, Object b) {
        super((byte) 0);
        this.a = a;
        this.b = b;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length >= 2) {
            standin.compose.Widgets.content(composer(args), b);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
