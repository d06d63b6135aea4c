// Stand-in for the Compose runtime (outside code): holder of Composer.Empty under a renamed name.
package unnamed;

public final class SlotMarkers {
    private SlotMarkers() {
    }

    public static final standin.compose.EmptyValue EMPTY = standin.compose.EmptyValue.INSTANCE;
}
