/*
 * Wraps a content block as a two-argument composable function; only kind 2 is handled, running the
 * block in a fixed scope with flag 6, while any other kind throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable wrappers around a content block: kind 2 runs a badge's content in its row scope. */
public final class ContentWrappers implements Function2<Object, Object, Object> {
    public final ComposableBlock content;
    public final byte kind;

    public ContentWrappers(ComposableBlock content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A wrong kind fails only when the wrapper is invoked, not when it is built.
        if (kind != 2) {
            throw new IllegalStateException("no content wrapper " + kind);
        }
        UiComposer c = (UiComposer) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            content.invoke(standin.compose.Scope.INSTANCE, composer, 6);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
