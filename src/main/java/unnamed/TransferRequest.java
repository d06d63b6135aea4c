package unnamed;

/** What a queued transfer is to do, on the session it names. */
public interface TransferRequest {
    String getSessionId();
}
