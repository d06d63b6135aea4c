// Stand-in for DerivedValue (outside code): Compose's derived state, a value computed from other states.
package unnamed;

public interface DerivedValue {
    Object getValue();
}
