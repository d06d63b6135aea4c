package unnamed;

/** A request from outside (the session notification's intent) to show the open sessions. */
public final class OpenSessionsRequest {
    public static final OpenSessionsRequest INSTANCE = new OpenSessionsRequest();

    private OpenSessionsRequest() {
    }

    @Override
    public String toString() {
        return "OpenSessionsRequest";
    }
}
