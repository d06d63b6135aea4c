// Stand-in for TextLook (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface TextLook extends lk4, TextStyle, TextStyleHolder, FieldDescriptor {
    /** TextStyle.copy: the stand-in lays out no text, so the copy keeps the style. */
    static Object copy(Object p0, long p1, long p2, Object p3, Object p4, long p5, long p6, Object p7, int p8) {
        return FieldDescriptor.copy(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
