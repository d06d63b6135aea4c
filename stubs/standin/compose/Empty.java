// Stand-in for the Compose runtime (outside code): the marker for a slot that holds nothing yet (Composer.Empty).
package standin.compose;

public final class Empty {
    private Empty() {
    }

    public static final EmptyValue VALUE = EmptyValue.INSTANCE;
}
