// Stand-in for the Compose runtime (outside code): Composer.Empty, the one object every renamed Empty name points to.
package standin.compose;

public final class EmptyValue implements unnamed.pw4, unnamed.ComposeStatics, unnamed.EmptyMarker, unnamed.EmptySentinel,
        unnamed.Sentinel, unnamed.SlotMarker {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
