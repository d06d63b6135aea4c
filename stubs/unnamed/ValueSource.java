// Stand-in for ValueSource (outside code): a Compose state read as a value.
package unnamed;

public interface ValueSource {
    Object read();

    /** The same read, under the name State.value's getter has elsewhere. */
    default Object get() {
        return read();
    }
}
