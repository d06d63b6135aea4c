// Stand-in for FieldDescriptor (outside code): Compose's TextStyle under a renamed name; copy is TextStyle.copy with its default mask.
package unnamed;

public interface FieldDescriptor {
    /** TextStyle.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, ...): the stand-in lays out no text, so the copy keeps the style. */
    static TextLook copy(Object style, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return style instanceof TextLook ? (TextLook) style : new standin.compose.TextStyleImpl();
    }

    static TextLook copyWith(Object style, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign, mask);
    }

    /** TextStyle(color, fontSize, fontWeight, fontFamily ...) with its default mask: a fresh style. */
    static TextLook defaultStyle(Object color, long fontSize, long letterSpacing, Object fontWeight, Object fontFamily, long p5, long lineHeight, Object textAlign, int mask) {
        return new standin.compose.TextStyleImpl();
    }
}
