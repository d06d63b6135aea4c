// Stand-in for Drawer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Drawer {
    static Object draw(Object p0, Object p1, int p2, int p3) {
        return standin.compose.Mods.orNull("Drawer.draw", p0, p1, p2, p3);
    }

    static Object place(Object p0, Object p1, int p2, int p3) {
        return standin.compose.Mods.orNull("Drawer.place", p0, p1, p2, p3);
    }

    /** PlacementScope.placeRelative(placeable, x, y): as place, mirrored in right-to-left layouts; the stand-in places nothing. */
    static Object placeRelative(Object p0, Object p1, int p2, int p3) {
        return standin.compose.Mods.orNull("Drawer.placeRelative", p0, p1, p2, p3);
    }

    static Object placeChild(Object p0, Object p1, int p2, int p3) {
        return standin.compose.Mods.orNull("Drawer.placeChild", p0, p1, p2, p3);
    }
}
