/*
 * Picks one projection of its argument by the kind byte given at construction. Kind 0 copies a
 * RectBounds' four edges into a new Rect2, kind 1 unwraps a ValueBox, and kinds 2 to 6 each return
 * one field of an ItemRecord. Any other kind returns the argument itself after a cast to
 * DefaultsHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FieldAccessor implements Function1 {
    public final byte kind;
    public FieldAccessor(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                RectBounds rectBounds = (RectBounds) p;
                return new Rect2(rectBounds.left, rectBounds.top, rectBounds.right, rectBounds.bottom);
            case 1:
                return ((ValueBox) p).value;
            case 2:
                ItemRecord entry = (ItemRecord) p;
                return entry.step;
            case 3:
                ItemRecord entry2 = (ItemRecord) p;
                return entry2.position;
            case 4:
                ItemRecord entry3 = (ItemRecord) p;
                return entry3.state;
            case 5:
                ItemRecord entry4 = (ItemRecord) p;
                return entry4.baseline;
            case 6:
                ItemRecord entry5 = (ItemRecord) p;
                return entry5.payload;
            default:
                // The cast still throws ClassCastException for a non-null argument of another
                // type, even though the value is returned unchanged.
                DefaultsHolder defaultsHolder = (DefaultsHolder) p;
                return defaultsHolder;
        }
    }
}
