// Stand-in for PressEvent (outside code): Compose's press interaction at a packed position.
package unnamed;

public final class PressEvent {
    public final long position;

    public PressEvent(long position) {
        this.position = position;
    }
}
