// Stand-in for MagnifierImpl (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class MagnifierImpl implements standin.compose.AnyModifier {
    /** Modifier.magnifier's element: where to magnify, where to show it, and its style. */
    public final Object sourceCenter;
    public final Object magnifierCenter;
    public final Object options;

    public MagnifierImpl(Object p0, Object p1, Object p2) {
        this.sourceCenter = p0;
        this.magnifierCenter = p1;
        this.options = p2;
    }
}
