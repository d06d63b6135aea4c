// Stand-in for Compose runtime's ValueHolder (outside code): how a composition local's value is read from the locals map it is provided in.
package unnamed;

public interface StateReader {
    Object read(MutableStateKey locals);
}
