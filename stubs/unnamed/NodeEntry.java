// Stand-in for NodeEntry (outside code): the state interface of the connection state-machine library (a state that can sit inside a parent state).
package unnamed;

public interface NodeEntry {
}
