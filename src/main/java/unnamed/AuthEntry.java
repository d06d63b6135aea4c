package unnamed;

/** A row of the authentication list: the authentication's id and its details, or null when it has none. */
public final class AuthEntry {
    public final String id;
    public final String details;

    public AuthEntry(String id, String details) {
        id.getClass();
        this.id = id;
        this.details = details;
    }
}
