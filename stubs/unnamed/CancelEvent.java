// Stand-in for CancelEvent (outside code): Compose's cancel interaction of a press.
package unnamed;

public final class CancelEvent {
    public final PressEvent press;

    public CancelEvent(PressEvent press) {
        this.press = press;
    }
}
