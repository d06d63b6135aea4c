/*
 * Composable slot that shows a fixed title string as text when the composer runs the group, and
 * throws for any kind other than 8.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog title slot (kind 8): the title as text. */
public final class TitleLambdas implements Function2<Object, Object, Object> {
    public final String title;
    public final byte kind;

    public TitleLambdas(String title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 8) {
            throw new IllegalStateException("no title slot " + kind);
        }
        UiComposer c = (UiComposer) composer;
        // False is passed as the second argument only when the low two bits of changed equal 2,
        // e.g. changed 2 or 6.
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            standin.compose.Widgets.text(c, title, null);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
