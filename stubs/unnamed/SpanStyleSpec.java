// Stand-in for SpanStyleSpec (outside code): Compose's SpanStyle as the text savers restore it; the stand-in keeps the saved values as given.
package unnamed;

import java.util.List;

public final class SpanStyleSpec {
    public final List saved;

    public SpanStyleSpec(List saved) {
        this.saved = saved;
    }
}
