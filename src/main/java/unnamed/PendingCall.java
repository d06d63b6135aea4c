package unnamed;

/** A call that runs when its packet arrives; execute returns its result. */
public interface PendingCall {
    Object execute();
}
