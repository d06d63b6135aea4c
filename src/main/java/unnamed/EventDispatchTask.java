package unnamed;

/**
 * Hands the listener the holder's value as it is when run, not as it was at construction. Every
 * mode takes this path and returns lr4.a.
 */
public final class EventDispatchTask implements Task {
    public final byte mode;
    public final ActionCallback2 listener;
    public final ValueHolder event;

    public EventDispatchTask(ActionCallback2 listener, ValueHolder event, byte mode) {
        this.mode = mode;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final Object run() {
        byte mode = this.mode;
        lr4 unit = lr4.a;
        ValueHolder event = this.event;
        ActionCallback2 listener = this.listener;
        switch (mode) {
            case 0:
                listener.call(event.value);
                return unit;
            default:
                listener.call(event.value);
                return unit;
        }
    }
}
