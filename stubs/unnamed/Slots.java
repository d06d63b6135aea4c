// Stand-in for Slots (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Slots {
    /** Composer.Empty: what the composer remembers in a slot that holds nothing yet. */
    Object EMPTY = standin.compose.EmptyValue.INSTANCE;
}
