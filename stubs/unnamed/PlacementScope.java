// Stand-in for PlacementScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface PlacementScope {
    static Object place(Object p0, Object p1, long p2) {
        return standin.compose.Mods.orNull("PlacementScope.place", p0, p1, p2);
    }
}
