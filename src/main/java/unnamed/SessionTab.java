package unnamed;

/** A session tab: its id and the status of its connection. */
public final class SessionTab {
    public final String id;
    public final SessionStatus status;

    public SessionTab(String id, SessionStatus status) {
        this.id = id;
        this.status = status;
    }
}
