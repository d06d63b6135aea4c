// Stand-in for ReleaseEvent (outside code): Compose's release interaction of a press.
package unnamed;

public final class ReleaseEvent {
    public final PressEvent press;

    public ReleaseEvent(PressEvent press) {
        this.press = press;
    }
}
