// Stand-in for KeyMarker (outside code): a library handle that can be released.
package unnamed;

public interface KeyMarker {
    void release();
}
