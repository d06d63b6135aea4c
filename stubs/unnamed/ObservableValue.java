// Stand-in for ObservableValue (outside code): Compose's State, a value the composition reads.
package unnamed;

public interface ObservableValue {
    Object getValue();
}
