// Stand-in for EventHandler (outside code): an R8-merged library callback that takes one event.
package unnamed;

public interface EventHandler {
    void handle(EventData event);
}
