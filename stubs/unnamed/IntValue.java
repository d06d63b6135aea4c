// Stand-in for IntValue (outside code): Compose's MutableIntState, an int the composition observes.
package unnamed;

public interface IntValue {
    int get();

    void set(int value);
}
