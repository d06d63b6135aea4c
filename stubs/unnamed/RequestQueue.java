// Stand-in for RequestQueue (outside code): Compose's queue of pending bring-into-view requests, kept in a MutableVector.
package unnamed;

public class RequestQueue {
    public ObjectVector items;
}
