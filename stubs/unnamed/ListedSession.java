// Stand-in for ListedSession (outside code): the input of FunctionDispatch kind 10, a merged R8 role whose real type the sources don't hold (nothing builds that kind): a session's id, name and whether it is active.
package unnamed;

public class ListedSession {
    public String sessionId;
    public String name;
    public boolean active;
}
