// Stand-in for SheetAnchors (outside code): Material3's DraggableAnchors of a bottom sheet.
package unnamed;

import java.util.EnumSet;

public class SheetAnchors {
    public final EnumSet<SheetPosition> positions = EnumSet.noneOf(SheetPosition.class);

    public boolean contains(Object position) {
        return positions.contains(position);
    }
}
