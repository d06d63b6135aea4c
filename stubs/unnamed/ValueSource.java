// Stand-in for ValueSource (outside code): a Compose state read as a value.
package unnamed;

public interface ValueSource {
    Object read();
}
