// Stand-in for Material 3's Scaffold (outside code): the screen's frame, a node that holds its top bar and its content; the content gets the padding the bars take (none: there is no layout).
package unnamed;

import kotlin.jvm.functions.Function2;
import standin.compose.ComposerImpl;
import standin.compose.Fn;
import standin.compose.Widgets;

public final class Scaffold {
    private Scaffold() {
    }

    /** The padding handed to the content. */
    public static final PaddingProvider NO_PADDING = new PaddingProvider() {
    };

    /** topBar is a composable of no parameters; content takes the padding. */
    public static void render(Object topBar, Object content, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(-1110358734);
        c.emit("Scaffold", (Function2<Object, Object, Object>) (cc, ch) -> {
            Widgets.content(c, topBar);
            Fn.call(content, NO_PADDING, c, 0);
            return null;
        });
        c.end(false);
    }
}
