/*
 * Holds two EventSlots and resets both at once: clearAll posts SlotEvent.EMPTY to primary, then to
 * secondary.
 */
package unnamed;

public final class DualStore {
    public final EventSlot primary = new EventSlot();
    public final EventSlot secondary = new EventSlot();

    public final void clearAll() {
        this.primary.post(SlotEvent.EMPTY);
        this.secondary.post(SlotEvent.EMPTY);
    }
}
