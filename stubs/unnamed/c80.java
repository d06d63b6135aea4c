// Stand-in for the Compose runtime (outside code): holder of Composer.Empty under a renamed name.
package unnamed;

public final class c80 {
    private c80() {
    }

    public static final standin.compose.EmptyValue a = standin.compose.EmptyValue.INSTANCE;
}
