// Stand-in for LayoutNodeAccess (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class LayoutNodeAccess {
    private LayoutNodeAccess() {
    }

    public static Object getOwner(Object p0) {
        return standin.compose.Mods.orNull("LayoutNodeAccess.getOwner", p0);
    }
}
