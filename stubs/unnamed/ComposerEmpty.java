// Stand-in for the Compose runtime (outside code): holder of Composer.Empty under a renamed name.
package unnamed;

public final class ComposerEmpty {
    private ComposerEmpty() {
    }

    public static final standin.compose.EmptyValue value = standin.compose.EmptyValue.INSTANCE;
}
