// Stand-in for SlotEvent (outside code): Compose's TextContextMenuSeparator, the one separator component of a text context menu.
package unnamed;

public final class SlotEvent {
    public static final SlotEvent EMPTY = new SlotEvent();

    private SlotEvent() {
    }
}
