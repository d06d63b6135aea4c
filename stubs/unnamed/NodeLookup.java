// Stand-in for NodeLookup (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeLookup {
    private NodeLookup() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T hostOf(Object p0) {
        return (T) standin.compose.Mods.orNull("NodeLookup.hostOf", p0);
    }

    public static IconSet nodeOf(Object p0) {
        return standin.compose.Dflt.of(IconSet.class);
    }
}
