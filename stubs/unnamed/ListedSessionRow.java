// Stand-in for ListedSessionRow (outside code): what FunctionDispatch kind 10 maps a ListedSession to.
package unnamed;

public class ListedSessionRow {
    public final String sessionId;
    public final String name;
    public final boolean active;

    public ListedSessionRow(String sessionId, String name, boolean active) {
        this.sessionId = sessionId;
        this.name = name;
        this.active = active;
    }
}
