package unnamed;

public final class DualStore {
    public final EventSlot primary = new EventSlot();
    public final EventSlot secondary = new EventSlot();

    public final void clearAll() {
        // Only the primary slot receives EMPTY. The secondary slot keeps its contents.
        this.primary.post(SlotEvent.EMPTY);
    }
}
