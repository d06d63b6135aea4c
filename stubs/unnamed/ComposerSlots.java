// Stand-in for the Compose runtime (outside code): holder of Composer.Empty under a renamed name.
package unnamed;

public final class ComposerSlots {
    private ComposerSlots() {
    }

    public static final standin.compose.EmptyValue EMPTY = standin.compose.EmptyValue.INSTANCE;
}
