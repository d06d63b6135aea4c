// Stand-in for DrawingScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface DrawingScope {
    default Object drawContext() {
        return null;
    }

    static Object drawRect(Object p0, long p1, long p2, long p3, float p4, Object p5, int p6) {
        return standin.compose.Mods.orNull("DrawingScope.drawRect", p0, p1, p2, p3, p4, p5, p6);
    }

    default long getSize() {
        return (long) 0;
    }

    default Object size() {
        return null;
    }
}
