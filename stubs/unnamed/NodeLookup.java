// Stand-in for NodeLookup (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeLookup {
    private NodeLookup() {
    }

    public static IconSet nodeOf(Object p0) {
        return standin.compose.Dflt.of(IconSet.class);
    }
}
