// Stand-in for androidx.collection's emptyIntObjectMap (outside code): the shared empty map.
package unnamed;

public final class IntMapDefaults {
    public static final IntObjectTable empty = new IntObjectTable();

    private IntMapDefaults() {
    }
}
